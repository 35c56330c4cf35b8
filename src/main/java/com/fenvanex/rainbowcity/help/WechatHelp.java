/*
 * Exchanges a WeChat OAuth authorization code for an access token and openid through the WeChat
 * API, then uses that pair in a second request for the user's profile. The profile's nickname,
 * avatar URL and openid are passed to the login activity's loginWxWay. Both requests are
 * asynchronous OkGo GETs tagged with the application instance, so results arrive only through the
 * callbacks. The chain goes no further when a reply body is empty or fails to parse as JSON.
 */
package com.fenvanex.rainbowcity.help;

import com.fenvanex.rainbowcity.activity.LoginActivity;
import com.fenvanex.rainbowcity.base.BaseApplition;
import com.fenvanex.rainbowcity.utils.LogUtil;
import com.fenvanex.rainbowcity.utils.Utility;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lazily created shared instance; it keeps no per-call state, so each call carries its own code
 * and activity.
 */
public class WechatHelp {
    private static WechatHelp wechatHelp;

    public static WechatHelp get() {
        if (wechatHelp == null) {
            wechatHelp = new WechatHelp();
        }
        return wechatHelp;
    }

    /**
     * Returns nothing; the outcome reaches the activity later, and only if both requests succeed.
     */
    public void getAccessToken(String code, LoginActivity activity) {
        String appid = "YOUR_WECHAT_APP_ID";
        String secret = "YOUR_WECHAT_APP_SECRET";
        // grant_type=authorization_code makes the endpoint trade the one-time code for an access
        // token and openid.
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + appid + "&secret=" + secret + "&code=" + code + "&grant_type=authorization_code";
        // Tagging with the application instance groups these requests under one OkGo tag, so they
        // can be cancelled together by that tag.
        OkGo.<String>get(url).tag(BaseApplition.getInstance()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // the body carries the access token, so it is not logged
                LogUtil.e("response received");
                if (!Utility.isEmpty(response.body())) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        // optString yields an empty string for a missing key, so a JSON error
                        // reply still reaches getUserInfo, with empty values.
                        String access_token = jsonObject.optString("access_token");
                        String openid = jsonObject.optString("openid");
                        //获取到access_token和openid后重新获取，用户信息
                        getUserInfo(access_token, openid, activity);
                    } catch (JSONException e) {
                        // A body that is not JSON ends the flow here too.
                        e.printStackTrace();
                    }
                }
            }

            // Only defers to the base callback, so a failed request does not reach the activity.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    //获取用户信息
    public void getUserInfo(String access_token, String openid, LoginActivity activity) {
        // lang=zh_CN asks for the profile text fields in simplified Chinese.
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid + "&lang=zh_CN";

        OkGo.<String>get(url).tag(BaseApplition.getInstance()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtil.e("response=" + response.body());
                if (!Utility.isEmpty(response.body())) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String nickname = jsonObject.optString("nickname");
                        String headimgurl = jsonObject.optString("headimgurl");
                        // The openid sent to the activity is read from this reply, not taken from
                        // the method's parameter.
                        String openid = jsonObject.optString("openid");
                        activity.loginWxWay(nickname, headimgurl, openid);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
}
