/*
 * Callback that delivers the coupon selected for a payment.
 */
package com.fenvanex.rainbowcity.listener;

import com.fenvanex.rainbowcity.bean.CouponBean;

public interface OnPayListener {
    void onOptionSuccess(CouponBean couponBean);
}
