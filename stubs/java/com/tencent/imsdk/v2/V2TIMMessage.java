// Stand-in for the Tencent IM SDK's V2TIMMessage: a text message, with its sender and target once sent.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    final V2TIMTextElem textElem;
    String msgID;
    String sender;
    String receiver;
    String groupID;

    V2TIMMessage(String text) {
        textElem = new V2TIMTextElem(text);
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public String getSender() {
        return sender;
    }

    /** Whether the logged-in user sent it. */
    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser());
    }
}
