// Stand-in for the Tencent IM SDK's V2TIMGroupManager: creates groups in the in-memory service of
// V2TIMManager.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMGroupManager {
    V2TIMGroupManager() {
    }

    /**
     * Creates the group with the caller as owner and only member, and answers its ID (made up when the
     * info has none). Initial members ({@code memberList}) are not taken here: the app passes none.
     */
    public void createGroup(V2TIMGroupInfo info, List<?> memberList, V2TIMValueCallback<String> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        String user = im.self();
        String groupID = V2TIMManager.isEmpty(info.getGroupID()) ? "@TGS#" + (++im.lastID) : info.getGroupID();
        int code = user == null ? V2TIMManager.ERR_SDK_NOT_LOGGED_IN
                : im.groups.containsKey(groupID) ? V2TIMManager.ERR_GROUP_ID_IN_USE : 0;
        if (code == 0) {
            im.groups.put(groupID, new V2TIMManager.Group(info.getGroupName(), user));
        }
        im.answer(callback, code, groupID);
    }
}
