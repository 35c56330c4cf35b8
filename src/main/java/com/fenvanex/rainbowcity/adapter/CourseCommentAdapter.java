/*
 * Binds a course's comments to rows, each showing text, nickname, star rating, avatar and date.
 * The nested reply list is only shown or hidden here, depending on whether the comment has a
 * reply; its contents are not filled. Avatar loads go through Glide tied to the owning fragment,
 * so they follow that fragment's lifecycle.
 */
package com.fenvanex.rainbowcity.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.bean.CourseCommentBean;
import com.fenvanex.rainbowcity.fragment.CommentFragment;
import com.fenvanex.rainbowcity.utils.Utility;

import java.util.List;

public class CourseCommentAdapter extends AutoRVAdapter {

    public CommentFragment commentFragment;
    public List<CourseCommentBean.ListBean> list;

    public CourseCommentAdapter(CommentFragment commentFragment, List<CourseCommentBean.ListBean> list) {
        // The base class gets the fragment's context, so the fragment must already be attached
        // when the adapter is built, or getContext returns null.
        super(commentFragment.getContext(), list);
        this.commentFragment = commentFragment;
        this.list = list;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_adult_course;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        
        CourseCommentBean.ListBean data = list.get(position);
        
        holder.getTextView(R.id.text_desc).setText(data.content);
        holder.getTextView(R.id.text_name).setText(data.user_nickname);
        // An empty star shows no stars; otherwise star must be number text because
        // Float.parseFloat throws on anything else.
        if (!Utility.isEmpty(data.star))
        holder.getRatingBar(R.id.rating_bar).setRating(Float.parseFloat(data.star));
        else
        holder.getRatingBar(R.id.rating_bar).setRating(0);

        // Passing the fragment to Glide ends pending loads when the fragment is destroyed.
        Glide.with(commentFragment).load(data.avatar).into(holder.getCircleImageView(R.id.head_iv));

        holder.getTextView(R.id.text_date).setText(data.add_time);
        RecyclerView recyclerView = holder.getRecyclerView(R.id.recyclerview);
        // An empty reply hides the reply list and takes it out of the layout, so it leaves no
        // blank space.
        if (Utility.isEmpty(data.reply)){
            recyclerView.setVisibility(View.GONE);
        }else {
            recyclerView.setVisibility(View.VISIBLE);
        }
        
    }

}
