package com.fenvanex.rainbowcity.utils;

import android.util.Log;

import com.fenvanex.rainbowcity.BuildConfig;

/**
 * Logs only while the build's debug flag is on.
 */
public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void e(String msg) {
        if (BuildConfig.debug) {
            Log.e(TAG, msg);
        }
    }

    public static void i(String msg) {
        if (BuildConfig.debug) {
            Log.i(TAG, msg);
        }
    }
}
