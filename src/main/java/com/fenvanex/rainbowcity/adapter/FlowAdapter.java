/*
 * Lists followed users, showing nickname, avatar and signature for each. The card tap and the
 * cancel label both use the row's bean, which each listener captures when the row is bound. The
 * cancel label passes the row's id to FlowActivity.fllow. setData swaps in a new list and redraws
 * all rows.
 */
package com.fenvanex.rainbowcity.adapter;

import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.activity.CourseLableActivity;
import com.fenvanex.rainbowcity.activity.FlowActivity;
import com.fenvanex.rainbowcity.bean.FlowBean;

import java.util.List;

public class FlowAdapter extends AutoRVAdapter {

    public FlowActivity activity;
    public List<FlowBean> list;
    
    public FlowAdapter(FlowActivity activity, List<FlowBean> list) {
        super(activity, list);
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_flow;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        
        FlowBean data = list.get(position);
        
        holder.getTextView(R.id.text_name).setText(data.user_nickname);
        Glide.with(activity).load(data.avatar).into(holder.getCircleImageView(R.id.head_iv));
        // The signature goes in the view with the text_monery id.
        holder.getTextView(R.id.text_monery).setText(data.signature);
        
        // Tapping the card opens the teacher's page, CourseLableActivity, with this row's id under
        // the "courseid" extra, which the receiver reads as the teacher's id.
        holder.getShadowLayout(R.id.ll_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CourseLableActivity.class);
                intent.putExtra("courseid",data.id);
                activity.startActivity(intent);
            }
        });
        
        holder.getTextView(R.id.text_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handling of the id, and any refresh of the list afterwards, happens in the
                // activity.
                activity.fllow(data.id);
            }
        });
    }

    /**
     * Only the list reference changes; the captured beans of rows already bound are replaced when
     * they rebind.
     */
    public void setData(List<FlowBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
