/*
 * Renders teacher entries as item_lecturer cards with the nickname, the signature and a rounded
 * avatar loaded by Glide. Tapping a card's ll_tab opens CourseLableActivity for that teacher.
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

public class LecturerAdapter extends AutoRVAdapter {
    public Context context;
    public List<HomeBean.TeacherBean> list;

    public LecturerAdapter(Context context, List<HomeBean.TeacherBean> list) {
        super(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomeBean.TeacherBean bean=list.get(position);
        holder.getTextView(R.id.text_name).setText(bean.user_nickname);
        holder.getTextView(R.id.text_desc).setText(bean.signature);
        Glide.with(context).load(bean.avatar_thumb).into(holder.getRoundImageView(R.id.image_round));
        // The listener captures this row's bean, so a tap sends the id of the teacher bound at
        // that moment; each rebind replaces the listener.
        holder.getShadowLayout(R.id.ll_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, CourseLableActivity.class);
                // The teacher's id travels under the key courseid, the same key LableAdapter uses
                // for course ids.
                intent.putExtra("courseid",bean.id);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_lecturer;
    }
}
