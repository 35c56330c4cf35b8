/*
 * Spaces out RecyclerView items by giving each item half the gap on every side. The gaps are given
 * in dp and converted to pixels once, in the constructor.
 */
package com.fenvanex.rainbowcity.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表/网格项之间的间隔：横向 width dp，纵向 height dp
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int width;
    private final int height;

    public DividerItemDecoration(Context context, int width, int height) {
        float density = context.getResources().getDisplayMetrics().density;
        this.width = (int) (width * density);
        this.height = (int) (height * density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The halves of two neighbours add up to the full gap; for example, 20 px gives 10 px on
        // each side. The outer edges get half a gap too.
        outRect.set(width / 2, height / 2, width / 2, height / 2);
    }
}
