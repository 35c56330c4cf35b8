/*
 * Checks, against the test server, that a comment written on a course's comment page is refused
 * while its text is empty and is posted once text is added. It also checks that, when the course
 * screen resumes, the comment appears first in the list and the course's updated average is shown.
 */
package com.fenvanex.rainbowcity.activity;

import static com.fenvanex.rainbowcity.activity.CourseDetilActivityTest.open;
import static com.fenvanex.rainbowcity.activity.CourseDetilActivityTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvanex.rainbowcity.AppTestCase;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.fragment.CommentFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class AddCommentActivityTest extends AppTestCase {

    @After
    public void leave() {
        CourseDetilActivityTest.closeAll();
    }

    @Test
    public void commentIsPostedAndShowsOnReturn() throws Exception {
        // Signs in first, so the comment is posted by a saved user.
        login("13900000007");
        CourseDetilActivity course = open("1");
        // Page 2 of the course pager is expected to hold the CommentFragment. The wait lasts until
        // that page has built its adapter.
        course.binding.viewpager.setCurrentItem(2);
        waitFor(() -> page(course, CommentFragment.class).adapter != null);
        CommentFragment comments = page(course, CommentFragment.class);
        View v = comments.getView();
        // Before posting, the course shows a 4.6 average over 4 comments.
        assertEquals("4.6", ((TextView) v.findViewById(R.id.text_pre)).getText().toString());
        assertEquals(4, comments.adapter.getItemCount());

        v.findViewById(R.id.text_add).performClick();
        Intent next = shadowOf(course).getNextStartedActivity();
        // Robolectric does not pause the course screen when another activity starts, so the test
        // pauses it through its controller. Resuming it later stands in for coming back from the
        // comment screen.
        ActivityController<?> page = CourseDetilActivityTest.opened.get(0).pause();
        // The comment screen is built from the intent the click started, so it receives whatever
        // course data the app put in that intent.
        AddCommentActivity add = Robolectric.buildActivity(AddCommentActivity.class, next).setup().get();
        assertEquals("零基础学Python", add.binding.textName.getText().toString());

        add.binding.ratingBar.setRating(3);
        add.binding.textLogin.performClick();
        // A rating alone is not enough: with empty text the screen shows a toast and stays open.
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        add.binding.editMsg.setText("讲得明白");
        add.binding.textLogin.performClick();
        // Posting goes through the server, so the test waits until the screen finishes itself.
        waitFor(add::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        page.resume();
        waitFor(() -> comments.adapter.getItemCount() == 5);
        // 4.6 over 4 comments is 18.4. Adding a 3-star comment gives 21.4 over 5, or 4.28, shown
        // as 4.3.
        assertEquals("4.3", ((TextView) v.findViewById(R.id.text_pre)).getText().toString());
        // The new comment is expected as the first row of the list.
        View first = row((RecyclerView) v.findViewById(R.id.recyclerview), 0);
        assertEquals("讲得明白", ((TextView) first.findViewById(R.id.text_desc)).getText().toString());
    }
}
