/*
 * Shows coupons as item_coupon rows with a scope label and the coupon's text. The label depends
 * only on isall, and no click handling is attached.
 */
package com.fenvanex.rainbowcity.adapter;

import android.content.Context;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.bean.CouponBean;

import java.util.List;

public class CouponAdapter extends AutoRVAdapter {

    public Context context;
    public List<CouponBean> list;

    public CouponAdapter(Context activity, List<CouponBean> list) {
        super(activity, list);
        this.context = activity;
        this.list = list;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_coupon;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CouponBean couponBean = list.get(position);
        // Only isall "1" yields 通用券; any other value, including null, yields 专用券.
        if ("1".equals(couponBean.isall)) {
            holder.getTextView(R.id.text_name).setText("通用券");
        } else {
            holder.getTextView(R.id.text_name).setText("专用券");
        }
        holder.getTextView(R.id.text_type).setText(couponBean.text);
    }
}
