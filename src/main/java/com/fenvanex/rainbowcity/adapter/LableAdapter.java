/*
 * Shows course labels as item_new_lable cards with the name, the sales figure plus a 热度 suffix, a
 * rounded thumbnail and a price line built from lessons and payval. Tapping ll_tab starts
 * CourseDetilActivity with the course id. setData swaps the list that onBindViewHolder reads.
 */
package com.fenvanex.rainbowcity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.activity.CourseDetilActivity;
import com.fenvanex.rainbowcity.bean.LableBean;
import com.fenvanex.rainbowcity.utils.Utility;

import java.util.List;

public class LableAdapter extends AutoRVAdapter {
    public Context context;
    public List<LableBean> list;

    public LableAdapter(Context context, List<LableBean> list) {
        super(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LableBean bean=list.get(position);
        holder.getTextView(R.id.text_name).setText(bean.name);
        holder.getTextView(R.id.text_title).setText(bean.sales+"热度");
        Glide.with(context).load(bean.thumb).into(holder.getRoundImageView(R.id.head_iv));
        // When lessons is empty, text_monery is cleared.
        if(!Utility.isEmpty(bean.lessons)){
            // A lesson count other than "0" leads the price: lessons "12" with payval "99" gives
            // "12节/¥99", and with payval "免费" gives "12节/免费" without the currency sign.
            if(!"0".equals(bean.lessons)){
                if("免费".equals(bean.payval)){
                    holder.getTextView(R.id.text_monery).setText(bean.lessons+"节/"+bean.payval);
                }else{
                    holder.getTextView(R.id.text_monery).setText(bean.lessons+"节/¥"+bean.payval);
                }

            }else{
                // A count of "0" drops the lesson part, leaving "¥99" or just "免费".
                if("免费".equals(bean.payval)){
                    holder.getTextView(R.id.text_monery).setText(bean.payval);
                }else{
                    holder.getTextView(R.id.text_monery).setText("¥"+bean.payval);
                }
            }
        }else{
            holder.getTextView(R.id.text_monery).setText("");
        }
        // Each bind installs a fresh listener that holds this row's bean, so a recycled card opens
        // the course it currently shows.
        holder.getShadowLayout(R.id.ll_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, CourseDetilActivity.class);
                intent.putExtra("courseid",bean.id);
                ActivityUtils.startActivity(intent);
            }
        });
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_new_lable;
    }
    /**
     * Only replaces the field; this method itself triggers no rebind.
     */
    public void setData(List<LableBean> list) {
        this.list=list;
    }

}
