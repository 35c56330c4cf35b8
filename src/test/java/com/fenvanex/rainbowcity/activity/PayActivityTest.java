/*
 * Exercises buying a course, from its page through the pay page and its two sheets. Coupons are
 * claimed through the API. `open` follows CourseDetilActivity's buy button, and `chooseCoupon` and
 * `payNow` drive PreferentialDialog1 and PayDialog, both found under the fragment tag "TAG".
 * Results are checked against the last Store order and the user's points. Each expected price is
 * the course price minus the chosen coupon, minus the points taken when the switch is on. Every
 * step waits for its lookup or sheet, since these answer asynchronously.
 */
package com.fenvanex.rainbowcity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvanex.rainbowcity.AppTestCase;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.dialog.PayDialog;
import com.fenvanex.rainbowcity.dialog.PreferentialDialog1;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** Seed user 7 (13900000007) holds 3000 points; 100 points take ¥1 off. */
public class PayActivityTest extends AppTestCase {

    private void claim(String... couponids) throws Exception {
        for (String id : couponids) {
            // One receive call is made per coupon id, in the order given.
            call(ChatApi.APP_RECEIVE_ADD, "couponid", id);
        }
    }

    /** The course page's buy button, then the pay page once both of its lookups have answered. */
    private PayActivity open(String courseid) {
        // The course id goes in as the "courseid" extra. The Intent started by the buy button is
        // then used to build PayActivity.
        CourseDetilActivity detail = Robolectric.buildActivity(CourseDetilActivity.class, new Intent().putExtra("courseid", courseid)).setup().get();
        waitFor(() -> detail.courseBean != null);
        detail.binding.textPay.performClick();
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // `open` returns only after `bean` is set and the coupon line reads something other than
        // 未使用优惠券. In these tests that line becomes a discount or 暂无可用优惠券.
        waitFor(() -> pay.bean != null && !"未使用优惠券".equals(text(pay.binding.textPreferential)));
        return pay;
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Picks the coupon in row `position` of PreferentialDialog1, or 不使用 when -1. */
    private static void chooseCoupon(PayActivity pay, int position) {
        pay.binding.textPreferential.performClick();
        waitFor(() -> pay.getSupportFragmentManager().findFragmentByTag("TAG") != null);
        PreferentialDialog1 dialog = (PreferentialDialog1) pay.getSupportFragmentManager().findFragmentByTag("TAG");
        // -1 taps `text_no`. Any other value selects that row and confirms with `text_pay`.
        // Waiting for the tag to disappear makes sure the next step acts on the page, not the
        // sheet.
        if (position < 0) {
            dialog.getView().findViewById(R.id.text_no).performClick();
        } else {
            row(dialog.recyclerView, position).performClick();
            dialog.getView().findViewById(R.id.text_pay).performClick();
        }
        waitFor(() -> pay.getSupportFragmentManager().findFragmentByTag("TAG") == null);
    }

    /** 立即支付, the method in row `method` of PayDialog, 确认支付. */
    private static PayDialog payNow(PayActivity pay, int method) {
        pay.binding.textPay.performClick();
        waitFor(() -> pay.getSupportFragmentManager().findFragmentByTag("TAG") != null);
        PayDialog dialog = (PayDialog) pay.getSupportFragmentManager().findFragmentByTag("TAG");
        waitFor(() -> dialog.adapter != null);
        // Row 0 is already the selected method (the tests get 微信支付 without a click), so only a
        // later row needs tapping.
        if (method > 0) {
            row(dialog.recyclerView, method).performClick();
        }
        dialog.text_pay.performClick();
        return dialog;
    }

    /**
     * `Store.orders` keeps placing order, so its last entry is the order the page just placed.
     */
    private Store.Order lastOrder() {
        List<Store.Order> orders = server.store().orders;
        return orders.get(orders.size() - 1);
    }

    @Test
    public void payPageShowsCourseCouponsAndPoints() throws Exception {
        login("13900000007");
        claim("1", "2", "3", "4", "5");
        PayActivity pay = open("1");
        assertEquals("零基础学Python", text(pay.binding.textName));
        assertEquals("¥99", text(pay.binding.textPrice));
        // 满100减20 needs ¥100 and the guitar coupon another course: 立减5, 满50减10 and the Python one remain
        assertEquals("3张可用", text(pay.binding.textQuan));
        assertEquals(View.VISIBLE, pay.binding.textQuan.getVisibility());
        // The seed user's 3000 points at 100 per ¥1 give the -¥30.00 shown.
        assertEquals("积分扣减  -¥30.00", text(pay.binding.textIntegral));
    }

    @Test
    public void choosingCouponAndPointsRecomputesPrice() throws Exception {
        login("13900000007");
        claim("1", "4");
        PayActivity pay = open("1");
        // With coupons 1 and 4 claimed, row 1 takes ¥30 off: 99 - 30 = 69. Points take another 30:
        // 39. Dropping the coupon while points stay on gives 99 - 30 = 69, and turning points off
        // restores 99.
        chooseCoupon(pay, 1);
        assertEquals("¥69.00", text(pay.binding.textPrice));
        assertEquals("- ¥30", text(pay.binding.textPreferential));
        pay.binding.textIntegral.performClick();
        assertEquals("¥39.00", text(pay.binding.textPrice));
        chooseCoupon(pay, -1);
        assertEquals("¥69.00", text(pay.binding.textPrice));
        assertEquals("未使用优惠券", text(pay.binding.textPreferential));
        pay.binding.textIntegral.performClick();
        assertEquals("¥99.00", text(pay.binding.textPrice));
    }

    @Test
    public void payNowPlacesUnpaidOrderAndOpensOrders() throws Exception {
        login("13900000007");
        claim("4");
        PayActivity pay = open("1");
        chooseCoupon(pay, 0);
        pay.binding.textIntegral.performClick();
        // Coupon 4 (row 0, -¥30) plus points gives 99 - 30 - 30 = 39.00. The order must record
        // coupon 4, method 1, points on and status 0, meaning unpaid.
        PayDialog dialog = payNow(pay, 0);
        assertEquals("微信支付", dialog.payInfo.name);
        waitFor(pay::isFinishing);
        assertEquals("下单成功,请尽快完成支付", ShadowToast.getTextOfLatestToast());
        Store.Order order = lastOrder();
        assertEquals("1/4/1/1/39.00/0", order.courseid + "/" + order.couponid + "/" + order.payid + "/" + order.is_integral + "/" + order.money + "/" + order.status);

        // After finishing, the pay page starts OrderActivity, where the new order heads the list
        // as 去支付.
        Intent next = shadowOf(pay).getNextStartedActivity();
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, next).setup().get();
        RecyclerView rv = orders.binding.recycleView;
        View item = row(rv, 0);
        assertEquals("去支付", text(item.findViewById(R.id.text_commint)));
        assertEquals("¥39.00", text(item.findViewById(R.id.text_price)));
        assertEquals(View.VISIBLE, item.findViewById(R.id.text_date).getVisibility());
    }

