/*
 * Binds each subject in the list to an item_hot row: its name goes into text_name, and Glide loads
 * its thumb into the circular head_iv image.
 */
package com.fenvanex.rainbowcity.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.bean.HomeBean;

import java.util.List;

public class HotAdapter extends AutoRVAdapter {
    public Context context;
    public List<HomeBean.SubjectBean> list;

    public HotAdapter(Context context, List<HomeBean.SubjectBean> list) {
        super(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position indexes this adapter's own list field, so it must stay within that list's size.
        holder.getTextView(R.id.text_name).setText(list.get(position).name);
        Glide.with(context).load(list.get(position).thumb).into(holder.getCircleImageView(R.id.head_iv));
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_hot;
    }
}
