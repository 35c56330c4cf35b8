/*
 * Plays a course's live stream with Tencent's V2TXLivePlayer in the page's video view, and sends
 * chat text to the course's IM group. initCreate must run first. It stores the page, asks
 * GroupHelp to create the group for courseBean, and starts playback. pause, resume and stop only
 * forward to the player that initLive created, so calling them earlier finds a null player.
 * sendMassage adds the message to the page's list only after the IM SDK reports success.
 */
package com.fenvanex.rainbowcity.viewmodel;

import androidx.lifecycle.ViewModel;

import com.fenvanex.rainbowcity.activity.LiveActivity;
import com.fenvanex.rainbowcity.bean.RoomTextBean;
import com.fenvanex.rainbowcity.im.GroupHelp;
import com.fenvanex.rainbowcity.utils.BASE64Encoder;
import com.fenvanex.rainbowcity.utils.LogUtil;
import com.fenvanex.rainbowcity.utils.SaveUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LiveModel extends ViewModel {
    public LiveActivity activity;
    public TXCloudVideoView videoView;
    public V2TXLivePlayer mLivePlayer;

    public void initCreate(LiveActivity activity) {
        this.activity = activity;
        GroupHelp.get().createGroup(activity.courseBean);
        initLive();
    }

    private void initLive() {
        videoView = activity.binding.videoView;
        // The render view is attached before startLivePlay, so the first frames already have a
        // surface.
        mLivePlayer = new V2TXLivePlayerImpl(activity);
        mLivePlayer.setRenderView(videoView);
        // The stream address is the course url passed through decypt.
        mLivePlayer.startLivePlay(BASE64Encoder.decypt(activity.courseBean.url));
        // Sets the player's buffer bounds to 1 at both the minimum and the maximum.
        mLivePlayer.setCacheParams(1, 1);
        // Fit mode scales the whole frame into the view without cropping it.
        mLivePlayer.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFit);
        mLivePlayer.setRenderRotation(V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation0);
    }

    public void pause() {
        mLivePlayer.pauseVideo();
    }

    public void resume() {
        mLivePlayer.resumeVideo();
    }

    public void stop() {
        mLivePlayer.stopPlay();
    }

    /**
     * 发送消息
     */
    public void sendMassage(String message) {
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createTextMessage(message);
        // Wraps the text as a group message with a null mention list.
        V2TIMMessage atMessage = V2TIMManager.getMessageManager().createAtSignedGroupMessage(v2TIMMessage, null);
        // Sends to the group whose id is courseBean.id, with no single receiver, priority 0,
        // online users not limited, and no offline push info.
        V2TIMManager.getMessageManager().sendMessage(atMessage, null, activity.courseBean.id,
                0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        LogUtil.e("发送成功");
                        // The input is cleared and a local entry with the user's nickname is
                        // appended only on success. A failed send keeps the typed text and only
                        // logs the code.
                        activity.binding.editMsg.setText("");
                        RoomTextBean bean = new RoomTextBean();
                        bean.nickName = SaveUtils.getUserBean().user_nickname;
                        bean.content = message;
                        activity.adapter.addData(bean);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        LogUtil.e("code=" + code + "desc=" + desc);
                    }

                    @Override
                    public void onProgress(int progress) {

                    }
                });
    }
}
