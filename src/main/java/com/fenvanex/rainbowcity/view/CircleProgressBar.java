/*
 * A plain ProgressBar subclass for layouts; in its default style it draws the circular spinner.
 */
package com.fenvanex.rainbowcity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 圆形加载进度（ProgressBar 默认样式即转圈）
 */
public class CircleProgressBar extends ProgressBar {

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
