/*
 * Walks SearchActivity through one session: the empty-search toast, a fixed tag, a typed word with
 * paging, a search with no results, and clearing the box. A second SearchActivity then checks that
 * the typed words came back as history. `TabActivityTest.addCourses` seeds 12 courses named 练习课1
 * to 练习课12, so the typed search spans two pages.
 */
package com.fenvanex.rainbowcity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenvanex.rainbowcity.AppTestCase;
import com.fenvanex.rainbowcity.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SearchActivityTest extends AppTestCase {

    @Test
    public void tagsTypedWordsHistoryAndPaging() throws Exception {
        TabActivityTest.addCourses("2", "练习课", 12);
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        a.binding.textSearch.performClick();
        // Tapping the button with an empty box only shows a toast.
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());

        // the fixed tag 音频 finds the audio courses
        TextView tag = a.binding.recyclerview1.getChildAt(0).findViewById(R.id.text_name);
        assertEquals("音频", tag.getText().toString());
        a.binding.recyclerview1.getChildAt(0).performClick();
        waitFor(() -> a.adapter.getItemCount() > 0);
        // The tag search must return exactly the stored courses of type "3", and only those.
        assertEquals(server.store().courses.stream().filter(c -> "3".equals(c.type)).count(), a.adapter.getItemCount());
        assertTrue(a.beanList.stream().allMatch(b -> "3".equals(b.type)));

        TabActivityTest.enter(a.binding.textMsg, "练习课");
        waitFor(() -> a.adapter.getItemCount() == 10);
        TabActivityTest.loadMore(a.binding.rvList, a.binding.refreshLayout);
        waitFor(() -> a.adapter.getItemCount() > 10);
        // Twelve distinct ids after load more show that page two added the remaining 2 without
        // repeating page one.
        assertEquals(12, a.beanList.stream().map(b -> b.id).distinct().count());
        assertEquals(12, a.adapter.getItemCount());
        View row = a.binding.rvList.getChildAt(0);
        row.performClick();
        Intent course = shadowOf(a).getNextStartedActivity();
        assertEquals(CourseDetilActivity.class.getName(), course.getComponent().getClassName());
        // `getChildAdapterPosition` maps the first visible child to its item. After scrolling,
        // child 0 need not be item 0.
        assertEquals(a.beanList.get(a.binding.rvList.getChildAdapterPosition(row)).id, course.getStringExtra("courseid"));

        TabActivityTest.enter(a.binding.textMsg, "没有这门课");
        waitFor(() -> a.binding.noDataView.getVisibility() == View.VISIBLE);
        assertEquals(0, a.adapter.getItemCount());

        // with text in the box the button reads 取消, and a tap clears the box back to the tags
        assertEquals("取消", a.binding.textSearch.getText().toString());
        a.binding.textSearch.performClick();
        assertEquals("", a.binding.textMsg.getText().toString());
        assertEquals(View.VISIBLE, a.binding.llLable.getVisibility());
        assertEquals("搜索", a.binding.textSearch.getText().toString());

        // next time the history shows the words, and a tap searches again
        SearchActivity b = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The new activity's history holds both typed words. The history row is looked up by the
        // word's index in the adapter list, which assumes every history row is laid out as a
        // child.
        assertTrue(b.tagAdapter.list.contains("没有这门课"));
        int at = b.tagAdapter.list.indexOf("练习课");
        b.binding.recyclerview.getChildAt(at).performClick();
        assertEquals("练习课", b.binding.textMsg.getText().toString());
        waitFor(() -> b.adapter.getItemCount() == 10);
    }
}
