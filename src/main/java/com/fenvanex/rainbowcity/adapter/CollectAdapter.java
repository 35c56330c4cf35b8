/*
 * Lists the user's collected courses in item_collect rows with name, thumbnail and a price line
 * built from lessons and payval. Tapping the card opens CourseDetilActivity with the course id
 * under "courseid". Tapping text_cancle passes that id to the activity's fllow method. setData
 * replaces the list and redraws.
 */
package com.fenvanex.rainbowcity.adapter;

import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.activity.CollectActivity;
import com.fenvanex.rainbowcity.activity.CourseDetilActivity;
import com.fenvanex.rainbowcity.bean.CollectBean;
import com.fenvanex.rainbowcity.utils.Utility;

import java.util.List;

public class CollectAdapter extends AutoRVAdapter {
    public CollectActivity activity;
    public List<CollectBean> list;

    public CollectAdapter(CollectActivity activity, List<CollectBean> list) {
        super(activity, list);
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_collect;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CollectBean collectBean = list.get(position);
        holder.getTextView(R.id.text_name).setText(collectBean.name);
        Glide.with(activity).load(collectBean.thumb).into(holder.getRoundImageView(R.id.head_iv));
        // With no lessons value the price text is cleared, so a recycled row drops the previous
        // item's text.
        if (!Utility.isEmpty(collectBean.lessons)) {
            // There are four outcomes. Lessons "12" with payval "99" gives "12/¥99", and lessons
            // "12" with "免费" gives "12节/免费". Lessons "0" with "99" gives "¥99", and lessons "0"
            // with "免费" gives just "免费".
            if (!"0".equals(collectBean.lessons)) {
                if ("免费".equals(collectBean.payval)) {
                    holder.getTextView(R.id.text_monery).setText(collectBean.lessons + "节/" + collectBean.payval);
                } else {
                    holder.getTextView(R.id.text_monery).setText(collectBean.lessons + "/¥" + collectBean.payval);
                }
            } else {
                if ("免费".equals(collectBean.payval)) {
                    holder.getTextView(R.id.text_monery).setText(collectBean.payval);
                } else {
                    holder.getTextView(R.id.text_monery).setText("¥" + collectBean.payval);
                }
            }
        } else {
            holder.getTextView(R.id.text_monery).setText("");
        }

        holder.getShadowLayout(R.id.ll_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CourseDetilActivity.class);
                intent.putExtra("courseid", collectBean.id);
                activity.startActivity(intent);
            }
        });

        holder.getTextView(R.id.text_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap goes straight to the activity; this adapter does not remove the row
                // itself, so the shown list changes only through setData.
                activity.fllow(collectBean.id);
            }
        });
    }

    /**
     * Redraws every row from the new list; no per-item change is announced.
     */
    public void setData(List<CollectBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
