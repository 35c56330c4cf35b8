// Stand-in for the Tencent IM SDK's V2TIMSendCallback: the answer to sending a message.
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    /** Upload progress of media messages; text messages have none, so it is never called here. */
    void onProgress(int progress);
}
