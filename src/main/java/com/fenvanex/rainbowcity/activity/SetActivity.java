/*
 * Settings screen that shows the app version name and opens the binding screen, and whose logout
 * button calls the application's exit and then closes this screen.
 */
package com.fenvanex.rainbowcity.activity;

import android.content.Intent;
import android.view.View;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.base.BaseActivity;
import com.fenvanex.rainbowcity.base.BaseApplition;
import com.fenvanex.rainbowcity.bean.CommonalityModel;
import com.fenvanex.rainbowcity.databinding.ActivitySetingBinding;
import com.fenvanex.rainbowcity.listener.NetWorkListener;
import com.fenvanex.rainbowcity.utils.SystemTools;

import org.json.JSONObject;

//设置页面
public class SetActivity extends BaseActivity<ActivitySetingBinding> implements NetWorkListener {
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The version text comes from SystemTools for this activity's package.
        binding.textVersion.setText(SystemTools.getAppVersionName(SetActivity.this));
        binding.include.titleTextTv.setText("设置");
        binding.include.titleLeftBtn.setOnClickListener(this);
        binding.textOut.setOnClickListener(this);
        binding.textBing.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_btn:
                finish();
                break;
            case R.id.text_bing://绑定
                startActivity(new Intent(this, BingActivity.class));
                break;
            case R.id.text_out:
                // exit() runs on the application first, and finish() then closes this screen as
                // well.
                BaseApplition.getInstance().exit();
                finish();
                break;
        }
    }

    /**
     * No request is sent from this screen, so the network callbacks are left empty.
     */
    @Override
    public void onSucceed(JSONObject jsonObject, int requestCode, CommonalityModel commonalityModel) {

    }

    @Override
    public void onFail() {

    }

    @Override
    public void onError(Exception e) {

    }
}
