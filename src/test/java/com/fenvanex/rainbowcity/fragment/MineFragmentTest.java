/*
 * Robolectric tests of the 我的 tab, MineFragment, against the stub server's user and application
 * records. tab shows the fragment by moving the pager to page 4, and mine also waits until the
 * profile and application status are in. The private helpers tap a menu row, read the next started
 * intent and read a text view. The tests cover the saved-then-server profile, the badge that
 * follows the application's status, where each entry and menu row leads, and the settings screen
 * with logout.
 */
package com.fenvanex.rainbowcity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvanex.rainbowcity.AppTestCase;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.activity.AboutActivity;
import com.fenvanex.rainbowcity.activity.ApplyActivity;
import com.fenvanex.rainbowcity.activity.BingActivity;
import com.fenvanex.rainbowcity.activity.ChatActivity;
import com.fenvanex.rainbowcity.activity.CollectActivity;
import com.fenvanex.rainbowcity.activity.CommonWebViewActivity;
import com.fenvanex.rainbowcity.activity.FavourableActivity;
import com.fenvanex.rainbowcity.activity.FlowActivity;
import com.fenvanex.rainbowcity.activity.LoginActivity;
import com.fenvanex.rainbowcity.activity.MainActivity;
import com.fenvanex.rainbowcity.activity.MassageListActivity;
import com.fenvanex.rainbowcity.activity.OrderActivity;
import com.fenvanex.rainbowcity.activity.SetActivity;
import com.fenvanex.rainbowcity.activity.UserActivity;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.utils.SaveUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

public class MineFragmentTest extends AppTestCase {

    /** The main screen's 我的 tab, shown. */
    public static MineFragment tab(MainActivity main) {
        main.binding.mViewPager.setCurrentItem(4);
        return fragment(main, MineFragment.class);
    }

    /** The 我的 tab once the server's profile and application status have arrived. */
    public static MineFragment mine(MainActivity main) {
        MineFragment mine = tab(main);
        // Both fields must be set before the menu rows or the badge are read.
        waitFor(() -> mine.mineAdapter != null && mine.status != null);
        return mine;
    }

    /** Taps row i of the menu. */
    private static void row(MineFragment mine, int i) {
        // Looks up the menu list's row through the inherited row lookup and taps the view it
        // returns.
        row((RecyclerView) mine.getView().findViewById(R.id.recyclerview), i).performClick();
    }

    private static Intent next(Activity activity) {
        // Robolectric gives null when nothing has been started since the last read, which
        // badgeFollowsTheApplicationStatus relies on.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(MineFragment mine, int id) {
        return ((TextView) mine.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void showsSavedProfileThenServersAndBadge() throws Exception {
        String id = login("13900000011").id;
        Store.User user = server.store().user(id);
        // The server record changes after login, so the name first shown comes from the saved
        // profile, 用户 plus the phone's last four digits, and the new name appears only once the
        // server answers.
        user.user_nickname = "小彩虹";
        user.integral = 30;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragment mine = tab(main);
        assertEquals("用户0011", text(mine, R.id.text_name));
        waitFor(() -> mine.mineAdapter != null && mine.status != null);
        assertEquals("小彩虹", text(mine, R.id.text_name));
        assertEquals("ID: " + id, text(mine, R.id.text_date));
        // The integral set to 30 on the server ends up in the saved UserBean as the string "30".
        assertEquals("30", SaveUtils.getUserBean().integral);
        // Seven menu rows; row 2 is 联系客服, the row that opens ChatActivity in
        // entriesOpenTheirScreens.
        assertEquals(7, mine.mineAdapter.getItemCount());
        assertEquals("联系客服", mine.mineAdapter.list.get(2).name);
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.image_round).getVisibility());
        // For this user, with no application record added, the badge is shown and tapping it opens
        // ApplyActivity.
        mine.getView().findViewById(R.id.image_round).performClick();
        assertEquals(ApplyActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void badgeFollowsTheApplicationStatus() throws Exception {
        String id = login("13900000012").id;
        Store.Apply apply = new Store.Apply();
        apply.uid = id;
        apply.status = "0";
        server.store().applies.add(apply);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MineFragment mine = mine(controller.get());
        View badge = mine.getView().findViewById(R.id.image_round);
        // Status "0" means the application is pending: the tap shows a waiting toast and starts
        // nothing, so next returns null.
        badge.performClick();
        assertEquals("申请中,请耐心等待...", ShadowToast.getTextOfLatestToast());
        assertNull(next(controller.get()));

        apply.status = "2";
        // Pausing and resuming fetches the status again; with "2" the badge opens ApplyActivity
        // once more.
        controller.pause().resume();
        waitFor(() -> "2".equals(mine.status));
        badge.performClick();
        assertEquals(ApplyActivity.class.getName(), next(controller.get()).getComponent().getClassName());

        apply.status = "1";
        controller.pause().resume();
        // Status "1" hides the badge altogether.
        waitFor(() -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        login("13900000013");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragment mine = mine(main);
        int[] ids = {R.id.head_iv, R.id.text_order, R.id.text_coll,
                R.id.text_foll, R.id.text_msg};
        // ids and screens pair up by index: each view tap must start the screen at the same
        // position.
        Class<?>[] screens = {UserActivity.class, OrderActivity.class, CollectActivity.class, FlowActivity.class, MassageListActivity.class};
        for (int i = 0; i < ids.length; i++) {
            mine.getView().findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), next(main).getComponent().getClassName());
        }
        Class<?>[] rows = {FavourableActivity.class, AboutActivity.class, ChatActivity.class, CommonWebViewActivity.class,
                CommonWebViewActivity.class, CommonWebViewActivity.class, SetActivity.class};
        // Only rows 3 and 5 have their pages fetched and titles checked; row 4 also opens
        // CommonWebViewActivity, but its page is not checked.
        String[] pages = {null, null, null, "帮助中心", null, "隐私政策", null};
        for (int i = 0; i < rows.length; i++) {
            row(mine, i);
            Intent intent = next(main);
            assertEquals(rows[i].getName(), intent.getComponent().getClassName());
            if (pages[i] != null) {
                String url = intent.getStringExtra("url");
                assertTrue(url, url.startsWith(ChatApi.BASE_URL));
                // A blocking OkHttp call fetches the page the web screen would load, and its HTML
                // title must name the expected page.
                String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
                assertTrue(page, page.contains("<title>" + pages[i] + "</title>"));
            }
        }
    }

    @Test
    public void settingsShowVersionOpenBindingsAndLogOut() throws Exception {
        login("13900000014");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Row 6, the last of seven, opens SetActivity, which is then built from that intent.
        row(mine(main), 6);
        SetActivity set = Robolectric.buildActivity(SetActivity.class, next(main)).setup().get();
        assertEquals("1.0.3", set.binding.textVersion.getText().toString());
        set.binding.textBing.performClick();
        assertEquals(BingActivity.class.getName(), next(set).getComponent().getClassName());
        // Logging out clears both saved user records and finishes the settings and main screens.
        // The LoginActivity start is read from the application, not from either activity.
        set.binding.textOut.performClick();
        assertNull(SaveUtils.getUserBean());
        assertNull(SaveUtils.getUserListBean());
        assertTrue(set.isFinishing() && main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(set.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // another phone signs in: 我的 shows that user from the start, never the previous one
        login("13900000015");
        // The new main screen is built after the second login, and its tab shows the new user's
        // saved name as soon as it opens.
        assertEquals("用户0015", text(tab(Robolectric.buildActivity(MainActivity.class).setup().get()), R.id.text_name));
    }
}
