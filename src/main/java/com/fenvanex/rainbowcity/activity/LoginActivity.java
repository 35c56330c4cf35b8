/*
 * Runs the sign-in screen, which offers two ways in: a phone number with an SMS code, or a WeChat
 * or QQ authorization whose profile is sent to the server's third-party login. Each entry point
 * first checks the agreement checkbox state. It then either posts a form through OkHttpHelp with a
 * request code (10001 asks for a code, 10002 is phone login, 10003 is third-party login) or hands
 * off to the vendor SDK. Server replies come back through onSucceed, which switches on that
 * request code. QQ results arrive through onActivityResult and the inner listener, while a code
 * carried by an EventCode event is passed to WechatHelp with this activity as the listener.
 */
package com.fenvanex.rainbowcity.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.base.BaseActivity;
import com.fenvanex.rainbowcity.bean.CommonalityModel;
import com.fenvanex.rainbowcity.bean.UserBean;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.databinding.ActivityLoginBinding;
import com.fenvanex.rainbowcity.event.EventCode;
import com.fenvanex.rainbowcity.help.WechatHelp;
import com.fenvanex.rainbowcity.listener.NetWorkListener;
import com.fenvanex.rainbowcity.net.OkHttpHelp;
import com.fenvanex.rainbowcity.utils.JsonParse;
import com.fenvanex.rainbowcity.utils.LogUtil;
import com.fenvanex.rainbowcity.utils.Md5Util;
import com.fenvanex.rainbowcity.utils.SaveUtils;
import com.fenvanex.rainbowcity.utils.ToastUtil;
import com.fenvanex.rainbowcity.utils.Utility;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> implements NetWorkListener {

    /**
     * Whether the user has ticked the agreement box. It starts false each time the screen is
     * created and is toggled only by the checkbox click, and getCode, login, loginToWeiXin and
     * loginQQ all refuse to run while it is false.
     */
    private boolean agreePrivate;

    /**
     * The resend timer for the verification-code button. It is set to null by onFinish and
     * cancelled in onDestroy, so a timer still running when the screen closes cannot touch the
     * views afterwards.
     */
    CountDownTimer mCountDownTimer;

    private IWXAPI mWxApi;

    private Tencent mTencent;

    /**
     * The QQ openid stored by BaseUiListener.onComplete and later read by loginQQWay. The QQ
     * authorization callback must therefore run before the profile callback posts the login.
     */
    String openidString;

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so onEvent only receives events while
        // this screen exists.
        EventBus.getDefault().register(this);
        binding.textLogin.setOnClickListener(this);
        binding.cbAgreePrivate.setOnClickListener(this);
        binding.privateTv.setOnClickListener(this);
        binding.agreeTv.setOnClickListener(this);
        binding.sendVerifyTv.setOnClickListener(this);
        binding.llWechat.setOnClickListener(this);
        binding.llQq.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // SDK setup failures are only printed. The WeChat path checks mWxApi for null before use.
        try{
            mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
            mWxApi.registerApp("YOUR_WX_APP_ID");
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",
                    getApplicationContext());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Both agreement links open CommonWebViewActivity with a title and URL extra. The user
     * agreement is a bundled asset page, while the privacy page is loaded from the server under
     * ChatApi.BASE_URL.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.agree_tv:
                Intent intent = new Intent(getApplicationContext(), CommonWebViewActivity.class);
                intent.putExtra("title", this.getResources().getString(R.string.agree_detail));
                intent.putExtra("url", "file:///android_asset/agree.html");
                startActivity(intent);
                break;
            case R.id.cb_agree_private:
                // Flips the flag and swaps the checkbox image so the icon always matches
                // agreePrivate.
                if (!agreePrivate){
                    agreePrivate = true;
                    binding.cbAgreePrivate.setImageResource(R.drawable.coupon_use_sel);
                }else {
                    agreePrivate = false;
                    binding.cbAgreePrivate.setImageResource(R.drawable.coupon_use_nor);
                }
                break;
            case R.id.ll_qq:
                loginQQ();
                break;
            case R.id.ll_wechat:
                loginToWeiXin();
                break;
            case R.id.private_tv:
                 Intent privateIntent = new Intent(getApplicationContext(), CommonWebViewActivity.class);
                 privateIntent.putExtra("title", this.getResources().getString(R.string.private_detail));
                 privateIntent.putExtra("url", ChatApi.BASE_URL + "/appapi/page/detail?id=4");
                 startActivity(privateIntent);
                 break;
            case R.id.send_verify_tv:
                getCode();
                break;
            case R.id.text_login:
                login();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result to the QQ SDK with a fresh BaseUiListener. When the request
        // and result codes match this pair, the data is also passed to handleResultData.
        Tencent.onActivityResultData(requestCode, resultCode, data, new BaseUiListener());
        if (requestCode == 10100) {
            if (resultCode == 11101) {
                Tencent.handleResultData(data, new BaseUiListener());
            }
        }
    }

    /**
     * Requests an SMS code for the typed phone number. The sign is the MD5 of the query-style
     * string "account=<phone>&type=1&" followed by a fixed key segment, so it covers the same
     * account and type values sent in the form. For example, phone 13800000000 is hashed as
     * "account=13800000000&type=1&" plus the key.
     */
    public void getCode(){
        String phone = binding.mobileEt.getText().toString();
        if (!agreePrivate){
            ToastUtil.showToast("注册登录前您需要阅读并同意用户隐私协议");
            return;
        }
        if (Utility.isEmpty(phone)){
            ToastUtil.showToast("手机号不能为空");
            return;
        }
        String code = "account="+phone+"&type=1&YOUR_SIGN_KEY";
        String sign = Md5Util.md5(code);
        Map<String, String> params = OkHttpHelp.getParams();
        params.put("type", "1");
        params.put("account", phone);
        params.put("sign", sign);
        // Request code 10001 makes onSucceed show the server message and start the 60-second
        // resend countdown.
        OkHttpHelp.post(ChatApi.VERIFY_PHONE, params, 10001, this);
    }

    /**
     * Checks run in order: agreement, then phone, then code. The first failing check shows its
     * toast and stops, and nothing is sent until all three pass.
     */
    public void login(){
        String phone = binding.mobileEt.getText().toString();
        String code = binding.codeEt.getText().toString();
        if (!agreePrivate){
            ToastUtil.showToast("注册登录前您需要阅读并同意用户隐私协议");
            return;
        }
        if (Utility.isEmpty(phone)){
            ToastUtil.showToast("手机号不能为空");
            return;
        }
        if (Utility.isEmpty(code)){
            ToastUtil.showToast("验证码不能为空");
            return;
        }
        Map<String, String> params = OkHttpHelp.getParams();
        params.put("type", "1");
        params.put("username", phone);
        params.put("code", code);
        // Request code 10002 routes the reply to the user-parsing branch in onSucceed.
        OkHttpHelp.post(ChatApi.PHONE_LOGIN, params, 10002, this);
    }

    public void loginToWeiXin() {
        if (!agreePrivate){
            ToastUtil.showToast("注册登录前您需要阅读并同意用户隐私协议");
            return;
        }
        // Only sends the request when the SDK was created and the WeChat app is installed.
        // Otherwise it shows the not-installed message.
        if (mWxApi != null && mWxApi.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            // Asks for the profile scope. The state string is an opaque value that the WeChat
            // OAuth flow returns unchanged with the result.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_微信登录";
            mWxApi.sendReq(req);
        } else {
            ToastUtil.showToast(R.string.not_install_we_chat);
        }
    }

    /**
     * Builds the third-party login form from the QQ profile JSON, using the nickname and the
     * figureurl_qq_2 avatar. The sign is the MD5 of "openid=<openid>&type=1&" plus the same fixed
     * key segment used elsewhere.
     */
    private void loginQQWay(JSONObject jsonObject) {
        String code = "openid="+ openidString +"&type=1&YOUR_SIGN_KEY";
        String sign = Md5Util.md5(code);
        String nicename = jsonObject.getString("nickname");
        String avatar = jsonObject.getString("figureurl_qq_2");
        Map<String, String> params = OkHttpHelp.getParams();
        params.put("type", "1");
        params.put("openid", openidString);
        params.put("nicename", nicename);
        params.put("avatar", avatar);
        params.put("sign", sign);
        OkHttpHelp.post(ChatApi.LoginByThird, params, 10003, this);
    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onFail() {

    }

    /**
     * Runs on the main thread. An event with an empty code is ignored, and a non-empty code is
     * handed to WechatHelp with this activity as its network listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCode event) {
        if(!Utility.isEmpty(event.code)){
            WechatHelp.get().getAccessToken(event.code, this);
            return;
        }
    }

    /**
     * Posts the same form and request code 10003 as the QQ path, so onSucceed handles WeChat and
     * QQ logins identically.
     */
    public void loginWxWay(String name, String pic, String weOpenId) {
        String code = "openid="+weOpenId+"&type=1&YOUR_SIGN_KEY";
        String sign = Md5Util.md5(code);
        Map<String, String> params = OkHttpHelp.getParams();
        params.put("type", "1");
        params.put("openid", weOpenId);
        params.put("nicename", name);
        params.put("avatar", pic);
        params.put("sign", sign);
        OkHttpHelp.post(ChatApi.LoginByThird, params, 10003, this);
    }

    @Override
    public void onSucceed(org.json.JSONObject jsonObject, int code, CommonalityModel commonalityModel) {
        if (jsonObject != null && commonalityModel != null && !Utility.isEmpty(commonalityModel.ret)) {
            if (("0".equals(commonalityModel.code) || "1002".equals(commonalityModel.code))) {
                switch (code){
                    case 10001:
                        ToastUtil.showToast(commonalityModel.msg);
                        startCountDown();
                        break;
                    case 10002:
                    case 10003:
                        // Both phone login (10002) and third-party login (10003) replies carry the
                        // user. A null parse result leaves the user on this screen with no
                        // message.
                        final UserBean userBean = JsonParse.getUserBeanJSon(jsonObject);
                        if (userBean != null){
                            updateView(userBean);
                        }
                        break;
                }
            }else {
                ToastUtil.showToast(commonalityModel.msg);
            }
        }
        stopProgressDialog();
    }

    /**
     * Saves the user before opening MainActivity, then finishes so the back button cannot return
     * to the login screen.
     */
    private void updateView(UserBean userBean){
        SaveUtils.saveUserBean(userBean);
        final Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    public void loginQQ() {
        if (!agreePrivate){
            ToastUtil.showToast("注册登录前您需要阅读并同意用户隐私协议");
            return;
        }
        // A still-valid session is logged out first, so every tap starts a fresh authorization.
        if(!mTencent.isSessionValid()){
            mTencent.login(this, "all", new BaseUiListener());
            return;
        }else{
            mTencent.logout(this);
            mTencent.login(this, "all", new BaseUiListener());
            return;
        }
    }

    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object value) {
            try {
                openidString =((org.json.JSONObject)value).getString("openid");
                mTencent.setOpenId(openidString);
                mTencent.setAccessToken(((org.json.JSONObject)value).getString("access_token"),
                        ((org.json.JSONObject)value).getString("expires_in"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            QQToken qqToken = mTencent.getQQToken();
            UserInfo mInfo = new UserInfo(LoginActivity.this.getApplicationContext(), qqToken);
            mInfo.getUserInfo(new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    try{
                        // The profile reply is parsed with fastjson, and an empty reply or any
                        // exception shows the login-failed message.
                        if (!TextUtils.isEmpty(o.toString())){
                            JSONObject jsonObject = JSON.parseObject(o.toString());
                            LogUtil.e("jsonObject="+jsonObject);
                            loginQQWay(jsonObject);
                        }else {
                            ToastUtil.showToast(getApplicationContext(), R.string.login_fail);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        ToastUtil.showToast(getApplicationContext(), R.string.login_fail);
                    }
                }
                @Override
                public void onError(UiError uiError) {
                    ToastUtil.showToast(getApplicationContext(), R.string.login_fail);
                }
                @Override
                public void onCancel() {
                    ToastUtil.showToast(getApplicationContext(), R.string.login_cancel);
                }

                @Override
                public void onWarning(int i) {
                }
            });
        }

        @Override
        public void onError(UiError e) {
            ToastUtil.showToast(getApplicationContext(), R.string.qq_login_fail);
        }

        @Override
        public void onCancel() {
            ToastUtil.showToast(getApplicationContext(), R.string.login_cancel);
        }

        @Override
        public void onWarning(int i) {

        }
    }

    /**
     * Disables the button for 60 seconds, ticking once per second. Each tick shows the remaining
     * whole seconds, for example 45300 ms / 1000 = 45. onFinish makes the button clickable again
     * and restores its original text.
     */
    private void startCountDown(){
        binding.sendVerifyTv.setClickable(false);
        //初始化一个倒计时器,分别是总时长,和计时的时间间隔
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //计算秒
                long second = millisUntilFinished / 1000;
                String timeShowPlay = getResources().getString(R.string.re_send_one) + second +getResources().getString(R.string.second);
                binding.sendVerifyTv.setText(timeShowPlay);
            }
            //倒计时结束了走这个方法
            @Override
            public void onFinish() {
                binding.sendVerifyTv.setClickable(true);
                binding.sendVerifyTv.setText(R.string.get_code_one);
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                    mCountDownTimer = null;
                }
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancels a running countdown so its callbacks stop before the views go away.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
