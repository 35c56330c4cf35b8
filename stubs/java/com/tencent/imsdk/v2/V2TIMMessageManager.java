// Stand-in for the Tencent IM SDK's V2TIMMessageManager: makes text messages, sends them to a user or a
// group of the in-memory service of V2TIMManager, and reads a one-to-one conversation back.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class V2TIMMessageManager {
    V2TIMMessageManager() {
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(text);
    }

    /** A group message for the users of {@code atUserList}; nothing here reads the list, so it is not kept. */
    public V2TIMMessage createAtSignedGroupMessage(V2TIMMessage message, List<String> atUserList) {
        return new V2TIMMessage(message.textElem.getText());
    }

    /**
     * Sends to the user {@code receiver} or to the group {@code groupID} (exactly one of them), from the
     * logged-in user; a group takes messages from its members only. Priority, online-only and push
     * settings have no meaning in one process and are not used. Answers the sent message; returns its ID.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, Object offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        String user = im.self();
        V2TIMManager.Group group = V2TIMManager.isEmpty(groupID) ? null : im.groups.get(groupID);
        int code = user == null ? V2TIMManager.ERR_SDK_NOT_LOGGED_IN
                : V2TIMManager.isEmpty(receiver) == V2TIMManager.isEmpty(groupID) ? V2TIMManager.ERR_INVALID_PARAMETERS
                : !V2TIMManager.isEmpty(groupID) && group == null ? V2TIMManager.ERR_GROUP_NOT_FOUND
                : group != null && !group.members.contains(user) ? V2TIMManager.ERR_NO_PERMISSION : 0;
        message.msgID = "msg-" + (++im.lastID);
        if (code == 0) {
            message.sender = user;
            message.receiver = group == null ? receiver : null;
            message.groupID = group == null ? null : groupID;
            Set<String> recipients = group != null ? new LinkedHashSet<>(group.members)
                    : new LinkedHashSet<>(Arrays.asList(user, receiver));
            im.deliver(message, recipients);
        }
        im.answer(callback, code, message);
        return message.msgID;
    }

    /**
     * Up to {@code count} messages of the logged-in user's chat with {@code userID}, newest first, starting
     * before {@code lastMsg} (or with the newest when it is null).
     */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        String user = im.self();
        List<V2TIMMessage> page = new ArrayList<>();
        if (user != null) {
            V2TIMConversation conversation = im.conversationsOf(user).get("c2c_" + userID);
            List<V2TIMMessage> all = conversation == null ? page : conversation.messages;
            int end = lastMsg == null ? all.size() : all.indexOf(lastMsg);
            for (int i = end - 1; i >= 0 && page.size() < count; i--) {
                page.add(all.get(i));
            }
        }
        im.answer(callback, user == null ? V2TIMManager.ERR_SDK_NOT_LOGGED_IN : 0, page);
    }
}
