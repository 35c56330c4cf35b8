/*
 * Lists MsgBean entries in item_msg rows, each showing its content and add_time; setData swaps in
 * a new list and rebinds every row.
 */
package com.fenvanex.rainbowcity.adapter;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.activity.MassageActivity;
import com.fenvanex.rainbowcity.bean.MsgBean;

import java.util.List;

public class MsgAdapter extends AutoRVAdapter {
    public MassageActivity activity;
    public List<MsgBean> list;

    public MsgAdapter(MassageActivity activity, List<MsgBean> list) {
        super(activity, list);
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MsgBean bean = list.get(position);
        holder.getTextView(R.id.content_tv).setText(bean.content);
        // add_time is shown exactly as stored, with no date formatting.
        holder.getTextView(R.id.time_tv).setText(bean.add_time);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_msg;
    }

    /**
     * Replaces the list that onBindViewHolder reads, then notifyDataSetChanged makes every visible
     * row rebind from it.
     */
    public void setData(List<MsgBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
