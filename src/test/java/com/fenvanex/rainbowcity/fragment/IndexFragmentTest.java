/*
 * Robolectric tests of the home tab, IndexFragment. The helpers work together: page finds a
 * fragment of a given type on the main screen, changes taps a 换一批 button and checks that a new
 * batch of the same size replaced the list, next checks and returns the latest started intent, and
 * card picks the tappable part of the first tile. The first test shows cached home data while the
 * stub server is held, then the server's batches, then a refresh that picks up a new banner. The
 * second taps each home section and checks which screen opens with which extras.
 */
package com.fenvanex.rainbowcity.fragment;

import static com.fenvanex.rainbowcity.activity.OrderActivityTest.rebind;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvanex.rainbowcity.AppTestCase;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.activity.CommonWebViewActivity;
import com.fenvanex.rainbowcity.activity.CourseDetilActivity;
import com.fenvanex.rainbowcity.activity.CourseLableActivity;
import com.fenvanex.rainbowcity.activity.MainActivity;
import com.fenvanex.rainbowcity.activity.SearchActivity;
import com.fenvanex.rainbowcity.activity.TabActivity;
import com.fenvanex.rainbowcity.activity.TabActivityTest;
import com.fenvanex.rainbowcity.bean.HomeBean;
import com.fenvanex.rainbowcity.databinding.FragmentIndexBinding;
import com.fenvanex.rainbowcity.utils.SaveUtils;
import com.google.gson.Gson;

import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Store;

public class IndexFragmentTest extends AppTestCase {

    public static <T extends Fragment> T page(MainActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // A fragment of that type not being present fails the test, with the class as the message.
        throw new AssertionError(type);
    }

    /** A 换一批 tap brings another batch of the same size into its list. */
    private static void changes(View button, Supplier<List<?>> list) {
        List<?> before = list.get();
        button.performClick();
        // The wait compares by reference, so it ends only once the supplier yields a new list
        // object, not when the old list is changed in place.
        waitFor(() -> list.get() != before);
        assertEquals(before.size(), list.get().size());
        // Equal size alone does not prove a new batch, so the two lists are also compared as JSON.
        assertNotEquals(new Gson().toJson(before), new Gson().toJson(list.get()));
    }

    private static Intent next(MainActivity a, Class<?> screen) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static View card(RecyclerView list) {
        // Only the first laid-out child of the list is used; ll_tab is the view inside it that
        // takes the tap.
        return list.getChildAt(0).findViewById(R.id.ll_tab);
    }

    @Test
    public void cacheFirstThenServerBatchesAndRefresh() throws Exception {
        login("13900000007");
        // Cached subject and new-course data are saved before the screen opens, under names used
        // to tell cached content apart from the server's.
        SaveUtils.saveHomeBean(new Gson().fromJson("{\"subject\":[{\"id\":9,\"name\":\"缓存学科\"}]}", HomeBean.class));
        SaveUtils.saveNewBean(List.of(new Gson().fromJson("{\"id\":\"1\",\"name\":\"缓存课程\"}", HomeBean.NewBean.class)));
        MainActivity a;
        // the server answers nothing while its lock is held: what shows comes from the cache
        synchronized (server) {
            a = Robolectric.buildActivity(MainActivity.class).setup().get();
            IndexFragment f = page(a, IndexFragment.class);
            assertEquals("缓存学科", f.hotAdapter.list.get(0).name);
            assertEquals("缓存课程", f.newAdapter.list.get(0).name);
        }
        IndexFragment f = page(a, IndexFragment.class);
        FragmentIndexBinding v = FragmentIndexBinding.bind(f.getView());
        Store s = server.store();
        // The wait ends when the subject count matches the store and the new-course list no longer
        // starts with the cached course.
        waitFor(() -> f.hotAdapter.getItemCount() == s.subjects.size() && !"缓存课程".equals(f.newAdapter.list.get(0).name));
        assertEquals(s.banners.size(), v.banner.getRealCount());
        // Lecturers are the store's users of type "1", and the adult list is expected to be just
        // as long.
        assertEquals(s.users.stream().filter(u -> "1".equals(u.type)).count(), f.lecturerAdapter.getItemCount());
        assertEquals(f.lecturerAdapter.getItemCount(), f.adultAdapter.getItemCount());
        // Fixed batch sizes follow: three ranking pages, four new courses, four recent courses and
        // six recommended ones.
        assertEquals(3, f.mouthAdapter.getItemCount());
        assertEquals(4, f.newAdapter.getItemCount());
        assertEquals(4, f.recentAdapter.getItemCount());
        assertEquals(6, f.recommendAdapter.getItemCount());

        changes(v.textChange, () -> f.newAdapter.list);
        changes(v.textChange1, () -> f.recentAdapter.list);
        changes(v.textChangeRecommend, () -> f.recommendAdapter.list);

        Store.Item banner = new Store.Item();
        banner.title = "新活动";
        banner.url = "/appapi/page/detail?id=1";
        banner.image = "/media/img/banner1.png";
        s.banners.add(banner);
        // The refresh is started as a pull would start it; the banner count must then grow to the
        // store's size, one more than before.
        v.refreshLayout.autoRefresh();
        TabActivityTest.idle();
        waitFor(() -> v.banner.getRealCount() == s.banners.size());
    }

