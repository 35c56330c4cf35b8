/*
 * Binds a mobile number to the account through two server calls: a request for a verification
 * code, then a bind request that carries the code the user typed. Both requests go through
 * OkHttpHelp.post with this activity as the listener. Each request carries a numeric flag that
 * comes back to onSucceed and picks the follow-up step. A successful code request starts a
 * 60-second countdown that locks the send button, and a successful bind closes the screen. The
 * timer is kept in a field so onDestroy can cancel it.
 */
package com.fenvanex.rainbowcity.activity;

import android.os.CountDownTimer;
import android.view.View;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.base.BaseActivity;
import com.fenvanex.rainbowcity.bean.CommonalityModel;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.databinding.ActivityLoginBingBinding;
import com.fenvanex.rainbowcity.listener.NetWorkListener;
import com.fenvanex.rainbowcity.net.OkHttpHelp;
import com.fenvanex.rainbowcity.utils.Md5Util;
import com.fenvanex.rainbowcity.utils.ToastUtil;
import com.fenvanex.rainbowcity.utils.Utility;

import java.util.Map;

import org.json.JSONObject;

public class BingPhoneActivity extends BaseActivity<ActivityLoginBingBinding> implements NetWorkListener {
    /**
     * Running countdown for the send-code button. It is set when a code request succeeds, and
     * onFinish sets it back to null, so it is null before the first request and after each
     * countdown.
     */
    CountDownTimer mCountDownTimer;

    @Override
    public void initView() {
        binding.include.titleTextTv.setText("绑定账号");
        binding.include.titleLeftBtn.setOnClickListener(this);
        binding.textLogin.setOnClickListener(this);
        binding.sendVerifyTv.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_verify_tv:
                getCode();
                break;
            case R.id.text_login:
                query();
                break;
            case R.id.title_left_btn:
                finish();
                break;
        }
    }

    /**
     * Asks the server to send a code to the typed number. Only an empty number is rejected here,
     * and no progress dialog is shown for this request.
     */
    public void getCode() {
        String phoneStr = binding.mobileEt.getText().toString();
        if (Utility.isEmpty(phoneStr)) {
            ToastUtil.showToast("手机号不能为空");
            return;
        }
        // The sign is the Md5Util.md5 hash of "account=<number>&type=5" followed by the salt
        // segment. Its account and type must match the params sent with it. For example, number
        // 123 signs "account=123&type=5" plus the salt.
        StringBuilder sb = new StringBuilder();
        sb.append("account=");
        sb.append(phoneStr);
        sb.append("&type=5");
        // signing salt shared with the server
        sb.append("&YOUR_SIGN_SALT");
        String sign = Md5Util.md5(sb.toString());
        Map<String, String> params = OkHttpHelp.getParams();
        params.put("type", "5");
        params.put("account", phoneStr);
        params.put("sign", sign);
        // Flag 10001 sends the reply to the countdown branch in onSucceed.
        OkHttpHelp.post(ChatApi.VERIFY_PHONE, params, 10001, this);
    }

    /**
     * Sends the bind request with the number and the code. The number is checked first, so an
     * empty number is reported even when the code is also empty.
     */
    private void query() {
        String mobileStr = binding.mobileEt.getText().toString();
        String codeStr = binding.codeEt.getText().toString();
        if (Utility.isEmpty(mobileStr)) {
            ToastUtil.showToast("手机号不能为空");
            return;
        }
        if (Utility.isEmpty(codeStr)) {
            ToastUtil.showToast("验证码不能为空");
            return;
        }
        // The dialog opened here is closed by onSucceed, onFail or onError, whichever the request
        // ends in.
        showProgressDialog(this, false);
        Map<String, String> params = OkHttpHelp.getParams();
        params.put("mobile", mobileStr);
        params.put("code", codeStr);
        params.put("type", "5");
        params.put("isbind", "1");
        // Flag 10013 sends the reply to the branch in onSucceed that closes the screen.
        OkHttpHelp.post(ChatApi.HOME_PHONE_BING, params, 10013, this);
    }

    @Override
    public void onSucceed(JSONObject json, int flag, CommonalityModel info) {
        // A reply counts only when json, info and info.ret are all present. Within that, code "0"
        // or "1002" is treated as success for both flags, and any other code only shows the server
        // message.
        if (json != null && info != null && !Utility.isEmpty(info.ret)) {
            if ("0".equals(info.code) || "1002".equals(info.code)) {
                switch (flag) {
                    case 10001:
                        ToastUtil.showToast(info.msg);
                        startCountDown();
                        break;
                    case 10013:
                        ToastUtil.showToast(info.msg);
                        finish();
                        break;
                }
            } else {
                ToastUtil.showToast(info.msg);
            }
        } else {
            ToastUtil.showToast(info.msg);
        }
        // This runs on every path through onSucceed, so the bind dialog closes even when the
        // server reports an error.
        stopProgressDialog();
    }

    /**
     * Disables the send button and counts down 60 s in 1 s ticks. onTick shows the seconds left as
     * millisUntilFinished / 1000, so 59500 ms is shown as 59. onFinish makes the button clickable
     * again and restores its label.
     */
    private void startCountDown() {
        binding.sendVerifyTv.setClickable(false);
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String text = getResources().getString(R.string.re_send_one) + (millisUntilFinished / 1000) + getResources().getString(R.string.second);
                binding.sendVerifyTv.setText(text);
            }

            @Override
            public void onFinish() {
                binding.sendVerifyTv.setClickable(true);
                binding.sendVerifyTv.setText(R.string.get_code_one);
                // Clears the field once the countdown has ended.
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                    mCountDownTimer = null;
                }
            }
        }.start();
    }

    @Override
    public void onFail() {
        stopProgressDialog();
    }

    @Override
    public void onError(Exception error) {
        stopProgressDialog();
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so its ticks do not touch the views after the activity is
        // destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}
