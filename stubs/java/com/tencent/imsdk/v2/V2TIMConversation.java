// Stand-in for the Tencent IM SDK's V2TIMConversation: one user's chat with a peer or in a group, holding
// its messages oldest first.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    final int type;
    final String userID;
    final String showName;
    final List<V2TIMMessage> messages = new ArrayList<>();

    V2TIMConversation(int type, String userID, String showName) {
        this.type = type;
        this.userID = userID;
        this.showName = showName;
    }

    public int getType() {
        return type;
    }

    /** The peer of a one-to-one chat. */
    public String getUserID() {
        return userID;
    }

    /** The peer's user ID, or the group's name (this service keeps no user profiles). */
    public String getShowName() {
        return showName;
    }

    public V2TIMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }
}
