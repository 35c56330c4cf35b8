// Stand-in for the Tencent live SDK's V2TXLivePlayer (com.tencent.live2): a live stream player; calls
// answer a V2TXLiveCode.
package com.tencent.live2;

import com.tencent.rtmp.ui.TXCloudVideoView;

public interface V2TXLivePlayer {
    int setRenderView(TXCloudVideoView view);

    int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode);

    int setRenderRotation(V2TXLiveDef.V2TXLiveRotation rotation);

    /** Buffering bounds in seconds. */
    int setCacheParams(float minTime, float maxTime);

    int startLivePlay(String url);

    int pauseVideo();

    int resumeVideo();

    int stopPlay();

    /** 1 while playing, else 0. */
    int isPlaying();
}
