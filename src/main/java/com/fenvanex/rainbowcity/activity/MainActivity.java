/*
 * Hosts the main screen. It gets a MainViewModel scoped to this activity, hands the activity to
 * the ViewModel's initCreate, and runs IMHelper.checkLogin each time the screen returns to the
 * foreground.
 */
package com.fenvanex.rainbowcity.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.fenvanex.rainbowcity.base.BaseActivity;
import com.fenvanex.rainbowcity.databinding.ActivityMainBinding;
import com.fenvanex.rainbowcity.help.IMHelper;
import com.fenvanex.rainbowcity.viewmodel.MainViewModel;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    public MainViewModel mainViewModel;

    @Override
    public void initView() {
        // The provider keys the ViewModel to this activity, so the same instance survives
        // configuration changes.
        mainViewModel= new ViewModelProvider(this).get(MainViewModel.class);
        mainViewModel.initCreate(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        IMHelper.checkLogin();
    }
}
