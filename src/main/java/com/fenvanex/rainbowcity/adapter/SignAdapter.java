/*
 * Lists SignInfo records, one row each with the description, the time added and the integral
 * value; setData swaps in a new list and redraws.
 */
package com.fenvanex.rainbowcity.adapter;

import android.content.Context;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.bean.SignInfo;

import java.util.List;

public class SignAdapter extends AutoRVAdapter {

    public Context context;
    public List<SignInfo> list;

    public SignAdapter(Context context, List<SignInfo> list) {
        super(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_sign;
    }

    @Override
    public void onBindViewHolder(ViewHolder helper, final int position) {
        SignInfo info = list.get(position);
        helper.getTextView(R.id.text_name).setText(info.des);
        helper.getTextView(R.id.text_date).setText(info.add_time);
        helper.getTextView(R.id.text_1_day).setText(info.integral);
    }

    /**
     * Replacing the reference and notifying redraws every row; no per-item diffing is done.
     */
    public void setData(List<SignInfo> list){
        this.list=list;
        notifyDataSetChanged();
    }
}
