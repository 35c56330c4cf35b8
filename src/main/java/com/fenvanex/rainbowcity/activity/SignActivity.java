/*
 * Daily check-in screen. On open, query posts request 10020, and a successful response is parsed
 * into signBean and drawn by updateView. Tapping the check-in button sends request 10021, but only
 * once signBean has loaded with today_sign equal to 0. A successful check-in shows the server
 * message and queries again, so the screen is redrawn from fresh data. signBean is the shared
 * state that both the button check and the view read.
 */
package com.fenvanex.rainbowcity.activity;

import android.content.Intent;
import android.view.View;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.base.BaseActivity;
import com.fenvanex.rainbowcity.bean.CommonalityModel;
import com.fenvanex.rainbowcity.bean.SignBean;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.databinding.ActivitySignBinding;
import com.fenvanex.rainbowcity.listener.NetWorkListener;
import com.fenvanex.rainbowcity.net.OkHttpHelp;
import com.fenvanex.rainbowcity.utils.FastJsonBean;
import com.fenvanex.rainbowcity.utils.ToastUtil;
import com.fenvanex.rainbowcity.utils.Utility;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

//每日签到
public class SignActivity extends BaseActivity<ActivitySignBinding> implements NetWorkListener {
    /**
     * Null until the first 10020 response parses. It is replaced on every later query.
     */
    public SignBean signBean;

    @Override
    public void initData() {
        query();
    }

    @Override
    public void initView() {
        binding.titleTextTv.setText("每日签到");
        binding.titleLeftBtn.setOnClickListener(this);
        binding.llTab1.setOnClickListener(this);
        binding.llTab2.setOnClickListener(this);
        binding.llTab3.setOnClickListener(this);
        binding.llTab4.setOnClickListener(this);
        binding.llTab5.setOnClickListener(this);
        binding.llTab6.setOnClickListener(this);
        binding.llTab7.setOnClickListener(this);
        binding.textSign.setOnClickListener(this);
        binding.textList.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_btn:
                finish();
                break;
            case R.id.text_list:
                startActivity(new Intent(this, SignListActivity.class));
                break;
            case R.id.text_sign:
                // A null signBean, before the first load or after a failed parse, also leads to
                // the duplicate check-in toast rather than a request.
                if(signBean!=null&&signBean.today_sign==0){
                    sign();
                }else {
                    ToastUtil.showToast("不能重复签到");
                }
                break;
        }
    }

    //签到信息接口
    private void query() {
        showProgressDialog(this, false);//显示加载progressDialog
        Map<String, String> params = OkHttpHelp.getParams();
        // Only the common parameters from OkHttpHelp are sent. The response comes back under code
        // 10020.
        OkHttpHelp.post(ChatApi.APP_ASKAND_SIGN, params, 10020, this);
    }

    //签到
    private void sign() {
        showProgressDialog(this, false);//显示加载progressDialog
        Map<String, String> params = OkHttpHelp.getParams();
        // The response comes back under code 10021 and triggers a fresh query on success.
        OkHttpHelp.post(ChatApi.APP_SAVE_SIGN, params, 10021, this);
    }

    public List<SignBean.ListBean> listBeans;

    @Override
    public void onSucceed(JSONObject jsonObject, int requestCode, CommonalityModel commonalityModel) {
        // Responses missing a body, a model or a ret value only show the model's msg.
        if (jsonObject == null || commonalityModel == null || Utility.isEmpty(commonalityModel.ret)) {
            ToastUtil.showToast(commonalityModel.msg);
        } else {
            if ("0".equals(commonalityModel.code)) {
                if (requestCode == 10020) {//签到信息接口
                    signBean = FastJsonBean.getSignBeanJSON(jsonObject.toString());
                    if (signBean != null) {
                        updateView();
                    }
                } else if (requestCode == 10021) {//签到
                    ToastUtil.showToast(commonalityModel.msg);
                    // Reloading after a check-in refreshes today_sign, so a second tap is then
                    // refused by the onClick check.
                    query();
                }
            } else {
                ToastUtil.showToast(commonalityModel.msg);
            }
        }
        stopProgressDialog();
    }

    private void updateView() {
        // Only the value 1 changes the button label. No other branch resets it, so the label
        // otherwise keeps its layout text.
        if(signBean.today_sign==1){
            binding.textSign.setText("已签到");
        }
        binding.textDay.setText(signBean.today_sign+"天");//今日天次
        binding.textCont.setText(signBean.continuous+"天");//连续天次
        binding.textMoney.setText(signBean.integral);//红心红包
        List<SignBean.ListBean> listBeans = signBean.list;//任务
        // Any non-empty list is read at indexes 0 to 6, so it must hold at least seven entries or
        // get() throws IndexOutOfBoundsException.
        if(!Utility.isEmpty(listBeans)){
            binding.text1Day.setText(listBeans.get(0).integral);binding.textName1.setText(listBeans.get(0).title);
            binding.text2Day.setText(listBeans.get(1).integral);binding.textName2.setText(listBeans.get(1).title);
            binding.text3Day.setText(listBeans.get(2).integral);binding.textName3.setText(listBeans.get(2).title);
            binding.text4Day.setText(listBeans.get(3).integral);binding.textName4.setText(listBeans.get(3).title);
            binding.text5Day.setText(listBeans.get(4).integral);binding.textName5.setText(listBeans.get(4).title);
            binding.text6Day.setText(listBeans.get(5).integral);binding.textName6.setText(listBeans.get(5).title);
            binding.text7Day.setText(listBeans.get(6).integral);binding.textName7.setText(listBeans.get(6).title);
            // Each day slot shows j2 below its name when sign_in is 0 and j1 for any other value.
            // For example, sign_in 1 gives j1.
            if(listBeans.get(0).sign_in==0){
                binding.textName1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.j2);
            }else {
                binding.textName1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.j1);
            }
            if(listBeans.get(1).sign_in==0){
                binding.textName2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.j2);
            }else {
                binding.textName2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.j1);
            }
            if(listBeans.get(2).sign_in==0){
                binding.textName3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.j2);
            }else {
                binding.textName3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.j1);
            }
            if(listBeans.get(3).sign_in==0){
                binding.textName4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.j2);
            }else {
                binding.textName4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.j1);
            }
            if(listBeans.get(4).sign_in==0){
                binding.textName5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.j2);
            }else {
                binding.textName5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.j1);
            }
            if(listBeans.get(5).sign_in==0){
                binding.textName6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.j2);
            }else {
                binding.textName6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.j1);
            }
            if(listBeans.get(6).sign_in==0){
                binding.textName7.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.j2);
            }else {
                binding.textName7.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.j1);
            }
        }

    }
    @Override
    public void onFail() {
        // Failures only close the dialog. signBean keeps its last loaded value, and the button
        // check still uses it.
        stopProgressDialog();
    }

    @Override
    public void onError(Exception e) {
        stopProgressDialog();
    }
}
