/*
 * Starts the app's shared services and tracks the open screens so that logging out can reach them.
 * onCreate stores the instance for getInstance, initializes OkGo and the download helper, and
 * registers lifecycle callbacks that add each created activity to a list and remove it when
 * destroyed. exit clears the saved user, finishes every screen in that list and starts the login
 * screen in a fresh task. The static block sets the default text-view header and footer for every
 * SmartRefreshLayout before any of them is built.
 */
package com.fenvanex.rainbowcity.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.fenvanex.rainbowcity.activity.LoginActivity;
import com.fenvanex.rainbowcity.net.FileDownloaderHelper;
import com.fenvanex.rainbowcity.utils.SaveUtils;
import com.fenvanex.rainbowcity.utils.ToastUtil;
import com.fenvanex.rainbowcity.utils.Utility;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;

import java.util.ArrayList;
import java.util.List;

public class BaseApplition extends Application {

    /**
     * Set in onCreate; until then getInstance returns null, so Constant's static field fails if
     * that class loads earlier.
     */
    private static BaseApplition instance;

    static {
        // the refresh layouts' pull-down and pull-up indicators
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new RefreshHeaderWrapper(indicator(context, "下拉刷新")));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new RefreshFooterWrapper(indicator(context, "加载更多")));
    }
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

    private static TextView indicator(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // 48 dp in pixels, truncated by the cast: at density 2.0 the minimum is 96 px, at 1.5 it
        // is 72 px.
        view.setMinHeight((int) (48 * context.getResources().getDisplayMetrics().density));
        return view;
    }

    /**
     * Logs out: forgets the saved user and its cached profile, closes every screen and opens the
     * login screen.
     */
    public void exit() {
        SaveUtils.saveUserBean(null);
        SaveUtils.saveUserListBean(null);
        // Iterates over a copy, since the destroy callbacks remove entries from activities.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // The Application is not an activity, so it needs NEW_TASK to start one; CLEAR_TASK drops
        // whatever screens remain in that task.
        startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * Logs out as exit() does and shows the server's reason.
     */
    public void exit(String msg) {
        exit();
        // A null or empty message logs out without a toast.
        if (!Utility.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }
}
