/*
 * Robolectric tests of the question detail screen. It loads the question (askInfo) and its
 * answers, lets anyone answer or reply to an answer, and lets only the asker adopt an answer or
 * delete the question. The first test walks the asker through each step on question 4; the second
 * checks a visitor's view and how photos and video are shown.
 */
package com.fenvanex.rainbowcity.activity;

import static com.fenvanex.rainbowcity.fragment.AnswersFragmentTest.choose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvanex.rainbowcity.AppTestCase;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.databinding.FragmentDashboardBinding;
import com.fenvanex.rainbowcity.fragment.AnswersFragment;
import com.fenvanex.rainbowcity.fragment.AnswersFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

public class AnswerDetilActivityTest extends AppTestCase {

    /**
     * The screen is ready once both the question and the answer list's adapter are in place.
     */
    private static AnswerDetilActivity open(String id) {
        AnswerDetilActivity page = Robolectric.buildActivity(AnswerDetilActivity.class, new Intent().putExtra("id", id)).setup().get();
        waitFor(() -> page.askInfo != null && page.binding.rvMsg.getAdapter() != null);
        return page;
    }

    /**
     * The same input and send button serve both answers and replies; a row's reply button picks
     * which one is sent, as the hint shows.
     */
    private static void send(AnswerDetilActivity page, String text) {
        page.binding.editMsg.setText(text);
        page.binding.textSend.performClick();
    }

    @Test
    public void askerAnswersRepliesAdoptsAndDeletes() throws Exception {
        login("13900000007");
        AnswersFragment qa = AnswersFragmentTest.openQa();
        RecyclerView feed = FragmentDashboardBinding.bind(qa.requireView()).recycleView;
        waitFor(() -> feed.getAdapter().getItemCount() == 10);
        qa.onLoadMore(FragmentDashboardBinding.bind(qa.requireView()).refreshLayout);
        // Load-more takes the feed from ten to fourteen; row 10, the first of the second page, is
        // question 4.
        waitFor(() -> feed.getAdapter().getItemCount() == 14);
        row(feed, 10).performClick();
        Intent intent = shadowOf(qa.getActivity()).getNextStartedActivity();
        assertEquals("4", intent.getStringExtra("id"));
        AnswerDetilActivity page = Robolectric.buildActivity(AnswerDetilActivity.class, intent).setup().get();
        RecyclerView answers = page.binding.rvMsg;
        waitFor(() -> page.askInfo != null && answers.getAdapter() != null);
        assertEquals(server.store().question("4").content, page.binding.textDesc.getText().toString());
        assertEquals("小雨", page.binding.textName.getText().toString());
        // User 7 asked question 4, so the delete icon shows and row 1 offers the adopt button.
        assertEquals(View.VISIBLE, page.binding.imageDel.getVisibility());
        assertEquals(2, answers.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(answers, 1).findViewById(R.id.text_cn).getVisibility());

        send(page, "");
        assertEquals("回复不能为空", ShadowToast.getTextOfLatestToast());
        // A plain answer is appended as the last row.
        send(page, "我先试试跟读");
        waitFor(() -> answers.getAdapter().getItemCount() == 3);
        assertEquals("我先试试跟读", text(row(answers, 2), R.id.text_desc));

        View first = row(answers, 0);
        // The reply button targets answer 5. The hint names its author, the reply's pid is 5, and
        // after sending the hint returns to the default.
        first.findViewById(R.id.text_pl).performClick();
        assertEquals("@张晓燕", page.binding.editMsg.getHint().toString());
        send(page, "每天几点练好?");
        waitFor(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        // Replies show in a list nested in the answer's row; the row is fetched again because
        // layout may rebind it.
        waitFor(() -> ((RecyclerView) row(answers, 0).findViewById(R.id.recyclerview)).getAdapter() != null);
        RecyclerView replies = row(answers, 0).findViewById(R.id.recyclerview);
        assertEquals(1, replies.getAdapter().getItemCount());
        assertEquals("每天几点练好?", text(row(replies, 0), R.id.text_desc));
        Store.Answer reply = server.store().answers.get(server.store().answers.size() - 1);
        assertEquals("5", reply.pid);
        assertEquals("说点什么", page.binding.editMsg.getHint().toString());

        // After answer 6 is adopted, the list reloads with it first and marked as adopted, and no
        // row offers adoption any more.
        row(answers, 1).findViewById(R.id.text_cn).performClick();
        waitFor(() -> server.store().answer("6").adopted && "采纳成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> "6".equals(((com.fenvanex.rainbowcity.adapter.CommentAdapter) answers.getAdapter()).list.get(0).id));
        View adopted = row(answers, 0);
        assertEquals(View.VISIBLE, adopted.findViewById(R.id.img_cainai).getVisibility());
        assertEquals(View.GONE, adopted.findViewById(R.id.text_cn).getVisibility());
        assertEquals(View.GONE, row(answers, 1).findViewById(R.id.text_cn).getVisibility());

        // Deletion goes through the choice labelled 删除提问; the screen finishes once the server has
        // removed question 4.
        page.binding.imageDel.performClick();
        choose("删除提问");
        waitFor(page::isFinishing);
        assertNull(server.store().question("4"));
    }

    @Test
    public void visitorSeesPhotosAndVideoButCannotDeleteOrAdopt() throws Exception {
        // User 9 did not ask question 4, so there is no delete icon and no adopt button on either
        // answer.
        login("13900000009");
        AnswerDetilActivity page = open("4");
        assertEquals(View.GONE, page.binding.imageDel.getVisibility());
        assertEquals(View.GONE, row(page.binding.rvMsg, 0).findViewById(R.id.text_cn).getVisibility());
        assertEquals(View.GONE, row(page.binding.rvMsg, 1).findViewById(R.id.text_cn).getVisibility());

        // Question 5 has photos: tapping photo 1 opens the viewer with the whole thumbs list and
        // position 1, and the video player stays hidden.
        AnswerDetilActivity photos = open("5");
        assertEquals(View.VISIBLE, photos.binding.recyclerview.getVisibility());
        assertEquals(View.GONE, photos.binding.jzVideo.getVisibility());
        row(photos.binding.recyclerview, 1).performClick();
        Intent viewer = shadowOf(photos).getNextStartedActivity();
        assertEquals(photos.askInfo.thumbs, viewer.getSerializableExtra("strings"));
        assertEquals(1, viewer.getIntExtra("position", 0));

        // Question 7 has a video. Its screen is built without open(), waiting only for the
        // question.
        AnswerDetilActivity video = Robolectric.buildActivity(AnswerDetilActivity.class, new Intent().putExtra("id", "7")).setup().get();
        waitFor(() -> video.askInfo != null);
        assertEquals(View.VISIBLE, video.binding.jzVideo.getVisibility());
        assertEquals(View.GONE, video.binding.recyclerview.getVisibility());
    }
}
