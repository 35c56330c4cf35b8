/*
 * Tests the order list. Each test places orders through the order API for a user with no orders of
 * its own, opens OrderActivity, and checks rows, row buttons, paging and the empty state against
 * the Store. `open` returns once the screen has settled either way. `rebind` lets a test put one
 * order's data into a row view that was first bound to another, as recycling does.
 */
package com.fenvanex.rainbowcity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvanex.rainbowcity.AppTestCase;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.adapter.OrderAdapter;
import com.fenvanex.rainbowcity.constant.ChatApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

public class OrderActivityTest extends AppTestCase {

    /**
     * There are fourteen course ids. Ordering them all gives 10 rows on page one and 4 on page
     * two.
     */
    private static final String[] PAID_COURSES = {"1", "2", "3", "6", "7", "8", "10", "12", "13", "14", "15", "19", "21", "22"};

    private void order(String courseid) throws Exception {
        // This sends no coupon and no points, so whether the order ends paid or unpaid depends on
        // the course's price.
        call(ChatApi.APP_ORDER_API, "courseid", courseid, "payid", "1");
    }

    /** Row from's view bound again to the item at to, as a list does when it recycles a row. */
    @SuppressWarnings("unchecked")
    public static View rebind(RecyclerView list, int from, int to) {
        // `row` is called first so that a holder exists at `from`;
        // `findViewHolderForAdapterPosition` gives null for a position that is not laid out. The
        // cast lets `bindViewHolder` accept the holder despite the adapter's wildcard type.
        row(list, from);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(from);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(holder, to);
        return holder.itemView;
    }

    private OrderActivity open() {
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // The wait takes either condition, because an empty account never gets rows and a
        // non-empty one never shows `noDataView`.
        waitFor(() -> activity.binding.recycleView.getAdapter().getItemCount() > 0 || activity.binding.noDataView.getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void ordersShowAndTheirButtonsWork() throws Exception {
        login("13911110001");
        // Course 1 is left unpaid at ¥99. Course 3, with coupon 6, comes to ¥0.00 and is settled.
        // The list is newest first, so the course-3 order is row 0.
        order("1");
        call(ChatApi.APP_RECEIVE_ADD, "couponid", "6");
        call(ChatApi.APP_ORDER_API, "courseid", "3", "couponid", "6", "payid", "1");
        OrderActivity activity = open();
        RecyclerView rv = activity.binding.recycleView;
        assertEquals(2, rv.getAdapter().getItemCount());

        View paid = row(rv, 0);
        assertEquals("英语口语30天", text(paid, R.id.text_name));
        assertEquals("¥0.00", text(paid, R.id.text_price));
        assertEquals("去评价", text(paid, R.id.text_commint));
        paid.findViewById(R.id.text_commint).performClick();
        AddCommentActivity comment = Robolectric.buildActivity(AddCommentActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("英语口语30天", comment.binding.textName.getText().toString());
        assertEquals("3", comment.orderBean.goods.get(0).id);

        // `Store.orders` keeps placing order, so index 1 is the second order placed, the one shown
        // in row 0.
        String orderno = server.store().orders.get(1).orderno;
        paid.findViewById(R.id.text_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(orderno, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        View unpaid = row(rv, 1);
        assertEquals("¥99.00", text(unpaid, R.id.text_price));
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.text_date).getVisibility());
        // A tap on the row body opens the course, passing its id as "courseid".
        unpaid.findViewById(R.id.ll_tab).performClick();
        assertEquals("1", shadowOf(activity).getNextStartedActivity().getStringExtra("courseid"));

        // 去支付 asks the server again: the unpaid order is placed anew, still unpaid, and the list reloads
        String before = server.store().orders.get(0).orderno;
        unpaid.findViewById(R.id.text_commint).performClick();
        waitFor(() -> "下单成功,请尽快完成支付".equals(ShadowToast.getTextOfLatestToast()));
        // After the repeat, the course-1 order sits at store index 1 with a new orderno and status
        // 0. The list must reload to show it in row 0 and still hold 2 rows.
        Store.Order again = server.store().orders.get(1);
        assertEquals("1/0", again.courseid + "/" + again.status);
        assertNotEquals(before, again.orderno);
        waitFor(() -> again.orderno.equals(((OrderAdapter) rv.getAdapter()).list.get(0).orderno));
        assertEquals(2, rv.getAdapter().getItemCount());
    }

    /** Load more keeps page one and adds page two; a page past the end keeps what is shown. */
    @Test
    public void loadMoreAppendsPages() throws Exception {
        login("13911110002");
        for (String id : PAID_COURSES) {
            order(id);
        }
        OrderActivity activity = open();
        RecyclerView rv = activity.binding.recycleView;
        assertEquals(10, rv.getAdapter().getItemCount());
        // Row 0 is the last course ordered, and after load more row 13 is the first. Row 0 being
        // unchanged shows that page two was appended, not swapped in.
        assertEquals("数据结构入门", text(row(rv, 0), R.id.text_name));

        activity.onLoadMore(activity.binding.refreshLayout);
        waitFor(() -> rv.getAdapter().getItemCount() == 14);
        assertEquals("零基础学Python", text(row(rv, 13), R.id.text_name));
        assertEquals("数据结构入门", text(row(rv, 0), R.id.text_name));

        activity.onLoadMore(activity.binding.refreshLayout);
        // A third page adds nothing, so the item count cannot signal that it has finished. The
        // test waits for the loading dialog to close instead, then checks that the list keeps 14
        // rows and is not replaced by `noDataView`.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(14, rv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.binding.refreshLayout.getVisibility());
    }

    /** A lapsed order bound into the row of an unpaid one: its 已取消 places no order. */
    @Test
    public void cancelledOrderInARecycledRowPlacesNoOrder() throws Exception {
        login("13911110004");
        order("1");
        order("2");
        // Status "2" makes the course-1 order lapsed. Newest first, row 0 holds the unpaid
        // course-2 order, and `rebind(rv, 0, 1)` binds the lapsed one into that same row view.
        server.store().orders.get(0).status = "2";
        RecyclerView rv = open().binding.recycleView;
        View cancelled = rebind(rv, 0, 1);
        assertEquals("已取消", text(cancelled, R.id.text_commint));
        cancelled.findViewById(R.id.text_commint).performClick();
        awaitReplies();
        // No toast and an unchanged store size both show that the tap reached the server with
        // nothing.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.store().orders.size());
    }

    @Test
    public void noOrdersShowsNoDataView() throws Exception {
        // This user has placed no orders, so the screen must show `noDataView` and hide the
        // refresh layout.
        login("13911110003");
        OrderActivity activity = open();
        assertEquals(View.VISIBLE, activity.binding.noDataView.getVisibility());
        assertEquals(View.GONE, activity.binding.refreshLayout.getVisibility());
    }
}
