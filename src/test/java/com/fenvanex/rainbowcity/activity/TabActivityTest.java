/*
 * Tests TabActivity for one subject and holds helpers that SearchActivityTest also uses. The test
 * narrows the list by typed words, clears it, refreshes, pages, and ends on a search with no
 * match. `addCourses` writes straight into the store. `idle` advances the main looper so the
 * refresh layout's animations finish. `loadMore` and `enter` stand in for a user scrolling to pull
 * up and pressing enter.
 */
package com.fenvanex.rainbowcity.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvanex.rainbowcity.AppTestCase;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Store;

public class TabActivityTest extends AppTestCase {

    /** Adds n free courses of the subject on the server, named name1..namen. */
    static void addCourses(String subject, String name, int n) {
        for (int i = 1; i <= n; i++) {
            // Each course takes a fresh id from `nextId()` and is free, with paytype "0".
            Store.Course c = new Store.Course();
            c.id = server.store().nextId();
            c.uid = "1";
            c.subjectid = subject;
            c.name = name + i;
            c.type = "1";
            c.sort = "1";
            c.paytype = "0";
            c.payval = "免费";
            server.store().courses.add(c);
        }
    }

    /** Lets the refresh layout's animations run. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Scrolls the list to its end and pulls up for more. */
    static void loadMore(RecyclerView list, SmartRefreshLayout layout) {
        // The list is scrolled to its last item before the pull, and the looper is advanced after
        // each step so the animation completes.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        layout.autoLoadMore();
        idle();
    }

    static void enter(EditText box, String text) {
        box.setText(text);
        // Only an ACTION_DOWN enter event is dispatched, and the screens in these tests search on
        // it.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void subjectCoursesNarrowRefreshAndPage() throws Exception {
        login("13900000007");
        // The twelve new courses join the subject's two seeded ones, 14 in all, which is what the
        // paging below expects.
        addCourses("1", "语文练习", 12);
        Intent in = new Intent().putExtra("id", "1").putExtra("name", "语文");
        TabActivity a = Robolectric.buildActivity(TabActivity.class, in).setup().get();
        assertEquals("语文", a.binding.include.titleTextTv.getText().toString());
        waitFor(() -> a.adapter.getItemCount() == 10);

        // load more brings the rest of the subject's 14 courses, each once
        loadMore(a.binding.recycleView, a.binding.refreshLayout);
        waitFor(() -> a.adapter.getItemCount() > 10);
        assertEquals(14, a.beanList.stream().map(b -> b.id).distinct().count());
        assertEquals(14, a.adapter.getItemCount());

        enter(a.binding.textMsg, "古诗");
        waitFor(() -> a.adapter.getItemCount() == 1);
        assertEquals("古诗词赏析", a.beanList.get(0).name);
        a.binding.recycleView.getChildAt(0).performClick();
        Intent course = shadowOf(a).getNextStartedActivity();
        assertEquals(CourseDetilActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(a.beanList.get(0).id, course.getStringExtra("courseid"));

        // Clearing the box reloads the unfiltered first page without pressing enter.
        a.binding.textMsg.setText("");
        waitFor(() -> a.adapter.getItemCount() == 10);

        addCourses("1", "新课", 1);
        idle();
        a.binding.refreshLayout.autoRefresh();
        idle();
        // After the refresh, the newly added course must be first in the list.
        waitFor(() -> "新课1".equals(a.beanList.get(0).name));

        enter(a.binding.textMsg, "没有这门课");
        waitFor(() -> a.binding.noDataView.getVisibility() == View.VISIBLE);
        assertEquals(0, a.adapter.getItemCount());
    }
}
