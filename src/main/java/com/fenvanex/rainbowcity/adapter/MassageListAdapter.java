/*
 * Binds questions (AnskInfo) to item_massage_list rows. The asker's nickname and avatar come from
 * uinfo, alongside the date, the question text and, when one exists, the first reply. Tapping
 * rl_tab opens AnswerDetilActivity for that question, and setData replaces the list and refreshes
 * every row.
 */
package com.fenvanex.rainbowcity.adapter;

import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.activity.AnswerDetilActivity;
import com.fenvanex.rainbowcity.activity.AskListActivity;
import com.fenvanex.rainbowcity.bean.AnskInfo;
import com.fenvanex.rainbowcity.utils.Utility;

import java.util.List;

public class MassageListAdapter extends AutoRVAdapter {
    public AskListActivity activity;
    public List<AnskInfo> list;

    public MassageListAdapter(AskListActivity activity, List<AnskInfo> list) {
        super(activity, list);
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AnskInfo orderBean = list.get(position);
        // uinfo is dereferenced without a check, so every entry needs it filled.
        holder.getTextView(R.id.text_name).setText(orderBean.uinfo.user_nickname);
        holder.getTextView(R.id.text_date).setText(orderBean.add_time);
        holder.getTextView(R.id.text_desc).setText(orderBean.content);
        // Both branches set the visibility because rows are recycled; without the GONE branch, a
        // row with no reply could keep an earlier row's comment. Only reply.get(0) is shown, even
        // when several replies exist.
        if (!Utility.isEmpty(orderBean.reply)) {
            holder.getTextView(R.id.text_comment).setText(orderBean.reply.get(0).content);
            holder.getTextView(R.id.text_comment).setVisibility(View.VISIBLE);
        }else {
            holder.getTextView(R.id.text_comment).setVisibility(View.GONE);
        }

        Glide.with(activity).load(orderBean.uinfo.avatar_thumb).into(holder.getCircleImageView(R.id.image_iv));
        holder.getRelativeLayout(R.id.rl_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, AnswerDetilActivity.class);
                // The extra is keyed "id" and holds askid, not a reply id.
                intent.putExtra("id", orderBean.askid);
                activity.startActivity(intent);
            }
        });

    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_massage_list;
    }

    public void setData(List<AnskInfo> list) {
        this.list=list;
        notifyDataSetChanged();
    }
}
