/*
 * Binds each StudentBean.ListBean into an item_student row, filling a category label, the name, a
 * cover image and a progress line, and makes the card open CourseDetilActivity for that course.
 * The list given to the constructor is kept here and read by position on each bind, and child
 * views are looked up by id through ViewHolder.
 */
package com.fenvanex.rainbowcity.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;

import com.bumptech.glide.Glide;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.activity.CourseDetilActivity;
import com.fenvanex.rainbowcity.bean.StudentBean;

import java.util.List;

public class StudentAdapter1 extends AutoRVAdapter {
    public Context context;
    public List<StudentBean.ListBean> list;
    public StudentAdapter1(Context context, List<StudentBean.ListBean> list) {
        super(context, list);
        this.context=context;
        this.list=list;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_student;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StudentBean.ListBean studentBean = list.get(position);
        // With sort "1" the label comes from type "1" to "4". Any other type leaves text_type as
        // it was, and a null type makes the String switch throw NullPointerException. Sort "2"
        // shows "专栏", and every other sort, null included, shows "系列课".
        if ("1".equals(studentBean.sort)) {
            switch (studentBean.type) {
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
            if ("2".equals(studentBean.sort)) {
                holder.getTextView(R.id.text_type).setText("专栏");
            } else {
                holder.getTextView(R.id.text_type).setText("系列课");
            }
        }
        holder.getTextView(R.id.text_name).setText(studentBean.name);
        Glide.with(context).load(studentBean.thumb).into(holder.getRoundImageView(R.id.image_round));
        // step also goes through a String switch, so it must not be null, and an unknown step
        // leaves text_desc as set before.
        switch (studentBean.step) {
            case "0":
                //未学习
                String htmlString0 = "<font color='#7e7e7e'>" + studentBean.lesson + "</font>" + " <font color='#006bff'>" + " | " + "未学习" + "</font>";
                holder.getTextView(R.id.text_desc).setText(Html.fromHtml(htmlString0));
                break;
            case "1":
                //已学到多少节
                String htmlString1 = "<font color='#7e7e7e'>" + studentBean.lesson + "</font>" + " <font color='#006bff'>" + " | " + "已学" + studentBean.speed + "节" + "</font>";
                holder.getTextView(R.id.text_desc).setText(Html.fromHtml(htmlString1));
                break;
            case "2":
                //已学完
                holder.getTextView(R.id.text_desc).setText("已学完");
                break;
        }
        holder.getShadowLayout(R.id.ll_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, CourseDetilActivity.class);
                // The course id travels in the "courseid" extra, and the listener captures this
                // row's bean, so each rebind replaces it with one for the new item.
                intent.putExtra("courseid",studentBean.id);
                context.startActivity(intent);
            }
        });
    }
}
