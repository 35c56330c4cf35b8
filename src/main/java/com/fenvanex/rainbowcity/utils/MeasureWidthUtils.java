package com.fenvanex.rainbowcity.utils;

import android.content.Context;

public class MeasureWidthUtils {

    /**
     * Screen height in pixels.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
