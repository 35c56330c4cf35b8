// Stand-in for the Tencent IM SDK's V2TIMConversationManager: lists the logged-in user's conversations in
// the in-memory service of V2TIMManager.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class V2TIMConversationManager {
    V2TIMConversationManager() {
    }

    /** All of the user's conversations, the most recently active first (paging is left out). */
    public void getConversationList(V2TIMValueCallback<List<V2TIMConversation>> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        String user = im.self();
        List<V2TIMConversation> list = new ArrayList<>();
        if (user != null) {
            list.addAll(im.conversationsOf(user).values());
            Collections.reverse(list);
        }
        im.answer(callback, user == null ? V2TIMManager.ERR_SDK_NOT_LOGGED_IN : 0, list);
    }
}
