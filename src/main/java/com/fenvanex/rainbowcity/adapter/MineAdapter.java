/*
 * Fills item_mine rows from UserListBean.ListBean entries: each entry's name goes into text_name
 * and Glide loads its thumb as the imge_bg image, with no click handling.
 */
package com.fenvanex.rainbowcity.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.bean.UserListBean;

import java.util.List;

public class MineAdapter extends AutoRVAdapter {
    public Context context;
    public List<UserListBean.ListBean> list;

    public MineAdapter(Context context, List<UserListBean.ListBean> list) {
        super(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The entry is read once and reused for both the text and the image load.
        UserListBean.ListBean bean=list.get(position);
        holder.getTextView(R.id.text_name).setText(bean.name);
        Glide.with(context).load(bean.thumb).into(holder.getImageView(R.id.imge_bg));
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_mine;
    }
}
