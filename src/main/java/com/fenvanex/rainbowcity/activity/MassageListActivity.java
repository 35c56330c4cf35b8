/*
 * Shows the message hub, where three rows (system, comments, questions) each display the latest
 * entry's date and text. One summary request with code 10048 fills all three rows through
 * updateView. Tapping a row opens the matching list screen.
 */
package com.fenvanex.rainbowcity.activity;

import android.content.Intent;
import android.view.View;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.adapter.MassageListAdapter;
import com.fenvanex.rainbowcity.base.BaseActivity;
import com.fenvanex.rainbowcity.bean.CommonalityModel;
import com.fenvanex.rainbowcity.bean.MassageInfo;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.databinding.ActivityMassageListBinding;
import com.fenvanex.rainbowcity.listener.NetWorkListener;
import com.fenvanex.rainbowcity.net.OkHttpHelp;
import com.fenvanex.rainbowcity.utils.JsonParse;
import com.fenvanex.rainbowcity.utils.ToastUtil;
import com.fenvanex.rainbowcity.utils.Utility;

import java.util.Map;

import org.json.JSONObject;

public class MassageListActivity extends BaseActivity<ActivityMassageListBinding> implements NetWorkListener {

    public MassageListAdapter adapter;

    public MassageInfo massageInfo;

    @Override
    public void initView() {

        binding.include.titleTextTv.setText("消息");
        binding.include.titleLeftBtn.setOnClickListener(this);
        binding.rlAsk.setOnClickListener(this);
        binding.rlCom.setOnClickListener(this);
        binding.rlSys.setOnClickListener(this);

    }

    @Override
    public void initData() {
        // The summary is fetched only here, so returning from a sub-list does not reload it.
        query();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_left_btn:
                finish();
                break;
            case R.id.rl_ask:
                startActivity(new Intent(MassageListActivity.this, AskListActivity.class));
                break;
            case R.id.rl_com:
                startActivity(new Intent(MassageListActivity.this, CommentListActivity.class));
                break;
            case R.id.rl_sys:
                startActivity(new Intent(MassageListActivity.this, MassageActivity.class));
                break;
        }
    }


    private void query(){

        showProgressDialog(MassageListActivity.this, false);
        Map<String, String> params = OkHttpHelp.getParams();
        // No extra parameters beyond the common set from OkHttpHelp.getParams.
        OkHttpHelp.post(ChatApi.APP_MASSAGE_APP, params, 10048, this);
    }

    @Override
    public void onSucceed(JSONObject jsonObject, int code, CommonalityModel commonalityModel) {
        // A null parse result leaves the rows as they are, and any server code other than "0"
        // shows the server message. stopProgressDialog runs on every path.
        if (jsonObject != null && commonalityModel != null && !Utility.isEmpty(commonalityModel.ret)) {
            if (("0".equals(commonalityModel.code))){
                switch (code){
                    case 10048:
                        massageInfo = JsonParse.getMassageInfoJSON(jsonObject);
                        if (massageInfo != null){
                            updateView();
                        }
                        break;
                }
            }else {
                ToastUtil.showToast(commonalityModel.msg);
            }
        }else {
            ToastUtil.showToast(commonalityModel.msg);
        }
        stopProgressDialog();
    }


    /**
     * Each section is filled only when the reply contains it. A missing section keeps the row's
     * current text.
     */
    private void updateView(){

        if (massageInfo.sys != null){
            binding.textDate1.setText(massageInfo.sys.add_time);
            binding.textDesc1.setText(massageInfo.sys.content);
        }
        if (massageInfo.com != null){
            binding.textDate2.setText(massageInfo.com.add_time);
            binding.textDesc2.setText(massageInfo.com.content);
        }
        if (massageInfo.ask != null){
            binding.textDate3.setText(massageInfo.ask.add_time);
            binding.textDesc3.setText(massageInfo.ask.content);
        }

    }

    @Override
    public void onFail() {
        // Failure and error only close the progress dialog, leaving the rows unchanged.
        stopProgressDialog();
    }

    @Override
    public void onError(Exception e) {
        stopProgressDialog();
    }

}
