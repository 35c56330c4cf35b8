// Stand-in for TUIKit's ChatInfo (com.tencent.qcloud.tuikit.tuichat.bean): which chat a chat page shows.
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class ChatInfo implements Serializable {
    /** A one-to-one chat. */
    public static final int TYPE_C2C = 1;

    private String id;
    private String chatName;
    private int type;

    /** The peer's user ID. */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
