/*
 * Renders the replies under one comment as item_recent_comment rows, each with a role tag, the
 * replier's nickname and the reply text.
 */
package com.fenvanex.rainbowcity.adapter;

import android.content.Context;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.bean.ReplyBean;

import java.util.List;

public class CommentListAdapter extends AutoRVAdapter {

    public Context context;
    public List<ReplyBean> list;

    public CommentListAdapter(Context activity, List<ReplyBean> list) {
        super(activity, list);
        this.context = activity;
        this.list = list;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_recent_comment;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ReplyBean replyBean = list.get(position);
        // The author tag takes priority: isauthor "1" gives "(题主): " even when is_teacher is 1.
        // Otherwise is_teacher 1 gives "(讲师): ", and anything else gives "(学员): ".
        if (("1").equals(replyBean.isauthor)) {
            holder.getTextView(R.id.text_stats).setText("(题主): ");
        } else if (replyBean.is_teacher == 1) {
            holder.getTextView(R.id.text_stats).setText("(讲师): ");
        } else {
            holder.getTextView(R.id.text_stats).setText("(学员): ");
        }
        holder.getTextView(R.id.text_name).setText(replyBean.uinfo.user_nickname);
        holder.getTextView(R.id.text_desc).setText(replyBean.content);
    }
}
