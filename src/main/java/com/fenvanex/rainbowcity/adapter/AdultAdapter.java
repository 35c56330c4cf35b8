/*
 * Binds a ranked list of talent entries into item_adult rows, each showing a one-based rank,
 * nickname, avatar and a heat count taken from sales. Tapping a row opens CourseLableActivity with
 * that entry's id under "courseid".
 */
package com.fenvanex.rainbowcity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.activity.CourseLableActivity;
import com.fenvanex.rainbowcity.bean.HomeBean;

import java.util.List;

public class AdultAdapter extends AutoRVAdapter {

    public Context context;
    public List<HomeBean.TalentBean> list;

    public AdultAdapter(Context activity, List<HomeBean.TalentBean> list) {
        super(activity, list);
        this.context = activity;
        this.list = list;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_adult;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The rank is one-based, so position 0 shows "NO.1" and position 9 shows "NO.10".
        holder.getTextView(R.id.text_num).setText("NO." + (position + 1));
        holder.getTextView(R.id.text_name).setText(list.get(position).user_nickname);
        Glide.with(context).load(list.get(position).avatar).into(holder.getCircleImageView(R.id.image_iv));
        holder.getTextView(R.id.text_title).setText(list.get(position).sales + "热度");
        holder.getShadowLayout(R.id.ll_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CourseLableActivity.class);
                // The list is read when the row is tapped, not when it is bound, so the id sent is
                // whatever sits at that position at click time.
                intent.putExtra("courseid", list.get(position).id);
                context.startActivity(intent);
            }
        });
    }
}
