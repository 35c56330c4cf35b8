package com.fenvanex.rainbowcity.base;

import android.app.Application;

public class BaseApplition extends Application {

    private static BaseApplition instance;

    public static BaseApplition getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
