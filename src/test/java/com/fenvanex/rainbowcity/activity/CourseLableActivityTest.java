/*
 * Drives the teacher page, CourseLableActivity, against the stub server. It is opened once from a
 * course bean and once from a teacher id. Each time it checks the name and follow label, toggles
 * the follow and reads the server's follow set, then switches the sort tabs and checks each list.
 * The second screen expects the follow made through the first, so the two halves must run in this
 * order.
 */
package com.fenvanex.rainbowcity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fenvanex.rainbowcity.AppTestCase;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.adapter.LableAdapter;
import com.fenvanex.rainbowcity.bean.CourseBean;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.utils.JsonParse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CourseLableActivityTest extends AppTestCase {

    /** Taps a tab and waits for its list (or the no-data view when it has none). */
    private void tab(CourseLableActivity a, View tab) {
        // Keeps the current adapter so the wait can tell a newly loaded list from the old one.
        // Comparing by reference works even when two tabs hold the same number of courses.
        LableAdapter before = a.adapter;
        tab.performClick();
        // An empty tab shows the no-data view and sets no new adapter, so either outcome ends the
        // wait.
        waitFor(() -> a.adapter != before || a.binding.noDataView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void teacherPageFromCourseAndFromId() throws Exception {
        // The user's id is the first half of the follow key "<id>/1" that the store is checked
        // for.
        String me = login("13900000007").id;
        // from a course the user has not collected: the follow state is the teacher's, not the course's
        CourseBean course = JsonParse.getCourseBeanJson(call(ChatApi.APP_GET_COURSE, "courseid", "7"));
        CourseLableActivity a = Robolectric.buildActivity(CourseLableActivity.class, new Intent().putExtra("courseBean", course)).setup().get();
        waitFor(() -> a.adapter != null);
        assertEquals("王文华", a.binding.textName.getText().toString());
        assertEquals("关注", a.binding.textFlow.getText().toString());
        a.binding.textFlow.performClick();
        waitFor(() -> "已关注".equals(a.binding.textFlow.getText().toString()));
        // The store keeps follows as "follower/teacher" strings, so following the course's teacher
        // adds the key for teacher 1.
        assertTrue(server.store().follows.contains(me + "/1"));

        // from the teacher's id: followed now; the four tabs list the teacher's courses by sort
        CourseLableActivity b = Robolectric.buildActivity(CourseLableActivity.class, new Intent().putExtra("courseid", "1")).setup().get();
        waitFor(() -> b.adapter != null);
        assertEquals("已关注", b.binding.textFlow.getText().toString());
        // The first tab lists all of teacher 1's courses, so its count must match the store's
        // courses whose uid is "1".
        assertEquals(server.store().courses.stream().filter(c -> c.uid.equals("1")).count(), b.adapter.getItemCount());
        tab(b, b.binding.textLable2);
        assertTrue(b.adapter.list.stream().allMatch(c -> "1".equals(c.sort) && "1".equals(c.uid)));
        tab(b, b.binding.textLable3);
        assertTrue(b.adapter.list.stream().allMatch(c -> "2".equals(c.sort)));
        // Tapping the first row's ll_tab must start the course detail page with that row's course
        // id.
        b.binding.rvAll.getChildAt(0).findViewById(R.id.ll_tab).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseDetilActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(b.adapter.list.get(0).id, next.getStringExtra("courseid"));
        tab(b, b.binding.textLable4);
        // Sort tab four has no courses for this teacher, so the no-data view is shown.
        assertEquals(View.VISIBLE, b.binding.noDataView.getVisibility());

        // A second tap on the label unfollows; after the label changes back, the store must have
        // dropped the key.
        b.binding.textFlow.performClick();
        waitFor(() -> "关注".equals(b.binding.textFlow.getText().toString()));
        assertFalse(server.store().follows.contains(me + "/1"));
    }
}
