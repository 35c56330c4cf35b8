/*
 * Renders HomeBean.SpecialBean items in the same item_tab_hot layout as TabTopAdapter, with a
 * 1-based rank, cover, avatar, name, nickname and com_rate.
 */
package com.fenvanex.rainbowcity.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.bean.HomeBean;

import java.util.List;

public class TabTopAdapter1 extends AutoRVAdapter {
    public Context context;
    public List<HomeBean.SpecialBean> list;
    public TabTopAdapter1(Context context, List<HomeBean.SpecialBean> list) {
        super(context, list);
        this.context=context;
        this.list=list;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_tab_hot;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomeBean.SpecialBean bean = list.get(position);
        // No rank color is set here, so every rank number keeps the color the layout gives it.
        // Rows get no click handling either.
        holder.getTextView(R.id.text_num).setText((position+1)+"");
        Glide.with(context).load(bean.thumb).into(holder.getRoundImageView(R.id.image_round));
        Glide.with(context).load(bean.avatar).into(holder.getCircleImageView(R.id.head_iv));
        holder.getTextView(R.id.text_name).setText(bean.name);
        holder.getTextView(R.id.text_title).setText(bean.user_nickname);
        holder.getTextView(R.id.text_desc).setText(bean.com_rate);
    }
}
