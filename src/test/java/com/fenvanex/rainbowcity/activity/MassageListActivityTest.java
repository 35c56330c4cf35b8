/*
 * Drives the message-centre screens against the stub server. Each test logs in as a seed user,
 * posts data through `call`, builds the activities with Robolectric, waits for their asynchronous
 * loads and compares the views with what `server.store()` holds. The first test reaches the centre
 * from the Mine tab and follows each of its three rows to the list it opens. The others check the
 * answers, comments and system-message lists, including paging. Order matters throughout: data is
 * posted under one login, and only then does the test switch to the user whose screens are
 * checked.
 */
package com.fenvanex.rainbowcity.activity;

import static com.fenvanex.rainbowcity.fragment.MassageFragmentTest.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvanex.rainbowcity.AppTestCase;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.fragment.MineFragment;
import com.fenvanex.rainbowcity.fragment.MineFragmentTest;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Store;

public class MassageListActivityTest extends AppTestCase {

    @Test
    public void messageCentreShowsTheLatestOfEachKindAndOpensItsList() throws Exception {
        // Content is posted under one login and viewed under another. The later `login` changes
        // who is acting, while what was posted stays in the store.
        login("13900000008");
        call(ChatApi.HOME_ASKAND_ADD, "askid", "4", "content", "多听多说,别怕出错。");
        login("13900000007");
        call(ChatApi.APP_COMMENT_ADD, "courseid", "2", "star", "5", "content", "复习第二遍,收获更多。");
        // The centre is opened the way a user reaches it, through MainActivity, the Mine tab and
        // `text_msg`. Robolectric only records the started Intent, so that Intent is then used to
        // build MassageListActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragment mine = MineFragmentTest.tab(main);
        mine.getView().findViewById(R.id.text_msg).performClick();

        MassageListActivity centre = Robolectric.buildActivity(MassageListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The rows are read only after `massageInfo` is set, which happens once the centre's
        // lookup has answered; before that the views hold layout defaults.
        waitFor(() -> centre.massageInfo != null);
        List<Store.Msg> sys = server.store().messages;
        // The newest system message is the last entry of `Store.messages`, and row 1 shows its
        // content and `add_time` exactly as stored.
        assertEquals(sys.get(sys.size() - 1).content, centre.binding.textDesc1.getText().toString());
        assertEquals(sys.get(sys.size() - 1).add_time, centre.binding.textDate1.getText().toString());
        assertEquals("复习第二遍,收获更多。", centre.binding.textDesc2.getText().toString());
        List<Store.Comment> com = server.store().comments;
        assertEquals(com.get(com.size() - 1).add_time, centre.binding.textDate2.getText().toString());
        assertEquals("多听多说,别怕出错。", centre.binding.textDesc3.getText().toString());

        // `rows` and `lists` are parallel arrays: the i-th row must start the i-th class. Each
        // click consumes one started Intent, so the loop checks them in click order.
        View[] rows = {centre.binding.rlSys, centre.binding.rlCom, centre.binding.rlAsk};
        Class<?>[] lists = {MassageActivity.class, CommentListActivity.class, AskListActivity.class};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            assertEquals(lists[i].getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void answersToMyQuestionsArePagedAndOpenTheQuestion() throws Exception {
        // Six answers from one user and one from another are added to the seeded ones. The list
        // must fill a 10-row first page, and load more must bring the total to 11.
        login("13900000008");
        for (int i = 1; i <= 6; i++) {
            call(ChatApi.HOME_ASKAND_ADD, "askid", "4", "content", "建议" + i);
        }
        login("13800000004");
        // This reply is posted last, so newest first puts it in row 0, which is checked below.
        call(ChatApi.HOME_ASKAND_ADD, "askid", "1", "ansid", "1", "content", "不客气,多练习。");
        login("13900000007");
        AskListActivity asks = Robolectric.buildActivity(AskListActivity.class).setup().get();
        RecyclerView list = asks.binding.recycleView;
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        asks.onLoadMore(asks.binding.refreshLayout);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        // Index 10 is the only item on page two. It is a seeded entry, not one of the posts above.
        assertEquals("列表可变,元组不可变;元组可以作为字典的键。", asks.beanList.get(10).content);

        View first = row(list, 0);
        assertEquals("刘强", ((TextView) first.findViewById(R.id.text_name)).getText().toString());
        assertEquals("不客气,多练习。", ((TextView) first.findViewById(R.id.text_desc)).getText().toString());
        first.findViewById(R.id.rl_tab).performClick();
        Intent intent = shadowOf(asks).getNextStartedActivity();
        // The row passes the question's id as the "id" extra. That Intent then builds the question
        // page.
        assertEquals("1", intent.getStringExtra("id"));
        AnswerDetilActivity question = Robolectric.buildActivity(AnswerDetilActivity.class, intent).setup().get();
        // A one-element array lets the lambda hand back the view it found, since a lambda can only
        // capture effectively final locals.
        View[] reply = new View[1];
        waitFor(() -> (reply[0] = find(question.binding.rvMsg, "不客气,多练习。")) != null);
        // `text_stats` is a sibling of the reply text inside the same parent row.
        assertEquals("(讲师): ", ((TextView) ((View) reply[0].getParent()).findViewById(R.id.text_stats)).getText().toString());
    }

    @Test
    public void commentsListTheUsersComments() throws Exception {
        login("13700000001");
        // The first user has no comments, so the screen must end on `noDataView` rather than a
        // list.
        CommentListActivity none = Robolectric.buildActivity(CommentListActivity.class).setup().get();
        waitFor(() -> none.binding.noDataView.getVisibility() == View.VISIBLE);

        login("13900000007");
        CommentListActivity comments = Robolectric.buildActivity(CommentListActivity.class).setup().get();
        RecyclerView list = comments.binding.recycleView;
        waitFor(() -> list.getAdapter() != null);
        // The expected rows are the store's comments with uid "7", the user logged in just above.
        // Row 0 must be the last of them, newest first.
        List<Store.Comment> mine = server.store().comments.stream().filter(k -> k.uid.equals("7")).toList();
        assertEquals(mine.size(), list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals(mine.get(mine.size() - 1).content, ((TextView) first.findViewById(R.id.text_desc)).getText().toString());
        assertEquals("小雨", ((TextView) first.findViewById(R.id.text_name)).getText().toString());
    }

    @Test
    public void systemMessagesLoadMoreKeepsTheFirstPage() throws Exception {
        login("13900000007");
        MassageActivity messages = Robolectric.buildActivity(MassageActivity.class).setup().get();
        RecyclerView list = messages.binding.recycleView;
        // Page one holds 10. After one load more, the count must equal every stored message, and
        // page one must keep its place at the top.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        messages.onLoadMore(messages.binding.refreshLayout);
        List<Store.Msg> sys = server.store().messages;
        waitFor(() -> list.getAdapter().getItemCount() == sys.size());

        // Rows run in reverse store order: row 0 is the store's last message and the final row is
        // its first.
        View first = row(list, 0);
        assertEquals(sys.get(sys.size() - 1).content, ((TextView) first.findViewById(R.id.content_tv)).getText().toString());
        assertEquals(sys.get(sys.size() - 1).add_time, ((TextView) first.findViewById(R.id.time_tv)).getText().toString());
        View last = row(list, sys.size() - 1);
        assertEquals(sys.get(0).content, ((TextView) last.findViewById(R.id.content_tv)).getText().toString());
    }
}
