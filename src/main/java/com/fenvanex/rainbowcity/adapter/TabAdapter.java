/*
 * Binds TabBean items into item_tab rows with a bold name, a rounded cover, a heat count and a
 * price line built from lessons and payval. The category label follows the same rules as
 * StudentAdapter1, and a tap opens CourseDetilActivity for the item's id. setData lets the caller
 * swap in a new list and rebind every row.
 */
package com.fenvanex.rainbowcity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.activity.CourseDetilActivity;
import com.fenvanex.rainbowcity.bean.TabBean;
import com.fenvanex.rainbowcity.utils.Utility;

import java.util.List;

public class TabAdapter extends AutoRVAdapter {
    public Context context;
    public List<TabBean> list;
    public TabAdapter(Context context, List<TabBean> list) {
        super(context, list);
        this.context=context;
        this.list=list;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_tab;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TabBean bean = list.get(position);
        holder.getBoldTextView(R.id.text_name).setText(bean.name);
        Glide.with(context).load(list.get(position).thumb).into(holder.getRoundImageView(R.id.image_round));
        // sales is concatenated as is, so a null sales shows as "null热度".
        holder.getTextView(R.id.text_desc).setText(bean.sales + "热度");
        // The price line is cleared when lessons has no value.
        if (!Utility.isEmpty(bean.lessons)) {
            // Traced cases: lessons "10" with payval "免费" gives "10节/免费", while lessons "10" with
            // "99" gives "10/¥99" with no "节". Lessons "0" drops the count, giving "免费" or "¥99".
            if (!"0".equals(bean.lessons)) {
                if ("免费".equals(bean.payval)) {
                    holder.getTextView(R.id.text_price).setText(bean.lessons + "节" + "/" + bean.payval);
                } else {
                    holder.getTextView(R.id.text_price).setText(bean.lessons + "/" + "¥" + bean.payval);
                }
            } else {
                if ("免费".equals(bean.payval)) {
                    holder.getTextView(R.id.text_price).setText(bean.payval);
                } else {
                    holder.getTextView(R.id.text_price).setText("¥" + bean.payval);
                }
            }
        } else {
            holder.getTextView(R.id.text_price).setText("");
        }
        // Sort "1" maps type "1" to "4" to a label, other types keep the old text, and a null type
        // throws NullPointerException. Sort "2" shows "专栏", and any other sort shows "系列课".
        if ("1".equals(bean.sort)) {
            switch (bean.type) {
                case "1":
                    holder.getTextView(R.id.text_type).setText("图文");
                    break;
                case "2":
                    holder.getTextView(R.id.text_type).setText("视频");
                    break;
                case "3":
                    holder.getTextView(R.id.text_type).setText("音频");
                    break;
                case "4":
                    holder.getTextView(R.id.text_type).setText("直播");
                    break;
            }
        } else {
            if ("2".equals(bean.sort)) {
                holder.getTextView(R.id.text_type).setText("专栏");
            } else {
                holder.getTextView(R.id.text_type).setText("系列课");
            }
        }


        holder.getShadowLayout(R.id.ll_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, CourseDetilActivity.class);
                intent.putExtra("courseid",bean.id);
                context.startActivity(intent);
            }
        });
    }
    /**
     * Replaces the list this class binds from, then calls notifyDataSetChanged so every visible
     * row is rebound from the new list.
     */
    public void setData(List<TabBean> list) {
        this.list=list;
        notifyDataSetChanged();
    }
}
