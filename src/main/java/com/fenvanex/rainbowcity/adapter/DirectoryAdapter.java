/*
 * Shows a list of directory names and gives the selected one its own background. pos starts at 0,
 * so the first row is highlighted until setSeletion changes it.
 */
package com.fenvanex.rainbowcity.adapter;

import android.content.Context;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.bean.DirectoryBean;

import java.util.List;

public class DirectoryAdapter extends AutoRVAdapter {

    public Context context;
    public List<DirectoryBean> list;
    public int pos = 0;

    public DirectoryAdapter(Context context, List<DirectoryBean> list) {
        super(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_directory;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DirectoryBean data = list.get(position);
        holder.getTextView(R.id.text_name).setText(data.name);

        if (pos == position){
            holder.getTextView(R.id.text_name).setBackgroundResource(R.drawable.direct_shape_bg);
        }else {
            holder.getTextView(R.id.text_name).setBackgroundResource(R.drawable.direct_shape);
        }
    }

    /**
     * Only the index is stored and nothing is redrawn, so the caller must notify the adapter
     * before the new highlight shows.
     */
    public void setSeletion(int position) {
        pos = position;
    }
}
