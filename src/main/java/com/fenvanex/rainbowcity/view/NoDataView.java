/*
 * Centred empty-state view. The constructor inflates view_no_data into this LinearLayout and keeps
 * its no_data_tv in the public textView, through which callers set the message.
 */
package com.fenvanex.rainbowcity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvanex.rainbowcity.R;

/**
 * 空数据提示，文字可由 textView 改
 */
public class NoDataView extends LinearLayout {
    public TextView textView;

    public NoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Attaching to this view is what lets findViewById below find the text.
        LayoutInflater.from(context).inflate(R.layout.view_no_data, this, true);
        textView = findViewById(R.id.no_data_tv);
    }
}
