/*
 * Lists claimable coupons in item_coupon_list rows with scope, an amount from limit, name, course
 * text and end time, plus a claim button whose text and colour follow isreceive. Tapping an
 * unclaimed coupon asks the owning PreferentialDialog to query it by id. The row does not change
 * its own state, so a new status appears only after the list is rebound.
 */
package com.fenvanex.rainbowcity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.bean.CouponBean;
import com.fenvanex.rainbowcity.dialog.PreferentialDialog;

import java.util.List;

public class CouponListAdapter extends AutoRVAdapter {

    public Context context;
    public List<CouponBean> list;
    public PreferentialDialog preferentialDialog;


    public CouponListAdapter(Context activity, List<CouponBean> list, PreferentialDialog preferentialDialog) {
        super(activity, list);
        this.context = activity;
        this.list = list;
        this.preferentialDialog = preferentialDialog;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_coupon_list;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CouponBean couponBean = list.get(position);

        if ("1".equals(couponBean.isall)) {
            holder.getTextView(R.id.text_type).setText("通用券");
        } else {
            holder.getTextView(R.id.text_type).setText("专用券");
        }

        holder.getTextView(R.id.text_price).setText("¥" + couponBean.limit);
        holder.getTextView(R.id.text_name).setText(couponBean.name);
        holder.getTextView(R.id.text_start).setText(couponBean.text_course);
        holder.getTextView(R.id.text_date).setText(couponBean.end_time);
        // isreceive "0" shows 点击领取 in #fe0000; any other value, including null, shows 已领取 in
        // #fa2947.
        if ("0".equals(couponBean.isreceive)) {
            holder.getTextView(R.id.text_lingque).setText("点击领取");
            holder.getTextView(R.id.text_lingque).setTextColor(Color.parseColor("#fe0000"));
        } else {
            holder.getTextView(R.id.text_lingque).setText("已领取");
            holder.getTextView(R.id.text_lingque).setTextColor(Color.parseColor("#fa2947"));
        }

        // line_view is drawn with a software layer instead of hardware acceleration, and this is
        // set again on every bind.
        holder.getView(R.id.line_view).setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        holder.getTextView(R.id.text_lingque).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isreceive is checked again at tap time, so claimed coupons ignore taps even
                // though the listener is always attached.
                if ("0".equals(couponBean.isreceive)) {
                    preferentialDialog.query(couponBean.id);
                }
            }
        });
    }
}
