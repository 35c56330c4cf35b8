/*
 * A TextView whose paint draws simulated bold, so any text it shows appears bold; built from
 * layout XML.
 */
package com.fenvanex.rainbowcity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 粗体文字
 */
public class BoldTextView extends TextView {

    public BoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPaint().setFakeBoldText(true);
    }
}
