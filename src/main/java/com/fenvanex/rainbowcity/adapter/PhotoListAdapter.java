/*
 * Shows each address string as one item_photo_list page: AutoRVAdapter inflates the row and counts
 * the same list, and onBindViewHolder hands the string at that position to the image_zoom view's
 * setImageURI.
 */
package com.fenvanex.rainbowcity.adapter;

import android.content.Context;

import com.fenvanex.rainbowcity.R;

import java.util.List;

/**
 * Full-screen photo pages, one zoomable image each.
 */
public class PhotoListAdapter extends AutoRVAdapter {

    public List<String> list;

    public PhotoListAdapter(Context context, List<String> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_photo_list;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.getHDImageView(R.id.image_zoom).setImageURI(list.get(position));
    }
}
