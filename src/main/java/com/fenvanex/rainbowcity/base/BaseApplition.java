package com.fenvanex.rainbowcity.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.fenvanex.rainbowcity.activity.LoginActivity;
import com.fenvanex.rainbowcity.net.FileDownloaderHelper;
import com.fenvanex.rainbowcity.utils.SaveUtils;
import com.fenvanex.rainbowcity.utils.ToastUtil;
import com.fenvanex.rainbowcity.utils.Utility;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

public class BaseApplition extends Application {

    private static BaseApplition instance;
    /**
     * The screens now open, so that logging out can close them all.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static BaseApplition getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        OkGo.getInstance().init(this);
        FileDownloaderHelper.initInDownloadProcess(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * Logs out: forgets the saved user, closes every screen and opens the login screen.
     */
    public void exit() {
        SaveUtils.saveUserBean(null);
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * Logs out as exit() does and shows the server's reason.
     */
    public void exit(String msg) {
        exit();
        if (!Utility.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }
}
