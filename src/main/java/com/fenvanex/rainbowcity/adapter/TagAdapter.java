/*
 * Fills one item_tag row for each string in the given list: AutoRVAdapter inflates the row and
 * counts the list, and onBindViewHolder writes the string at that position into text_name.
 */
package com.fenvanex.rainbowcity.adapter;

import android.content.Context;

import com.fenvanex.rainbowcity.R;

import java.util.List;

/**
 * Search words shown as tags in a grid.
 */
public class TagAdapter extends AutoRVAdapter {

    public List<String> list;

    public TagAdapter(Context context, List<String> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_tag;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.getTextView(R.id.text_name).setText(list.get(position));
    }
}
