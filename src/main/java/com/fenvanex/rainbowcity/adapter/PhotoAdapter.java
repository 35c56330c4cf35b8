/*
 * Binds a list of image address strings to a grid: AutoRVAdapter inflates item_photo for each row
 * and counts the same list, and onBindViewHolder has Glide load the string at that position,
 * center-cropped, into the cell's rounded image view.
 */
package com.fenvanex.rainbowcity.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.fenvanex.rainbowcity.R;

import java.util.List;

/**
 * The photos of a question or answer, one image per cell.
 */
public class PhotoAdapter extends AutoRVAdapter {

    public Context context;
    public List<String> list;

    public PhotoAdapter(Context context, List<String> list) {
        super(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_photo;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Glide is tied to the context kept at construction, and the position indexes the list
        // that AutoRVAdapter also counts.
        Glide.with(context).load(list.get(position)).centerCrop().into(holder.getRoundImageView(R.id.image_round));
    }
}
