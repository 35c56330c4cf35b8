/*
 * Tests for the favourites page (CollectActivity) and the follows page (FlowActivity). Each test
 * seeds the signed-in user's data on the stub server with more items than one page holds, waits
 * for a first page of 10 rows, and calls onLoadMore for the rest. It then checks that the names
 * are in newest-first order, and cancels one row to check that both the server store and the list
 * drop it. Finally it taps a row and checks the started intent's target and id. The shown helper
 * turns the bound rows into names so that whole lists can be compared with one assertEquals.
 */
package com.fenvanex.rainbowcity.activity;

import static com.fenvanex.rainbowcity.activity.OrderActivityTest.rebind;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvanex.rainbowcity.AppTestCase;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.adapter.CollectAdapter;
import com.fenvanex.rainbowcity.constant.ChatApi;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Store;

/** Favourites and follows: the two paged lists of the 我的 tab. */
public class CollectActivityTest extends AppTestCase {

    /** The names the list shows, every row laid out and bound. */
    private static List<String> shown(RecyclerView list) {
        // Names are collected in adapter position order, from 0 up to the adapter's count and not
        // the visible child count, so the result lines up with the expected newest-first list.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(list, i).findViewById(R.id.text_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void favouritesPageCancelAndOpen() throws Exception {
        String uid = login("13900000041").id;
        List<String> newest = new ArrayList<>();
        // Prepending each name makes newest run opposite to favouriting order, for example courses
        // index 11, 10, …, 0, which is the order a newest-first list shows.
        for (int i = 0; i < 12; i++) {
            Store.Course c = server.store().courses.get(i);
            // Favourites are made through the app's own collect API (type "1" with a courseid), so
            // the store holds them exactly as the app would have made them.
            call(ChatApi.APP_COLLECT_SET, "type", "1", "courseid", c.id);
            newest.add(0, c.name);
        }
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        RecyclerView list = collect.binding.recycleView;
        // The first page holds 10 of the 12 favourites, and one load-more brings the remaining 2.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        collect.onLoadMore(collect.binding.refreshLayout);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(newest, shown(list));
        // A further load finds nothing new; after loading stops, the 12 names must be unchanged
        // and the empty view hidden, so an empty page neither clears nor repeats rows.
        collect.onLoadMore(collect.binding.refreshLayout);
        waitFor(() -> !collect.binding.refreshLayout.isLoading());
        assertEquals(newest, shown(list));
        assertEquals(View.GONE, collect.binding.noDataView.getVisibility());

        // Row 0 is the newest favourite, courses index 11, which is why that course's id is the
        // one expected to leave the store.
        row(list, 0).findViewById(R.id.text_cancle).performClick();
        String gone = server.store().courses.get(11).id;
        // The server-side removal is awaited first, then the list's reload; 11 favourites remain
        // but one page shows 10, namely positions 1 to 10 of newest.
        waitFor(() -> !server.store().collects.contains(uid + "/" + gone));
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(newest.subList(1, 11), shown(list));

        // After the cancel, row 0 is courses index 10, so that is the courseid the detail intent
        // must carry.
        row(list, 0).findViewById(R.id.ll_tab).performClick();
        Intent intent = shadowOf(collect).getNextStartedActivity();
        assertEquals(CourseDetilActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(server.store().courses.get(10).id, intent.getStringExtra("courseid"));

        // a favourite without a lessons value, in a row that showed a price, shows none
        ((CollectAdapter) list.getAdapter()).list.get(1).lessons = "";
        assertEquals("", text(rebind(list, 0, 1), R.id.text_monery));
    }

    @Test
    public void followsPageUnfollowAndOpen() throws Exception {
        String uid = login("13900000042").id;
        List<String> newest = new ArrayList<>();
        // Teachers and follows go straight into the store, using the same "uid/targetId" key form
        // as collects. There are 11 of them, one more than a page holds.
        for (int i = 0; i < 11; i++) {
            Store.User t = new Store.User();
            t.id = server.store().nextId();
            t.user_nickname = "老师" + i;
            server.store().users.add(t);
            server.store().follows.add(uid + "/" + t.id);
            // Prepending gives newest-first order, so 老师10 comes first and 老师0 last.
            newest.add(0, t.user_nickname);
        }
        FlowActivity flow = Robolectric.buildActivity(FlowActivity.class).setup().get();
        RecyclerView list = flow.binding.recycleView;
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        flow.onLoadMore(flow.binding.refreshLayout);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertEquals(newest, shown(list));

        // Row 1 is 老师9, the second-to-last user added, hence users.size() - 2 below. This holds
        // only while no other user is appended after the seeding loop.
        row(list, 1).findViewById(R.id.text_cancle).performClick();
        String gone = server.store().users.get(server.store().users.size() - 2).id;
        waitFor(() -> !server.store().follows.contains(uid + "/" + gone));
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // After the unfollow, 10 follows remain, which fit one page, so the expected list is
        // newest with index 1 removed.
        List<String> left = new ArrayList<>(newest);
        left.remove(1);
        assertEquals(left, shown(list));

        // Row 0 is 老师10, the last user added. Its id travels under the "courseid" extra even
        // though the target is a teacher page.
        row(list, 0).findViewById(R.id.ll_tab).performClick();
        Intent intent = shadowOf(flow).getNextStartedActivity();
        assertEquals(CourseLableActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(server.store().users.get(server.store().users.size() - 1).id, intent.getStringExtra("courseid"));
        CourseLableActivity teacher = Robolectric.buildActivity(CourseLableActivity.class, intent).setup().get();
        // The follow for 老师10 is still in the store, so the teacher page must come to show the
        // followed state once its data loads.
        waitFor(() -> "已关注".equals(teacher.binding.textFlow.getText().toString()));
        assertEquals("老师10", teacher.binding.textName.getText().toString());
    }
}
