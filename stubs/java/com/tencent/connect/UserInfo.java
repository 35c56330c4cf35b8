// Stand-in for the QQ SDK's profile query (com.tencent.connect.UserInfo): answers, on the main thread, a
// profile made from the signed-in openid (no QQ service is reached).
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String openId = token == null ? null : token.getOpenId();
            if (openId == null || token.getAccessToken() == null) {
                listener.onError(new UiError(-1, "未登录"));
                return;
            }
            try {
                JSONObject o = new JSONObject();
                o.put("nickname", "QQ用户" + openId.substring(openId.length() - 4));
                o.put("figureurl_qq_2", "");
                listener.onComplete(o);
            } catch (JSONException e) {
                listener.onError(new UiError(-1, e.getMessage()));
            }
        });
    }
}
