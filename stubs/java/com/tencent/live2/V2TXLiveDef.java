// Stand-in for the Tencent live SDK's V2TXLiveDef (com.tencent.live2): the render settings the app uses.
package com.tencent.live2;

public class V2TXLiveDef {
    public enum V2TXLiveFillMode {
        /** the whole picture, shown inside the view */
        V2TXLiveFillModeFit
    }

    public enum V2TXLiveRotation {
        V2TXLiveRotation0
    }
}
