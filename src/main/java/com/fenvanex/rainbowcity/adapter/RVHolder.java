/*
 * Wraps a row view for RecyclerView and builds its ViewHolder helper once, at construction, so
 * later binds reuse it.
 */
package com.fenvanex.rainbowcity.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RVHolder extends RecyclerView.ViewHolder {

    private ViewHolder vh;

    public RVHolder(View itemView) {
        super(itemView);
        vh = ViewHolder.getViewHolder(itemView);
    }

    public ViewHolder getViewHolder() {
        return vh;
    }
}
