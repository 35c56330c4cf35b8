/*
 * Binds CouponBean coupons into the same item layout as the usable-coupon list, but with the
 * bg_coupon1_shape background and an "已过期" label in a different red. The row fields follow the
 * same mapping: isall picks the type label, limit gives the ¥ amount, then name, course text and
 * end time; setData swaps the list and redraws.
 */
package com.fenvanex.rainbowcity.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.activity.MainActivity;
import com.fenvanex.rainbowcity.bean.CouponBean;

import java.util.List;

public class ProblemAbleAdapter1 extends AutoRVAdapter {

    public Context context;
    public List<CouponBean> list;

    public ProblemAbleAdapter1(Context context, List<CouponBean> list) {
        super(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_coupon_list;
    }

    @Override
    public void onBindViewHolder(ViewHolder helper, int position) {
        final CouponBean couponBean = list.get(position);
        // Only the exact string "1" in isall yields "通用券".
        if ("1".equals(couponBean.isall)) {
            helper.getTextView(R.id.text_type).setText("通用券");
        } else {
            helper.getTextView(R.id.text_type).setText("专用券");
        }
        helper.getTextView(R.id.text_price).setText("¥"+couponBean.limit);
        helper.getTextView(R.id.text_name).setText(couponBean.name);
        helper.getTextView(R.id.text_start).setText(couponBean.text_course);
        helper.getTextView(R.id.text_date).setText(couponBean.end_time);
        helper.getLinearLayout(R.id.ll_coupon).setBackgroundResource(R.drawable.bg_coupon1_shape);
        helper.getTextView(R.id.text_lingque).setText("已过期");
        helper.getTextView(R.id.text_lingque).setTextColor(Color.parseColor("#fa2947"));
        helper.getView(R.id.line_view).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The button keeps the same handler as the usable list: it opens MainActivity only when
        // soon is "0" and does nothing for any other value.
        helper.getTextView(R.id.text_lingque).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("0".equals(couponBean.soon)){
                    context.startActivity(new Intent(context, MainActivity.class));
                }

            }
        });
    }

    public void setData(List<CouponBean> list){
        this.list = list;
        notifyDataSetChanged();
    }
}
