// Stand-in for TUIKit's C2CChatPresenter (com.tencent.qcloud.tuikit.tuichat.presenter): a one-to-one chat
// over the IM service: reads and sends its messages and tells the page of the peer's new ones.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class C2CChatPresenter {
    /** user ID -> the name a chat page was opened with, for the conversation list */
    private static final Map<String, String> chatNames = new HashMap<>();

    private ChatInfo chatInfo;
    private Runnable onNewMessage;

    private final V2TIMSimpleMsgListener listener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
            if (chatInfo != null && onNewMessage != null && sender.getUserID().equals(chatInfo.getId())) {
                onNewMessage.run();
            }
        }
    };

    /** The name of the peer as last given to a chat page, or null. */
    public static String getChatName(String userID) {
        return chatNames.get(userID);
    }

    /** Starts listening for the peer's messages. */
    public void initListener() {
        V2TIMManager.getInstance().addSimpleMsgListener(listener);
    }

    public void removeListener() {
        V2TIMManager.getInstance().removeSimpleMsgListener(listener);
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        if (chatInfo.getChatName() != null) {
            chatNames.put(chatInfo.getId(), chatInfo.getChatName());
        }
    }

    /** Run on the main thread whenever a message from the peer arrives. */
    public void setOnNewMessage(Runnable onNewMessage) {
        this.onNewMessage = onNewMessage;
    }

    /** All messages of the chat, newest first. */
    public void loadMessages(V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), Integer.MAX_VALUE, null, callback);
    }

    public void sendMessage(String text, V2TIMSendCallback<V2TIMMessage> callback) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        V2TIMManager.getMessageManager().sendMessage(message, chatInfo.getId(), null, 0, false, null, callback);
    }
}
