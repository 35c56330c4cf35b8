/*
 * Binds OrderBean orders into recycler rows and ties each row's action button to the order's
 * status: "0" offers payment through the hosting OrderActivity with an optional countdown, "1"
 * opens the comment screen, and any other status shows a cancelled label with no action. Every row
 * also opens the first good's course detail and can copy the order number to the clipboard. The
 * first entry in goods supplies the picture, name, lesson text and course id.
 */
package com.fenvanex.rainbowcity.adapter;

import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.activity.AddCommentActivity;
import com.fenvanex.rainbowcity.activity.CourseDetilActivity;
import com.fenvanex.rainbowcity.activity.OrderActivity;
import com.fenvanex.rainbowcity.bean.OrderBean;
import com.fenvanex.rainbowcity.utils.ClipboardUtils;
import com.fenvanex.rainbowcity.utils.ToastUtil;
import com.fenvanex.rainbowcity.utils.Utility;

import java.util.List;

public class OrderAdapter extends AutoRVAdapter {

    public OrderActivity activity;
    public List<OrderBean> list;

    /**
     * Taking OrderActivity rather than a plain context lets the pay button call activity.pay
     * directly.
     */
    public OrderAdapter(OrderActivity context, List<OrderBean> list) {
        super(context, list);
        activity = context;
        this.list = list;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_order;
    }

    @Override
    public void onBindViewHolder(ViewHolder helper, final int position) {
        final OrderBean orderBean = list.get(position);
        helper.getTextView(R.id.text_order).setText("订单编号:" + orderBean.orderno);
        // goods must hold at least one entry; an empty list makes get(0) throw
        // IndexOutOfBoundsException while binding.
        Glide.with(activity).load(orderBean.goods.get(0).thumb).into(helper.getRoundImageView(R.id.image_round));
        helper.getTextView(R.id.text_name).setText(orderBean.goods.get(0).name);
        helper.getTextView(R.id.text_time).setText(orderBean.goods.get(0).lesson);
        helper.getTextView(R.id.text_price).setText("¥"+orderBean.money);
        helper.getTextView(R.id.text_create).setText(orderBean.add_time);
        if ("0".equals(orderBean.status)) {
            helper.getTextView(R.id.text_commint).setText("去支付");
            if (!Utility.isEmpty(orderBean.paytime)){
                // paytime must be a decimal integer string; a value such as "1800" starts the
                // countdown with 1800, while non-numeric text throws NumberFormatException.
                helper.getCountDownView(R.id.text_date).start(Integer.parseInt(orderBean.paytime));
                // While counting down, the countdown view takes the place of the creation time;
                // each branch sets both visibilities because a recycled row may carry the other
                // state.
                helper.getCountDownView(R.id.text_date).setVisibility(View.VISIBLE);
                helper.getTextView(R.id.text_create).setVisibility(View.GONE);
            } else {
                helper.getCountDownView(R.id.text_date).setVisibility(View.GONE);
                helper.getTextView(R.id.text_create).setVisibility(View.VISIBLE);
            }
            helper.getTextView(R.id.text_commint).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.pay(orderBean);
                }
            });

        } else if ("1".equals(orderBean.status)) {
            helper.getCountDownView(R.id.text_date).setVisibility(View.GONE);
            helper.getTextView(R.id.text_create).setVisibility(View.VISIBLE);
            helper.getTextView(R.id.text_commint).setText("去评价");
            helper.getTextView(R.id.text_commint).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, AddCommentActivity.class);
                    // The whole OrderBean goes into the intent, which requires OrderBean to be
                    // Serializable or Parcelable.
                    intent.putExtra("orderBean",orderBean);
                    activity.startActivity(intent);
                }
            });
        } else {
            helper.getTextView(R.id.text_create).setVisibility(View.VISIBLE);
            helper.getCountDownView(R.id.text_date).setVisibility(View.GONE);
            helper.getTextView(R.id.text_commint).setText("已取消");
            // Removing the listener stops a recycled row from keeping a pay or comment action from
            // its earlier order.
            helper.getTextView(R.id.text_commint).setOnClickListener(null);

        }
        helper.getShadowLayout(R.id.ll_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CourseDetilActivity.class);
                intent.putExtra("courseid", orderBean.goods.get(0).id);
                activity.startActivity(intent);
            }
        });
        helper.getTextView(R.id.text_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardUtils.copy(orderBean.orderno);
                ToastUtil.showToast("复制成功");
            }
        });
    }

    public void setData(List<OrderBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