    /** What is sent follows the points switch, so the server's total is the one shown. */
    @Test
    public void orderTotalIsTheShownPrice() throws Exception {
        login("13900000007");
        // points on cover ¥19.90: settled without payment, 1990 points spent
        PayActivity pay = open("7");
        // Course 7 costs ¥19.90. The 3000 points cover it, spending 1990 and leaving 3000 - 1990 =
        // 1010, so the order is settled with status 1 and no payment.
        pay.binding.textIntegral.performClick();
        assertEquals("¥0.00", text(pay.binding.textPrice));
        payNow(pay, 0);
        waitFor(pay::isFinishing);
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1/1", lastOrder().status + "/" + lastOrder().is_integral);
        assertEquals(1010, server.store().user("7").integral);
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, shadowOf(pay).getNextStartedActivity()).setup().get();
        assertEquals("去评价", text(row(orders.binding.recycleView, 0).findViewById(R.id.text_commint)));

        // a coupon with points off: ¥49 - 5, paid by the second method
        claim("1");
        // A new pay page starts with points off, so course 2 at ¥49 less coupon 1's ¥5 gives 44,
        // and the points balance stays 1010.
        pay = open("2");
        chooseCoupon(pay, 0);
        assertEquals("¥44.00", text(pay.binding.textPrice));
        PayDialog dialog = payNow(pay, 1);
        assertEquals("支付宝", dialog.payInfo.name);
        waitFor(pay::isFinishing);
        assertEquals("2/0/44.00/0", lastOrder().payid + "/" + lastOrder().is_integral + "/" + lastOrder().money + "/" + lastOrder().status);
        assertEquals(1010, server.store().user("7").integral);
    }

    @Test
    public void noCouponsAndRefusedOrder() throws Exception {
        login("13900000007");
        PayActivity pay = open("7");
        // With no coupons, the line reads 暂无可用优惠券, the count is hidden, and tapping the line must
        // open no sheet.
        assertEquals("暂无可用优惠券", text(pay.binding.textPreferential));
        assertEquals(View.GONE, pay.binding.textQuan.getVisibility());
        pay.binding.textPreferential.performClick();
        waitFor(() -> true);
        assertNull(pay.getSupportFragmentManager().findFragmentByTag("TAG"));

        // bought meanwhile with points: the server refuses a second order
        call(ChatApi.APP_ORDER_API, "courseid", "7", "payid", "1", "is_integral", "1");
        int count = server.store().orders.size();
        payNow(pay, 0);
        waitFor(() -> "您已购买该课程".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(count, server.store().orders.size());
    }

    /** Turning the phone with the methods sheet open builds the page anew; 立即支付 then opens a new sheet. */
    @Test
    public void pageRecreatedWithSheetOpen() throws Exception {
        login("13900000007");
        // The controller wraps a second pay page built from the same Intent, so `recreate` can
        // rebuild it while the methods sheet is open.
        ActivityController<PayActivity> c = Robolectric.buildActivity(PayActivity.class, open("1").getIntent()).setup();
        waitFor(() -> c.get().bean != null);
        c.get().binding.textPay.performClick();
        waitFor(() -> c.get().getSupportFragmentManager().findFragmentByTag("TAG") != null);
        c.recreate();
        waitFor(() -> c.get().bean != null && c.get().getSupportFragmentManager().findFragmentByTag("TAG") == null);
        payNow(c.get(), 0);
        waitFor(c.get()::isFinishing);
        // Neither a coupon nor points were chosen on the rebuilt page, so the order is the full
        // 99.00 by method 1.
        assertEquals("1/99.00", lastOrder().payid + "/" + lastOrder().money);
    }
}
