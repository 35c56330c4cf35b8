/*
 * Collects an application form (mobile number, SMS verification code, creator type, optional
 * categories, background text and name) and submits it to the server. initData fills the four
 * fixed creator types, draws both tag layouts, then requests the category list, whose reply
 * replaces beans and redraws the layouts. The code button requests an SMS code and starts a
 * 60-second lockout, and the submit button validates and posts the form. All three requests report
 * back through onSucceed, which tells them apart by request codes 10001, 10035 and 10036.
 */
package com.fenvanex.rainbowcity.activity;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.base.BaseActivity;
import com.fenvanex.rainbowcity.bean.ApplyBean;
import com.fenvanex.rainbowcity.bean.CommonalityModel;
import com.fenvanex.rainbowcity.bean.GiftBean;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.databinding.ActivityApplyBinding;
import com.fenvanex.rainbowcity.listener.NetWorkListener;
import com.fenvanex.rainbowcity.net.OkHttpHelp;
import com.fenvanex.rainbowcity.utils.FastJsonBean;
import com.fenvanex.rainbowcity.utils.LogUtil;
import com.fenvanex.rainbowcity.utils.Md5Util;
import com.fenvanex.rainbowcity.utils.ToastUtil;
import com.fenvanex.rainbowcity.utils.Utility;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 申请入驻
 */
public class ApplyActivity extends BaseActivity<ActivityApplyBinding> implements NetWorkListener {
    /**
     * Categories returned by request 10035; the indexes in selectPos are positions in this list
     * and are turned into ids only at submit time.
     */
    public List<ApplyBean> beans = new ArrayList<>();
    /**
     * Positions chosen in the category layout, set by its select listener; stays null until the
     * user first selects, which apply treats the same as an empty selection.
     */
    public Set<Integer> selectPos;
    /**
     * Id of the chosen creator type, copied from the selected GiftBean; 0 means none chosen,
     * because the fixed options use ids 1 to 4.
     */
    public int type;
    public List<GiftBean> data = new ArrayList<>();
    /**
     * Lockout timer for the code button; kept so onDestroy can cancel it, and set to null when it
     * finishes.
     */
    CountDownTimer mCountDownTimer;

