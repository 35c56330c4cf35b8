/*
 * Spaces a grid of spanCount columns so that the inner gaps are equal. The outer left and right
 * edges and the top of the first row get no space, and every column gives up the same width.
 */
package com.fenvanex.rainbowcity.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距：行间 rowSpacing dp，列间 columnSpacing dp，外边不留空，各列等宽
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int rowSpacing;
    private final int columnSpacing;

    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        this.spanCount = spanCount;
        this.rowSpacing = rowSpacing;
        this.columnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float density = parent.getResources().getDisplayMetrics().density;
        int row = (int) (rowSpacing * density);
        int column = (int) (columnSpacing * density);
        int position = parent.getChildAdapterPosition(view);
        // The column is taken from the adapter position, which holds only when every item takes
        // one span.
        int index = position % spanCount;
        // With 3 columns and a 30 px gap, left/right are 0/20, 10/10 and 20/0. Each cell gives up
        // 20 px, and neighbouring cells sum to 30.
        outRect.left = index * column / spanCount;
        outRect.right = column - (index + 1) * column / spanCount;
        // Only rows after the first get the row gap above them; no bottom offset is set.
        outRect.top = position >= spanCount ? row : 0;
    }
}