    @Test
    public void homeOpensItsPages() throws Exception {
        login("13900000007");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        IndexFragment f = page(a, IndexFragment.class);
        FragmentIndexBinding v = FragmentIndexBinding.bind(f.getView());
        // The taps below read homeBean and newAdapter, so both are waited for first.
        waitFor(() -> f.homeBean != null && f.newAdapter != null);
        HomeBean h = f.homeBean;

        ((RecyclerView) v.banner.getViewPager2().getChildAt(0)).getChildAt(0).performClick();
        Intent web = next(a, CommonWebViewActivity.class);
        assertEquals(h.silide.get(0).title, web.getStringExtra("title"));
        assertEquals(h.silide.get(0).url, web.getStringExtra("url"));

        // The second subject tile must pass subject 1's numeric id as a string, together with its
        // name.
        v.recycleView.getChildAt(1).performClick();
        Intent tab = next(a, TabActivity.class);
        assertEquals(String.valueOf(h.subject.get(1).id), tab.getStringExtra("id"));
        assertEquals(h.subject.get(1).name, tab.getStringExtra("name"));

        v.textSercher.performClick();
        next(a, SearchActivity.class);

        // Lecturer and talent tiles open CourseLableActivity, passing the person's id under the
        // courseid extra.
        card(v.recycleLecturer).performClick();
        assertEquals(h.teacher.get(0).id, next(a, CourseLableActivity.class).getStringExtra("courseid"));
        card(v.recycleHot).performClick();
        assertEquals(h.talent.get(0).id, next(a, CourseLableActivity.class).getStringExtra("courseid"));

        // Course tiles open CourseDetilActivity, and each id is checked against the adapter's
        // current list, the list the tiles actually show.
        card(v.recycleNew).performClick();
        assertEquals(f.newAdapter.list.get(0).id, next(a, CourseDetilActivity.class).getStringExtra("courseid"));
        card(v.recycleRecent).performClick();
        assertEquals(f.recentAdapter.list.get(0).id, next(a, CourseDetilActivity.class).getStringExtra("courseid"));
        v.recycleRecommend.getChildAt(0).performClick();
        assertEquals(f.recommendAdapter.list.get(0).id, next(a, CourseDetilActivity.class).getStringExtra("courseid"));
        // the second ranking (专栏榜), its first row
        v.recycleMouth.scrollToPosition(1);
        TabActivityTest.idle();
        ((RecyclerView) v.recycleMouth.getLayoutManager().findViewByPosition(1).findViewById(R.id.recyclerview)).getChildAt(0).performClick();
        // Ranking page 1 shows the special list, so its first inner row opens special[0].
        assertEquals(h.special.get(0).id, next(a, CourseDetilActivity.class).getStringExtra("courseid"));

        // a new course without a lessons value, in a row that showed a price, shows none
        f.newAdapter.list.get(1).lessons = "";
        // Only the lessons value is emptied, and the rebound row's price text must then be the
        // empty string.
        assertEquals("", text(rebind(v.recycleNew, 0, 1), R.id.text_monery));

        // a 换一批 that brings no courses leaves the shown tiles, and a tap still opens the tile's course
        String shown = f.recommendAdapter.list.get(0).id;
        server.store().courses.clear();
        v.textChangeRecommend.performClick();
        // With no courses stored, the 换一批 reply is empty; recommendBeans empties, but the
        // adapter's list keeps the earlier tiles.
        waitFor(() -> f.recommendBeans.isEmpty());
        v.recycleRecommend.getChildAt(0).performClick();
        // The tap still opens the first tile's earlier course, showing the adapter never took the
        // empty batch.
        assertEquals(shown, next(a, CourseDetilActivity.class).getStringExtra("courseid"));
    }
}
