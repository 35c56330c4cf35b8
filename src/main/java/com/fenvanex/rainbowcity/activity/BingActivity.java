/*
 * Shows whether the account has a phone number and a WeChat account bound, and lets the user start
 * binding whichever is unbound. query() loads the status list (request 10012), and updateView
 * fills both rows and stores their bind flags, which onClick checks before acting. WeChat binding
 * sends an authorization request through the WeChat SDK. The resulting code arrives as an
 * EventCode on the EventBus and is posted to the server (request 10014), and success reloads the
 * status. The activity registers on the EventBus in initView and unregisters in onDestroy.
 */
package com.fenvanex.rainbowcity.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.base.BaseActivity;
import com.fenvanex.rainbowcity.bean.BingBean;
import com.fenvanex.rainbowcity.bean.CommonalityModel;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.databinding.ActivityBingBinding;
import com.fenvanex.rainbowcity.event.EventCode;
import com.fenvanex.rainbowcity.listener.NetWorkListener;
import com.fenvanex.rainbowcity.net.OkHttpHelp;
import com.fenvanex.rainbowcity.utils.JsonParse;
import com.fenvanex.rainbowcity.utils.Md5Util;
import com.fenvanex.rainbowcity.utils.SystemTools;
import com.fenvanex.rainbowcity.utils.ToastUtil;
import com.fenvanex.rainbowcity.utils.Utility;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 账号绑定
 */
public class BingActivity extends BaseActivity<ActivityBingBinding> implements NetWorkListener {
    /**
     * Status entries from request 10012, one per account kind; replaced on every load.
     */
    public List<BingBean> beanList = new ArrayList<>();
    /**
     * Bind flags copied from the status entries; they are null until the first load, so taps on
     * either row do nothing before then.
     */
    String isPhoneBing, isWechatBing;
    /**
     * Stays null if creating or registering the WeChat API threw, and loginToWeiXin checks for
     * that.
     */
    private IWXAPI mWxApi;

    @Override
    public void initView() {
        // Registered here so the WeChat authorization code can reach onEvent while the screen is
        // open.
        EventBus.getDefault().register(this);
        binding.include.titleTextTv.setText("账号绑定");
        binding.include.titleLeftBtn.setOnClickListener(this);
        binding.textMobile.setOnClickListener(this);
        binding.textWechat.setOnClickListener(this);

    }

    @Override
    public void initData() {
        //申请微信授权
        try {
            // Creation and registration are wrapped so that a failure only leaves mWxApi unset and
            // the status load below still runs.
            mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
            mWxApi.registerApp("YOUR_WECHAT_APP_ID");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        query();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_btn:
                finish();
                break;
            case R.id.text_mobile:
                // Acts only when the flag is "0"; a "1" flag is the state updateView shows as
                // bound.
                if ("0".equals(isPhoneBing)) {
                    startActivity(new Intent(BingActivity.this, BingPhoneActivity.class));
                }
                break;
            case R.id.text_wechat:
                if ("0".equals(isWechatBing)) {
                    loginToWeiXin();
                }
                break;
        }

    }

    /**
     * 微信登录
     */
    public void loginToWeiXin() {
        // Stops with a toast when the SDK could not be set up or the WeChat app is not installed.
        if (mWxApi == null || !mWxApi.isWXAppInstalled()) {
            ToastUtil.showToast(R.string.not_install_we_chat);
            return;
        }

        // Requests user-info scope; the authorization result does not come back from sendReq
        // itself.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_微信登录";
        mWxApi.sendReq(req);
    }

    /**
     * Runs on the main thread because it shows a dialog and starts a request; an empty code is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCode code) {
        if (!Utility.isEmpty(code.code)) {
            query(code.code);
        }
    }

    private void query(String code) {
        showProgressDialog(BingActivity.this, false);
        // The sign is the MD5 of "openid=<code>&type=2&" followed by the key, matching the openid
        // and type values sent in the body.
        String sign = "openid=" + code + "&type=2&" + "YOUR_SIGN_KEY";
        sign = Md5Util.md5(sign);
        Map<String, String> params = OkHttpHelp.getParams();
        params.put("openid", code);
        params.put("type", "2");
        params.put("sign", sign);
        OkHttpHelp.post(ChatApi.HOME_PHONE_WECHAT, params, 10014, this);
    }


    private void query() {
        showProgressDialog(BingActivity.this, false);
        Map<String, String> params = OkHttpHelp.getParams();
        OkHttpHelp.post(ChatApi.HOME_USER_BING, params, 10012, this);
    }

    @Override
    public void onSucceed(JSONObject obj, int what, CommonalityModel model) {
        if (null != obj && null != model && !Utility.isEmpty(model.ret)) {
            if ("0".equals(model.code)) {
                switch (what) {
                    case 10012:
                        // Replaces the list even when it is empty, but the rows are updated only
                        // when it has entries, so an empty reply leaves the previous labels and
                        // flags.
                        beanList = JsonParse.getBeanListJSon(obj);
                        if (!Utility.isEmpty(beanList)) {
                            updateView();
                        }
                        break;
                    case 10014:
                        ToastUtil.showToast(model.msg);
                        // Reloads the status after a successful binding so the row and its flag
                        // show the new state.
                        query();
                        break;

                }
            } else {
                ToastUtil.showToast(model.msg);
            }
        } else {
            ToastUtil.showToast(model.msg);
        }
        stopProgressDialog();
    }

    /**
     * Entry type "0" drives the phone row and type "2" the WeChat row; entries of any other type
     * are skipped.
     */
    private void updateView() {
        for (int i = 0; i < beanList.size(); i++) {
            BingBean bean = beanList.get(i);
            if ("0".equals(bean.type)) {
                if ("1".equals(bean.isbind)) {
                    binding.textMobile.setTextColor(Color.parseColor("#0088EB"));
                    String mobile = bean.value;
                    // The stored number is passed through SystemTools.change before it is
                    // displayed.
                    binding.textMobile.setText(SystemTools.change(mobile));
                } else {
                    binding.textMobile.setText("未绑定");
                }
                isPhoneBing = bean.isbind;
            } else if ("2".equals(bean.type)) {
                if ("0".equals(bean.isbind)) {
                    // An unbound WeChat entry shows the server's value text as its label.
                    binding.textWechat.setText(bean.value);
                } else {
                    binding.textWechat.setText("已绑定");
                    binding.textWechat.setTextColor(Color.parseColor("#0088EB"));
                }
                isWechatBing = bean.isbind;
            }
        }
    }

    @Override
    public void onError(Exception e) {
        stopProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered here so no more authorization events reach the closed screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFail() {
        stopProgressDialog();
    }
}