    @Override
    public void initView() {
        binding.titleTextTv.setText("申请入驻");
        binding.titleLeftBtn.setOnClickListener(this);
        binding.textCode.setOnClickListener(this);
        binding.textLogin.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Cleared first so a repeated initData call does not duplicate the four options.
        data.clear();
        data.add(new GiftBean(1,"个人"));
        data.add(new GiftBean(2,"团队"));
        data.add(new GiftBean(3,"企业"));
        data.add(new GiftBean(4,"机构"));
        // Draws the type options now; beans is still empty here, so the category layout stays
        // blank until the reply to query redraws it.
        updateView();
        query();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_btn:
                finish();
                break;
            case R.id.text_code:
                getCode();
                break;
            case R.id.text_login:
                apply();
                break;
        }
    }


    /**
     * Asks the server to send a verification code to the entered number; nothing is sent when the
     * field is empty.
     */
    public void getCode() {
        String mobile = binding.etMoblie.getText().toString();
        if (Utility.isEmpty(mobile)) {
            ToastUtil.showToast("手机号不能为空");
            return;
        }
        // The sign is the MD5 of the same account and type values sent in the body followed by the
        // signing key, e.g. for mobile 123 the hashed text is "account=123&type=6&" followed by
        // the key.
        String sign = "account=" + mobile + "&type=6&" + "YOUR_SIGN_KEY";
        sign = Md5Util.md5(sign);
        Map<String, String> params = OkHttpHelp.getParams();
        params.put("type", "6");
        params.put("account", mobile);
        params.put("sign", sign);
        OkHttpHelp.post(ChatApi.VERIFY_PHONE, params, 10001, this);
    }

    /**
     * Checks fields in the order mobile, code, type, description, name and stops with a toast at
     * the first one missing; categories are optional. The progress dialog is shown only after
     * every check passes, and onSucceed, onError or onFail dismiss it.
     */
    private void apply() {
        String mobile = binding.etMoblie.getText().toString();
        String code = binding.etCode.getText().toString();
        String desc = binding.etDesc.getText().toString();
        String name = binding.etName.getText().toString();
        if (Utility.isEmpty(mobile)) {
            ToastUtil.showToast("手机号不能为空");
            return;
        }
        if (Utility.isEmpty(code)) {
            ToastUtil.showToast("验证码不能为空");
            return;
        }
        if (type == 0) {
            ToastUtil.showToast("创作主体不能为空");
            return;
        }
        if (Utility.isEmpty(desc)) {
            ToastUtil.showToast("背景介绍不能为空");
            return;
        }
        if (Utility.isEmpty(name)) {
            ToastUtil.showToast("姓名不能为空");
            return;
        }
        // Turns selected positions into category ids: positions {0, 2} holding ids 5 and 9 give
        // "5,9,", which is trimmed below to "5,9". The set's iteration order decides the order of
        // the ids.
        StringBuffer buffer = new StringBuffer();
        if (null != selectPos && selectPos.size() > 0) {
            Iterator<Integer> postIterator = selectPos.iterator();
            while (postIterator.hasNext()) {
                int position = postIterator.next();
                ApplyBean wordPost = beans.get(position);
                buffer.append(wordPost.id + ",");
            }
        }
        showProgressDialog(ApplyActivity.this, false);
        Map<String, String> params = OkHttpHelp.getParams();
        params.put("name", name);
        params.put("mobile", mobile);
        params.put("code", code);
        // drop the trailing comma
        params.put("sids", buffer.length() > 0 ? buffer.toString().substring(0, buffer.length() - 1) : "");
        params.put("type", String.valueOf(type));
        params.put("des", desc);
        OkHttpHelp.post(ChatApi.APP_SET_APPLY, params, 10036, this);
    }


    private void query() {
        Map<String, String> params = OkHttpHelp.getParams();
        OkHttpHelp.post(ChatApi.APP_COLLECT_APPLY, params, 10035, this);
    }


    /**
     * Handles the replies to all three requests; codes "0" and "1002" both count as success. The
     * progress dialog is dismissed at the end on every path.
     */
    @Override
    public void onSucceed(JSONObject obj, int what, CommonalityModel model) {
        if (null != obj && null != model && !Utility.isEmpty(model.ret)) {
            if ("0".equals(model.code) || "1002".equals(model.code)) {
                switch (what) {
                    case 10001:
                        ToastUtil.showToast(model.msg);
                        // The lockout starts only after the server accepts the request, so a
                        // rejected request leaves the button usable.
                        startCountDown();
                        break;
                    case 10035:
                        // Assigns the parsed list to beans before checking it, so an empty reply
                        // still replaces the list, but the layouts are redrawn only when it has
                        // entries.
                        if (!Utility.isEmpty(beans = FastJsonBean.getApplyBeanJson(obj.toString()))) {
                            updateView();
                        }
                        break;
                    case 10036:
                        ToastUtil.showToast(model.msg);
                        // Closes the screen after a successful submission.
                        finish();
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
     * Builds new adapters for both tag layouts from the current beans and data lists; it runs once
     * with only the fixed types and again after the categories arrive.
     */
    private void updateView() {
        binding.idFlowlayout.setAdapter(new TagAdapter<ApplyBean>(beans) {
            @Override
            public View getView(FlowLayout parent, int position, ApplyBean bean) {
                TextView tv = (TextView) LayoutInflater.from(ApplyActivity.this).inflate(R.layout.apply_tv,
                        binding.idFlowlayout, false);
                tv.setText(bean.name);
                return tv;
            }
        });
        binding.idFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPos) {
                // Keeps the layout's whole selection set, which is replaced on every change and
                // mapped back to beans by apply.
                ApplyActivity.this.selectPos=selectPos;
                LogUtil.e("choose:" + selectPos.toString());
            }
        });


        binding.flowlayoutType.setAdapter(new TagAdapter<GiftBean>(data) {
            @Override
            public View getView(FlowLayout parent, int position, GiftBean bean) {
                TextView tv = (TextView) LayoutInflater.from(ApplyActivity.this).inflate(R.layout.apply_tv,
                        binding.flowlayoutType, false);
                tv.setText(bean.t_gift_name);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                type=data.get(position).t_gift_id;
            }
        });

    }

    /**
     * Disables the code button for 60 seconds and relabels it each second with the seconds left.
     */
    private void startCountDown() {
        binding.textCode.setClickable(false);
        mCountDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, e.g. 59400 ms left shows 59.
                String text = getResources().getString(R.string.re_send_one) + millisUntilFinished / 1000 + getResources().getString(R.string.second);
                binding.textCode.setText(text);
            }

            @Override
            public void onFinish() {
                binding.textCode.setClickable(true);
                binding.textCode.setText(R.string.get_code_one);
                // Drops the reference once the timer has finished, so onDestroy has nothing left
                // to cancel.
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                    mCountDownTimer = null;
                }
            }

        }.start();
    }

    @Override
    public void onError(Exception e) {
        stopProgressDialog();
    }

    @Override
    public void onFail() {
        stopProgressDialog();
    }

    @Override
    protected void onDestroy() {
        // Cancels a running lockout so its callbacks do not update the views of a destroyed
        // screen.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}
