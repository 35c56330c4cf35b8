/*
 * Robolectric tests of the 问答 feed in AnswersFragment, run against the stub server's questions and
 * answers. openQa opens the main screen on that tab, and choose taps an entry in the latest
 * bottom-menu dialog. The tests read rows of the fragment's RecyclerView through its view binding.
 * They cover newest-first order, pages of ten, load-more and refresh, the empty view, deleting
 * only one's own question, and opening a question's photo in PhotoActivity at the tapped position.
 */
package com.fenvanex.rainbowcity.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvanex.rainbowcity.AppTestCase;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.activity.MainActivity;
import com.fenvanex.rainbowcity.activity.PhotoActivity;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.databinding.FragmentDashboardBinding;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

public class AnswersFragmentTest extends AppTestCase {

    /** The main screen, on its 问答 tab. */
    public static AnswersFragment openQa() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.binding.mTabLayout.getChildAt(0)).getChildAt(2).performClick();
        return fragment(main, AnswersFragment.class);
    }

    /** Lays the list out with row i on top and answers that row. */
    /** Taps the entry of the bottom menu now showing. */
    public static void choose(String entry) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText finds views whose text contains the entry, ignoring case, and the
        // first match is tapped; an entry with no match makes get(0) throw.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, entry, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void feedNewestFirstRefreshLoadMoreAndEmpty() throws Exception {
        login("13900000008");
        AnswersFragment qa = openQa();
        FragmentDashboardBinding view = FragmentDashboardBinding.bind(qa.requireView());
        RecyclerView list = view.recycleView;
        // Fourteen questions are stored with ids 1 to 14; newest first, the first page of ten runs
        // from 14 down to 5, so row r holds question 14 − r.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        Store.Question newest = server.store().question("14");
        View top = row(list, 0);
        assertEquals(newest.content, text(top, R.id.text_desc));
        assertEquals("阿杰", text(top, R.id.text_name));
        assertEquals(newest.add_time, text(top, R.id.text_date));
        // The top question has no adopted answer, so its rl_adopt block is hidden.
        assertEquals(View.GONE, top.findViewById(R.id.rl_adopt).getVisibility());

        // Row 7 is question 7, a video question: the player shows and the photo grid is hidden.
        View video = row(list, 7);
        assertEquals(server.store().question("7").content, text(video, R.id.text_desc));
        assertEquals(View.VISIBLE, video.findViewById(R.id.jz_video).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.recyclerview).getVisibility());

        // Row 9 is question 5, with two photos and adopted answer 7, whose author is shown with
        // the (讲师) tag in the date slot.
        View photos = row(list, 9);
        assertEquals(2, ((RecyclerView) photos.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, photos.findViewById(R.id.rl_adopt).getVisibility());
        assertEquals("赵磊", text(photos, R.id.text_name_adopt));
        assertEquals("(讲师)", text(photos, R.id.text_date_adopt));
        assertEquals(server.store().answer("7").content, text(photos, R.id.text_desc_adopt));

        // Loading more adds the remaining four, ids 4 to 1, giving 14 rows with question 1 last at
        // row 13.
        qa.onLoadMore(view.refreshLayout);
        waitFor(() -> list.getAdapter().getItemCount() == 14);
        assertEquals(server.store().question("1").content, text(row(list, 13), R.id.text_desc));

        // The question is posted through the API directly; refresh reloads page one, so the list
        // drops back to ten rows with the new question on top.
        call(ChatApi.APP_ASKAND_ADD, "content", "新问题", "thumbs", "[]");
        qa.onRefresh(view.refreshLayout);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("新问题", text(row(list, 0), R.id.text_desc));

        // With the store emptied the refresh returns no rows, and noDataView must then be shown.
        server.store().questions.clear();
        qa.onRefresh(view.refreshLayout);
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, view.noDataView.getVisibility());
    }

    @Test
    public void deleteOnlyOwnQuestion() throws Exception {
        login("13900000008");
        AnswersFragment qa = openQa();
        FragmentDashboardBinding view = FragmentDashboardBinding.bind(qa.requireView());
        RecyclerView list = view.recycleView;
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Row 1 belongs to another user, so its delete icon is hidden; row 0, question 14, is the
        // signed-in user's own.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.image_del).getVisibility());
        View own = row(list, 0);
        assertEquals(View.VISIBLE, own.findViewById(R.id.image_del).getVisibility());
        own.findViewById(R.id.image_del).performClick();
        choose("删除");
        // After the delete, question 4 moves up into page one, so the list still holds ten rows
        // and question 13 is now on top.
        waitFor(() -> server.store().question("14") == null && list.getAdapter().getItemCount() == 10
                && text(row(list, 0), R.id.text_desc).equals(server.store().question("13").content));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void photoOpensAtTappedPhotoAndCounterFollowsSwipes() throws Exception {
        login("13900000008");
        AnswersFragment qa = openQa();
        FragmentDashboardBinding view = FragmentDashboardBinding.bind(qa.requireView());
        RecyclerView list = view.recycleView;
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Row 9's nested photo grid; its second photo, position 1, is the one tapped.
        RecyclerView photos = row(list, 9).findViewById(R.id.recyclerview);
        photos.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(qa.getActivity()).getNextStartedActivity();
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        // PhotoActivity opens on the tapped index and its counter counts from 1, so index 1 of two
        // photos reads 2/2.
        assertEquals(1, photo.binding.viewPager.getCurrentItem());
        assertEquals("2/2", photo.binding.textNumber.getText().toString());
        // Moving the pager back to the first page must update the counter to 1/2.
        photo.binding.viewPager.setCurrentItem(0);
        assertEquals("1/2", photo.binding.textNumber.getText().toString());
    }
}
