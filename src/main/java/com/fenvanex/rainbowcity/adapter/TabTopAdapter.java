/*
 * Renders a ranked list of HomeBean.SingleBean items in item_tab_hot rows, showing a rank number,
 * cover, avatar, name, nickname and com_rate. The first three ranks are tinted in their own
 * colors. Rows get no click handling.
 */
package com.fenvanex.rainbowcity.adapter;

import android.content.Context;
import android.graphics.Color;

import com.bumptech.glide.Glide;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.bean.HomeBean;

import java.util.List;

public class TabTopAdapter extends AutoRVAdapter {
    public Context context;
    public List<HomeBean.SingleBean> list;
    public TabTopAdapter(Context context, List<HomeBean.SingleBean> list) {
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
        HomeBean.SingleBean bean = list.get(position);
        // The rank is position plus one, so position 0 shows "1".
        holder.getBoldTextView(R.id.text_num).setText((position+1)+"");
        Glide.with(context).load(bean.thumb).into(holder.getRoundImageView(R.id.image_round));
        Glide.with(context).load(bean.avatar).into(holder.getCircleImageView(R.id.head_iv));
        holder.getTextView(R.id.text_name).setText(bean.name);
        holder.getTextView(R.id.text_title).setText(bean.user_nickname);
        holder.getTextView(R.id.text_desc).setText(bean.com_rate);
        // The default branch resets the color to grey. A recycled row needs this because it may
        // still carry a top-three color from an earlier bind.
        switch (position) {
            case 0:
                holder.getTextView(R.id.text_num).setTextColor(Color.parseColor("#fd46a8"));
                break;
            case 1:
                holder.getTextView(R.id.text_num).setTextColor(Color.parseColor("#f55738"));
                break;
            case 2:
                holder.getTextView(R.id.text_num).setTextColor(Color.parseColor("#ffaa20"));
                break;
            default:
                holder.getTextView(R.id.text_num).setTextColor(Color.parseColor("#7e7e7e"));
                break;
        }
    }
}
