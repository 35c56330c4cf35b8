/*
 * Creates, joins or leaves a Tencent IM group whose ID is the course id, choosing by whether the
 * stored user owns the course. createGroup must run first, because it stores the course in the
 * shared field that create, joinCommunity and quitGroup read. The owner creates a Meeting group
 * with topics enabled and later dismisses it. Other users join with a nickname message, which
 * fires a TUICore event on success, and later quit.
 */
package com.fenvanex.rainbowcity.im;

import com.fenvanex.rainbowcity.bean.CourseBean;
import com.fenvanex.rainbowcity.bean.UserBean;
import com.fenvanex.rainbowcity.utils.LogUtil;
import com.fenvanex.rainbowcity.utils.SaveUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;

public class GroupHelp {
    private static GroupHelp groupHelp;
    /**
     * Set by createGroup; since the instance is shared, the last course passed in is the one every
     * later call acts on.
     */
    public CourseBean courseBean;

    public static GroupHelp get() {
        if (groupHelp == null) {
            groupHelp = new GroupHelp();
        }
        return groupHelp;
    }


    public void createGroup(CourseBean courseBean) {
        this.courseBean = courseBean;
        UserBean userBean = SaveUtils.getUserBean();
        // The course owner creates the group; every other signed-in user joins it instead.
        if (userBean != null && userBean.id.equals(courseBean.uid)) {
            create();
        } else if (userBean != null) {
            joinCommunity();
        }
    }

    //加入社群
    public void joinCommunity() {
        // Assumes a stored user; createGroup only calls this after checking that one exists.
        V2TIMManager.getInstance().joinGroup(courseBean.id, SaveUtils.getUserBean().user_nickname + "加入群组", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtil.e("success is group");
                // Tells listeners registered under these event keys that the community was joined;
                // no extra data is passed.
                TUICore.notifyEvent("eventKeyCommunityExperience", "eventSubKeyAddCommunity", null);
            }

            @Override
            public void onError(int code, String s) {
                LogUtil.e("code=" + code + "desc=" + s);
            }
        });
    }

    public void create() {
        V2TIMGroupInfo v2TIMGroupInfo = new V2TIMGroupInfo();
        v2TIMGroupInfo.setGroupType("Meeting");
        // Reusing the course id as the group ID makes every user of one course meet in the same
        // group.
        v2TIMGroupInfo.setGroupID(courseBean.id);
        v2TIMGroupInfo.setGroupName(courseBean.name);
        v2TIMGroupInfo.setSupportTopic(true);
        // The null member list creates the group with only the creator in it.
        V2TIMManager.getGroupManager().createGroup(v2TIMGroupInfo, null, new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtil.e("s=" + s);
            }

            @Override
            public void onError(int code, String error) {
                LogUtil.e("code=" + code + "error=" + error);
            }
        });
    }

    public void quitGroup() {
        UserBean userBean = SaveUtils.getUserBean();
        // This repeats the owner test from createGroup. The owner dismisses the whole group, while
        // anyone else, including when no user is stored, only leaves it. Both calls pass null
        // callbacks, so the result is not reported.
        if (userBean != null && userBean.id.equals(courseBean.uid)) {
            V2TIMManager.getInstance().dismissGroup(courseBean.id, null);
        } else {
            V2TIMManager.getInstance().quitGroup(courseBean.id, null);
        }

    }

}
