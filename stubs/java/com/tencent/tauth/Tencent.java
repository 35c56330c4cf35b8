// Stand-in for the QQ SDK's entry class (com.tencent.tauth.Tencent). No QQ client or service is here: login
// answers at once, on the main thread, as a signed-in QQ client would, with an openid that stays the same
// for this process; shareToQQ keeps the shared Bundle (getLastShared) and answers complete.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

public class Tencent {
    private static final String DEVICE_ID = UUID.randomUUID().toString();
    private static Bundle lastShared;

    private final String appId;
    private String openId;
    private String accessToken;
    private long expiresAt;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isSessionValid() {
        return accessToken != null && System.currentTimeMillis() < expiresAt;
    }

    public void login(Activity activity, String scope, final IUiListener listener) {
        String id = UUID.nameUUIDFromBytes((appId + DEVICE_ID).getBytes(StandardCharsets.UTF_8)).toString();
        final JSONObject o = new JSONObject();
        try {
            o.put("openid", id.replace("-", "").toUpperCase(Locale.ROOT));
            o.put("access_token", UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT));
            o.put("expires_in", 7776000);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(o));
    }

    public void logout(Context context) {
        openId = null;
        accessToken = null;
        expiresAt = 0;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /** expiresIn: seconds from now. */
    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresAt = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
    }

    public QQToken getQQToken() {
        return new QQToken(openId, accessToken);
    }

    public void shareToQQ(Activity activity, Bundle params, final IUiListener listener) {
        lastShared = new Bundle(params);
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(new JSONObject()));
    }

    /** The Bundle of the last shareToQQ call, or null. */
    public static Bundle getLastShared() {
        return lastShared;
    }

    /** login answers directly, so no Activity result belongs to this stand-in: always false. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /** As onActivityResultData: nothing to hand on. */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }
}
