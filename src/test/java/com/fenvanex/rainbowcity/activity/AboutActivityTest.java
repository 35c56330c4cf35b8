/*
 * Robolectric tests of the screen reached from the Mine tab. Its first tab lists the signed-in
 * user's questions and its second their answers, each in pages of ten with load-more, and rows
 * open the question's detail. Data are set up through call() as the relevant user and read back
 * from the stub server's store.
 */
package com.fenvanex.rainbowcity.activity;

import static com.fenvanex.rainbowcity.fragment.AnswersFragmentTest.choose;
import static com.fenvanex.rainbowcity.activity.OrderActivityTest.rebind;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvanex.rainbowcity.AppTestCase;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.adapter.MyProblemAdapter;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.databinding.FragmentNotificationsBinding;
import com.fenvanex.rainbowcity.databinding.FragmentProblemBinding;
import com.fenvanex.rainbowcity.fragment.MineFragment;
import com.fenvanex.rainbowcity.fragment.MyAnswerFragment;
import com.fenvanex.rainbowcity.fragment.ProblemFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AboutActivityTest extends AppTestCase {

    @Test
    public void myQuestionsPageOpenAndDelete() throws Exception {
        // The six questions posted here are the newest; together with the store's own questions
        // for this user, the list holds eleven.
        login("13900000008");
        for (int i = 1; i <= 6; i++) {
            call(ChatApi.APP_ASKAND_ADD, "content", "问题" + i);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.binding.mTabLayout.getChildAt(0)).getChildAt(4).performClick();
        RecyclerView menu = FragmentNotificationsBinding.bind(fragment(main, MineFragment.class).requireView()).recyclerview;
        waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 1);
        row(menu, 1).performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        ProblemFragment mine = fragment(about, ProblemFragment.class);
        FragmentProblemBinding view = FragmentProblemBinding.bind(mine.requireView());
        RecyclerView list = view.recycleView;
        // The first page holds ten rows, newest first, so the last question posted leads;
        // load-more brings the eleventh, the store's question 2.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("问题6", text(row(list, 0), R.id.text_name));
        assertEquals("未解决", text(row(list, 0), R.id.text_result));
        assertEquals("已解决", text(row(list, 9), R.id.text_result));
        mine.onLoadMore(view.refreshLayout);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertEquals(server.store().question("2").content, text(row(list, 10), R.id.text_name));

        // The row's ll_tab area opens the detail, passing the question id as the id extra.
        row(list, 9).findViewById(R.id.ll_tab).performClick();
        Intent open = shadowOf(about).getNextStartedActivity();
        assertEquals(AnswerDetilActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("5", open.getStringExtra("id"));

        row(list, 0).findViewById(R.id.img_more).performClick();
        choose("删除提问");
        // After the deletion the list reloads from the first page: 问题5 leads, and question 2 moves
        // up from row 10 to row 9.
        waitFor(() -> list.getAdapter().getItemCount() == 10 && "问题5".equals(text(row(list, 0), R.id.text_name)));
        assertEquals(server.store().question("2").content, text(row(list, 9), R.id.text_name));
        // Ten left out of eleven shows the server removed exactly one.
        assertEquals(10, server.store().questions.stream().filter(q -> q.uid.equals("8")).count());
    }

    @Test
    public void myAnswersPageAndOpenTheirQuestions() throws Exception {
        login("13900000008");
        // Posted first, this becomes the oldest of user 8's ten new answers and so lands at row 9,
        // the row adopted below.
        call(ChatApi.HOME_ASKAND_ADD, "askid", "13", "content", "画两条平行线试试");
        String adopted = server.store().answers.get(server.store().answers.size() - 1).id;
        for (int q = 3; q <= 11; q++) {
            call(ChatApi.HOME_ASKAND_ADD, "askid", String.valueOf(q), "content", "回答" + q);
        }
        login("13900000007");
        // call() sends the saved user's uid and token, so the current login decides who acts.
        // Switching back afterwards makes the screen list user 8's answers.
        call(ChatApi.HOME_ASKAND_ADOPT, "id", adopted);
        login("13900000008");

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ((ViewGroup) about.binding.mTabLayout.getChildAt(0)).getChildAt(1).performClick();
        MyAnswerFragment mine = fragment(about, MyAnswerFragment.class);
        FragmentProblemBinding view = FragmentProblemBinding.bind(mine.requireView());
        RecyclerView list = view.recycleView;
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("回答11", text(row(list, 0), R.id.text_name));
        assertEquals("未采纳", text(row(list, 0), R.id.text_date_adopt));
        // Each answer row also shows the content of the question it answers.
        assertEquals(server.store().question("11").content, text(row(list, 0), R.id.text_name_adopt));
        assertEquals("已采纳", text(row(list, 9), R.id.text_date_adopt));
        mine.onLoadMore(view.refreshLayout);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertEquals(server.store().answer("2").content, text(row(list, 10), R.id.text_name));

        // A row opens its question's detail rather than the answer; answer 2 belongs to question
        // 1.
        row(list, 10).performClick();
        assertEquals("1", shadowOf(about).getNextStartedActivity().getStringExtra("id"));

        // an answer without its question, in a row that showed one, shows none
        ((MyProblemAdapter) list.getAdapter()).list.get(1).ainfo = null;
        assertEquals("", text(rebind(list, 0, 1), R.id.text_name_adopt));
    }
}
