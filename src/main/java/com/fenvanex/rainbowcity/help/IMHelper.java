/*
 * Wraps the Tencent IM SDK. checkLogin signs the saved user in to V2TIMManager with the user's id
 * and token. toChat builds a one-to-one ChatInfo and starts ChatActivity with it, and
 * toChatService is toChat aimed at the fixed customer-service account. Login results are only
 * logged, so callers are not told whether login worked.
 */
package com.fenvanex.rainbowcity.help;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fenvanex.rainbowcity.activity.ChatActivity;
import com.fenvanex.rainbowcity.bean.UserBean;
import com.fenvanex.rainbowcity.utils.LogUtil;
import com.fenvanex.rainbowcity.utils.SaveUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

/**
 * Instant messaging: logs the saved user in to IM and opens one-to-one chats.
 */
public class IMHelper {
    /**
     * The customer-service account on the server (客服).
     */
    private static final String SERVICE_ID = "10";

    /**
     * Logs the saved user in, once; nothing when no user is saved.
     */
    public static void checkLogin() {
        final UserBean user = SaveUtils.getUserBean();
        // Skips the call when the SDK already reports this id as the logged-in user, so repeated
        // calls do not log in again.
        if (user == null || user.id.equals(V2TIMManager.getInstance().getLoginUser())) {
            return;
        }
        V2TIMManager.getInstance().login(user.id, user.token, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtil.i("im login " + user.id);
            }

            @Override
            public void onError(int code, String desc) {
                LogUtil.e("im login code=" + code + " desc=" + desc);
            }
        });
    }

    public static void toChat(Context context, String nickname, String userId, String avatar) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(ChatInfo.TYPE_C2C);
        chatInfo.setId(userId);
        chatInfo.setChatName(nickname);
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        // Starting an Activity from a non-Activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void toChatService(Context context) {
        toChat(context, "客服", SERVICE_ID, null);
    }
}
