/*
 * Picks the first real screen in initData, which BaseActivity calls right after it inflates and
 * shows this screen's binding; initView and onClick have nothing to do here.
 */
package com.fenvanex.rainbowcity.activity;

import android.content.Intent;
import android.view.View;

import com.fenvanex.rainbowcity.base.BaseActivity;
import com.fenvanex.rainbowcity.databinding.ActivitySplashLayoutBinding;
import com.fenvanex.rainbowcity.utils.SaveUtils;

/**
 * The launcher: the main screen for a saved user, else the login screen.
 */
public class SplashActivity extends BaseActivity<ActivitySplashLayoutBinding> {

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        startActivity(new Intent(this, SaveUtils.getUserBean() == null ? LoginActivity.class : MainActivity.class));
        // Takes the splash off the back stack, so Back from the opened screen never returns to it.
        finish();
    }

    @Override
    public void onClick(View v) {

    }
}
