/*
 * Shows short toasts, using the application as context unless one is passed. The resource-id form
 * without a context hands the application to the form that takes one.
 */
package com.fenvanex.rainbowcity.utils;

import android.content.Context;
import android.widget.Toast;

import com.fenvanex.rainbowcity.base.BaseApplition;

/**
 * Short toasts. Call on the main thread.
 */
public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(BaseApplition.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        showToast(BaseApplition.getInstance(), resId);
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
