/*
 * Binds course reviews into item_comment rows for CommentListActivity with text, nickname, star
 * rating, avatar and date. The nested reply area shows only when the review has replies. setData
 * swaps the list and redraws every row.
 */
package com.fenvanex.rainbowcity.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.activity.CommentListActivity;
import com.fenvanex.rainbowcity.bean.CourseCommentBean;
import com.fenvanex.rainbowcity.utils.Utility;

import java.util.List;

public class CommentInfoAdapter extends AutoRVAdapter {

    public CommentListActivity activity;
    public List<CourseCommentBean.ListBean> list;

    public CommentInfoAdapter(CommentListActivity activity, List<CourseCommentBean.ListBean> list) {
        super(activity, list);
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_comment;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CourseCommentBean.ListBean listBean = list.get(position);
        holder.getTextView(R.id.text_desc).setText(listBean.content);
        holder.getTextView(R.id.text_name).setText(listBean.user_nickname);
        // An empty star shows no stars. A non-numeric star makes parseFloat throw
        // NumberFormatException.
        if (!Utility.isEmpty(listBean.star)) {
            // A star of "4.5" gives a 4.5 rating. Setting 0 in the empty case keeps a recycled row
            // from showing the previous review's stars.
            holder.getRatingBar(R.id.rating_bar).setRating(Float.parseFloat(listBean.star));
        } else {
            holder.getRatingBar(R.id.rating_bar).setRating(0);
        }
        Glide.with(activity).load(listBean.avatar).into(holder.getCircleImageView(R.id.head_iv));
        holder.getTextView(R.id.text_date).setText(listBean.add_time);
        RecyclerView recyclerview = holder.getRecyclerView(R.id.recyclerview);
        // An empty or absent reply hides the area; anything else shows it.
        if (Utility.isEmpty(listBean.reply)) {
            recyclerview.setVisibility(View.GONE);
        } else {
            recyclerview.setVisibility(View.VISIBLE);
        }
    }

    public void setData(List<CourseCommentBean.ListBean> list) {
        // Rebinds all rows from the new list reference.
        this.list = list;
        notifyDataSetChanged();
    }
}
