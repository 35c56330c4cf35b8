// Stand-in for the Tencent live SDK's TXCloudVideoView (com.tencent.rtmp.ui): the view a live stream is
// drawn into; here a plain FrameLayout, since no stream is decoded in this process.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
