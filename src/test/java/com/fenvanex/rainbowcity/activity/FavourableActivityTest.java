/*
 * Checks the coupon screen, FavourableActivity, with its usable and unusable tabs, reached from
 * the first menu row of the Mine page. Coupons are claimed through the stub server before the
 * screen is built, so the lists load what the store holds. One coupon is spent on an order to move
 * it to the unusable tab. The second test adds twelve coupons to the store to check paging, then
 * an empty unusable tab.
 */
package com.fenvanex.rainbowcity.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvanex.rainbowcity.AppTestCase;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.fragment.FavourFragment;
import com.fenvanex.rainbowcity.fragment.FavourUnFragment;
import com.fenvanex.rainbowcity.fragment.MineFragment;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

public class FavourableActivityTest extends AppTestCase {

    /**
     * One claim call per id, in the order given.
     */
    private void claim(String... couponids) throws Exception {
        for (String id : couponids) {
            call(ChatApi.APP_RECEIVE_ADD, "couponid", id);
        }
    }

    private static RecyclerView list(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    @Test
    public void couponsFromMineInTwoTabs() throws Exception {
        login("13900000007");
        claim("1", "2", "6");
        // the whole-price coupon buys its course: used, so no longer usable
        call(ChatApi.APP_ORDER_API, "courseid", "3", "couponid", "6", "payid", "1", "is_integral", "0");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Page 4 is the Mine tab. Its menu adapter is set only after loading, hence the wait.
        main.binding.mViewPager.setCurrentItem(4);
        RecyclerView menu = list(fragment(main, MineFragment.class), R.id.recyclerview);
        waitFor(() -> menu.getAdapter() != null);
        row(menu, 0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        FavourableActivity activity = Robolectric.buildActivity(FavourableActivity.class, next).setup().get();

        FavourFragment usable = fragment(activity, FavourFragment.class);
        // Two of the three claimed coupons remain usable after one was spent.
        waitFor(() -> usable.adapter.getItemCount() == 2);
        RecyclerView rv = list(usable, R.id.recycle_view);
        assertEquals("满50减10", text(row(rv, 0), R.id.text_name));
        assertEquals("去使用", text(row(rv, 1), R.id.text_lingque));
        row(rv, 1).findViewById(R.id.text_lingque).performClick();
        // The use button takes the user back to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        View tab = activity.binding.mTabLayout.getTitleView(1);
        // The title view takes no clicks itself, so the loop climbs its parents until it reaches
        // the view that does.
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        FavourUnFragment unusable = fragment(activity, FavourUnFragment.class);
        waitFor(() -> unusable.adapter.getItemCount() == 1);
        View used = row(list(unusable, R.id.recycle_view), 0);
        assertEquals("口语课程全免券", text(used, R.id.text_name));
        // The spent coupon is listed in the unusable tab under the 已过期 label.
        assertEquals("已过期", text(used, R.id.text_lingque));
    }

    /** Load more keeps page one and adds page two; an empty tab shows the no-data view. */
    @Test
    public void couponPagesAndEmptyTab() throws Exception {
        login("13911110005");
        // Twelve coupons are added to the store and claimed, each ending 30 days from today so
        // they count as usable. Ids run from "901" for i = 1 to "9012" for i = 12.
        for (int i = 1; i <= 12; i++) {
            Store.Coupon c = new Store.Coupon();
            c.id = "90" + i;
            c.name = "测试券" + i;
            c.limit = "1";
            c.end_time = LocalDate.now().plusDays(30).toString();
            server.store().coupons.add(c);
            claim(c.id);
        }
        FavourableActivity activity = Robolectric.buildActivity(FavourableActivity.class).setup().get();
        FavourFragment usable = fragment(activity, FavourFragment.class);
        // The first page holds 10 coupons, leaving 2 of the 12 for page two.
        waitFor(() -> usable.adapter.getItemCount() == 10);
        // Asks for page two directly, with null in place of the refresh layout.
        usable.onLoadMore(null);
        waitFor(() -> usable.adapter.getItemCount() == 12);
        RecyclerView rv = list(usable, R.id.recycle_view);
        // The list is newest first. 测试券12, the last claimed, is row 0; 测试券1 is row 11, at the end
        // of page two.
        assertEquals("测试券1", text(row(rv, 11), R.id.text_name));
        assertEquals("测试券12", text(row(rv, 0), R.id.text_name));

        activity.binding.mViewPager.setCurrentItem(1);
        FavourUnFragment unusable = fragment(activity, FavourUnFragment.class);
        // The unusable tab shows a dialog while it fetches; once that dialog is hidden the reply
        // has been handled.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, unusable.getView().findViewById(R.id.noDataView).getVisibility());
    }
}
