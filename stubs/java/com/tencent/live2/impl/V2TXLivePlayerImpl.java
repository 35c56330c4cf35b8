// Stand-in for the Tencent live SDK's V2TXLivePlayerImpl (com.tencent.live2.impl): the live stream is a
// device and network matter not rebuilt here, so this player only keeps what it is told (render view,
// settings, URL, playing and video-paused state), readable through its getters, and answers as the
// player would.
package com.tencent.live2.impl;

import android.content.Context;

import com.tencent.live2.V2TXLiveCode;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePlayerImpl implements V2TXLivePlayer {
    private TXCloudVideoView renderView;
    private V2TXLiveDef.V2TXLiveFillMode fillMode;
    private V2TXLiveDef.V2TXLiveRotation rotation;
    private String url;
    private boolean playing;
    private boolean videoPaused;

    public V2TXLivePlayerImpl(Context context) {
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        renderView = view;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode) {
        if (mode == null) {
            return V2TXLiveCode.V2TXLIVE_ERROR_INVALID_PARAMETER;
        }
        fillMode = mode;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int setRenderRotation(V2TXLiveDef.V2TXLiveRotation rotation) {
        if (rotation == null) {
            return V2TXLiveCode.V2TXLIVE_ERROR_INVALID_PARAMETER;
        }
        this.rotation = rotation;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int setCacheParams(float minTime, float maxTime) {
        return minTime > 0 && minTime <= maxTime
                ? V2TXLiveCode.V2TXLIVE_OK : V2TXLiveCode.V2TXLIVE_ERROR_INVALID_PARAMETER;
    }

    @Override
    public int startLivePlay(String url) {
        if (url == null || url.isEmpty()) {
            return V2TXLiveCode.V2TXLIVE_ERROR_INVALID_PARAMETER;
        }
        this.url = url;
        playing = true;
        videoPaused = false;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int pauseVideo() {
        if (!playing) {
            return V2TXLiveCode.V2TXLIVE_ERROR_REFUSED;
        }
        videoPaused = true;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int resumeVideo() {
        if (!playing) {
            return V2TXLiveCode.V2TXLIVE_ERROR_REFUSED;
        }
        videoPaused = false;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int stopPlay() {
        playing = false;
        videoPaused = false;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int isPlaying() {
        return playing ? 1 : 0;
    }

    public TXCloudVideoView getRenderView() {
        return renderView;
    }

    public V2TXLiveDef.V2TXLiveFillMode getRenderFillMode() {
        return fillMode;
    }

    public V2TXLiveDef.V2TXLiveRotation getRenderRotation() {
        return rotation;
    }

    /** The URL last given to startLivePlay. */
    public String getUrl() {
        return url;
    }

    /** Whether the picture is paused (the sound plays on). */
    public boolean isVideoPaused() {
        return videoPaused;
    }
}
