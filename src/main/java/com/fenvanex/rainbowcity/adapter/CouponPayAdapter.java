/*
 * Shows the coupons offered at payment and marks the one the user picked. onBindViewHolder fills
 * each row from its CouponBean and compares the row index with pos to choose the selected or
 * unselected icon. setSelection stores the picked index and redraws every row, so the old choice
 * loses its mark. pos starts at -1, which no row index equals, so no row is marked until
 * setSelection is called.
 */
package com.fenvanex.rainbowcity.adapter;

import android.content.Context;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.bean.CouponBean;
import com.fenvanex.rainbowcity.dialog.PreferentialDialog1;

import java.util.List;

public class CouponPayAdapter extends AutoRVAdapter {

    public Context context;
    public List<CouponBean> list;
    public PreferentialDialog1 preferentialDialog;
    public int pos = -1;

    public CouponPayAdapter(Context context, List<CouponBean> list, PreferentialDialog1 preferentialDialog) {
        super(context, list);
        this.context = context;
        this.list = list;
        this.preferentialDialog = preferentialDialog;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_coupon_dialog;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CouponBean data = list.get(position);

        // "1".equals keeps a null isall from throwing; any value other than "1", null included,
        // shows the special-purpose coupon label.
        if ("1".equals(data.isall)){
            holder.getTextView(R.id.text_type).setText("通用券");
        }else {
            holder.getTextView(R.id.text_type).setText("专用券");
        }

        // The limit is shown after a yuan sign, so a limit of "50" reads "¥50".
        holder.getTextView(R.id.text_price).setText("¥" + data.limit);
        holder.getTextView(R.id.text_name).setText(data.name);
        holder.getTextView(R.id.text_start).setText(data.text_course);
        holder.getTextView(R.id.text_date).setText(data.end_time);

        if (pos == position){
            holder.getTextView(R.id.text_lingque).setCompoundDrawablesWithIntrinsicBounds(R.drawable.coupon_use_sel,0,0,0);
        }else {
            holder.getTextView(R.id.text_lingque).setCompoundDrawablesWithIntrinsicBounds(R.drawable.coupon_use_nor,0,0,0);
        }

    }

    public void setSelection(int position) {
        pos = position;
        // Every row is rebound so the row picked before also switches back to the unselected icon.
        notifyDataSetChanged();
    }
}
