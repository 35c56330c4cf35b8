/*
 * Logs in, opens the second tab of MainActivity and checks the list that StudentFragment shows.
 * The list starts empty. Three play records are then sent through ChatApi.APP_RECEIVE_SET and the
 * list is refreshed, which gives one day group of two courses. The first row of that group opens
 * the course's detail screen.
 */
package com.fenvanex.rainbowcity.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvanex.rainbowcity.AppTestCase;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.activity.CourseDetilActivity;
import com.fenvanex.rainbowcity.activity.MainActivity;
import com.fenvanex.rainbowcity.activity.TabActivityTest;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.databinding.FragmentProblemBinding;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StudentFragmentTest extends AppTestCase {

    @Test
    public void playedCoursesByDay() throws Exception {
        login("13900000007");
        // Builds and starts MainActivity, then clicks the second tab: the first child of
        // mTabLayout holds the tab views, and index 1 is the second.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) a.binding.mTabLayout.getChildAt(0)).getChildAt(1).performClick();
        StudentFragment f = IndexFragmentTest.page(a, StudentFragment.class);
        FragmentProblemBinding v = FragmentProblemBinding.bind(f.getView());
        // Waits for the empty state first, so that the later GONE check shows the refresh is what
        // changed it.
        waitFor(() -> v.noDataView.getVisibility() == View.VISIBLE);

        // two free courses played today, the same course twice
        call(ChatApi.APP_RECEIVE_SET, "courseid", "4", "lessonid", "401");
        call(ChatApi.APP_RECEIVE_SET, "courseid", "5", "lessonid", "501");
        call(ChatApi.APP_RECEIVE_SET, "courseid", "4", "lessonid", "401");
        // Reloads the list so the three records just sent are asked for.
        v.refreshLayout.autoRefresh();
        TabActivityTest.idle();
        // Three records on one day make one adapter item, so the outer adapter counts days, not
        // plays.
        waitFor(() -> f.adapter.getItemCount() == 1);
        assertEquals(View.GONE, v.noDataView.getVisibility());
        View day = v.recycleView.getChildAt(0);
        // The group's title is today's date as LocalDate.toString writes it, in yyyy-MM-dd form.
        assertEquals(LocalDate.now().toString(), ((TextView) day.findViewById(R.id.text_name)).getText().toString());
        RecyclerView courses = day.findViewById(R.id.recyclerview);
        // Two rows for three records, because the repeated play of course 4, lesson 401 appears
        // once.
        assertEquals(2, courses.getAdapter().getItemCount());
        View row = courses.getChildAt(0);
        // Row 0 is course 4, as the click below proves through the courseid extra.
        assertEquals("古诗词赏析", ((TextView) row.findViewById(R.id.text_name)).getText().toString());
        row.findViewById(R.id.ll_tab).performClick();
        // The click on ll_tab starts CourseDetilActivity and passes the row's course ID as a
        // string extra.
        Intent course = shadowOf(a).getNextStartedActivity();
        assertEquals(CourseDetilActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("4", course.getStringExtra("courseid"));
    }
}
