/*
 * Binds comments on an answer into item_comment rows for AnswerDetilActivity, each with author,
 * avatar, time, text, a role tag and any nested replies listed by CommentListAdapter. Tapping
 * text_pl asks the activity to open reply input for that comment, and tapping text_cn asks it to
 * adopt the comment by id. The isFrist field carries state from one bind to the next and decides
 * whether the adopt action may show.
 */
package com.fenvanex.rainbowcity.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.activity.AnswerDetilActivity;
import com.fenvanex.rainbowcity.bean.ConmmentBean;
import com.fenvanex.rainbowcity.bean.ReplyBean;
import com.fenvanex.rainbowcity.utils.FastJsonBean;
import com.fenvanex.rainbowcity.utils.SaveUtils;
import com.fenvanex.rainbowcity.utils.Utility;

import java.util.List;

public class CommentAdapter extends AutoRVAdapter {

    /**
     * This is set once any adopted comment is bound and is never reset here. Every row bound after
     * that, at any position, hides the adopt action.
     */
    public boolean isFrist=false;
    public AnswerDetilActivity context;
    public List<ConmmentBean> list;

    public CommentAdapter(AnswerDetilActivity activity, List<ConmmentBean> list) {
        super(activity, list);
        this.context = activity;
        this.list = list;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_comment;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ConmmentBean conmmentBean = list.get(position);
        holder.getTextView(R.id.text_name).setText(conmmentBean.uinfo.user_nickname);
        Glide.with(context).load(conmmentBean.uinfo.avatar).into(holder.getCircleImageView(R.id.head_iv));
        holder.getTextView(R.id.text_date).setText(conmmentBean.add_time);
        holder.getTextView(R.id.text_desc).setText(conmmentBean.content);
        // isauthor is compared as the string "1", while is_teacher is an int compared with 1. The
        // author tag wins when both hold.
        if (("1").equals(conmmentBean.isauthor)) {
            holder.getTextView(R.id.text_type).setText("(题主)");
        } else if (conmmentBean.is_teacher == 1) {
            holder.getTextView(R.id.text_type).setText("(讲师)");
        } else {
            holder.getTextView(R.id.text_type).setText("(学员)");
        }

        if (("1").equals(conmmentBean.isadopt)) {
            holder.getImageView(R.id.img_cainai).setVisibility(View.VISIBLE);
            isFrist=true;
        } else {
            holder.getImageView(R.id.img_cainai).setVisibility(View.GONE);
        }

        // once an answer has been adopted, the adopt action stays hidden
        if (isFrist) {
            holder.getTextView(R.id.text_cn).setVisibility(View.GONE);
        } else {
            // The action shows only to the user whose id equals the comment's touid. This needs a
            // saved user and a non-null touid, otherwise the call throws NullPointerException.
            if (conmmentBean.touid.equals(SaveUtils.getUserBean().id)) {
                holder.getTextView(R.id.text_cn).setVisibility(View.VISIBLE);
            } else {
                holder.getTextView(R.id.text_cn).setVisibility(View.GONE);
            }
        }

        holder.getTextView(R.id.text_pl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.showInput(conmmentBean);
            }
        });
        holder.getTextView(R.id.text_cn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.getAdoptAnswer(conmmentBean.id);
            }
        });

        RecyclerView recyclerView = holder.getRecyclerView(R.id.recyclerview);
        if (!Utility.isEmpty(conmmentBean.reply)) {
            // reply is parsed by FastJsonBean.getReplyBean. The nested list is shown only when
            // parsing yields at least one reply, and a fresh LinearLayoutManager and adapter are
            // set on each bind.
            List<ReplyBean> list = FastJsonBean.getReplyBean(conmmentBean.reply);
            if (!Utility.isEmpty(list)) {
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                CommentListAdapter commentListAdapter = new CommentListAdapter(context, list);
                recyclerView.setAdapter(commentListAdapter);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }
}
