/*
 * Shows the images of a post being edited. A non-empty entry is loaded as an image, and an empty
 * entry becomes an add button that calls activity.req(). setData swaps in a new list and redraws
 * all cells.
 */
package com.fenvanex.rainbowcity.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.activity.EditPostActivity;
import com.fenvanex.rainbowcity.utils.Utility;

import java.util.List;

public class EditPostAdapter extends AutoRVAdapter {

    public EditPostActivity activity;
    public List<String> list;
    
    public EditPostAdapter(EditPostActivity activity, List<String> list) {
        super(activity, list);
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_edit;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (!Utility.isEmpty(list.get(position))){
            Glide.with(activity).load(list.get(position)).into(holder.getRoundImageView(R.id.image_round));
            // Holders are recycled, so a view that was the add button before would keep its click
            // handler without this.
            holder.getImageView(R.id.image_round).setOnClickListener(null);
        }else {
            // Clearing ends any pending Glide load on this recycled view, so an earlier image
            // cannot land on top of the add icon.
            Glide.with(activity).clear(holder.getRoundImageView(R.id.image_round));
            holder.getImageView(R.id.image_round).setImageResource(android.R.drawable.ic_input_add);
            holder.getImageView(R.id.image_round).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.req();
                }
            });
        }
    }

    /**
     * The new list replaces the reference; its entries are not copied.
     */
    public void setData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
