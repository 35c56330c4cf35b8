/*
 * Tests daily sign-in and the points record list. The first test reaches SignActivity from the QA
 * tab, signs once, is refused a second time, and then opens the record list. The second test
 * builds up point records through question posts, then pages, refreshes and hits a server error,
 * checking each time that the refresh layout returns to its idle state. `mark` tells the day
 * labels apart by the drawable resource under each one.
 */
package com.fenvanex.rainbowcity.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenvanex.rainbowcity.AppTestCase;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.databinding.FragmentDashboardBinding;
import com.fenvanex.rainbowcity.fragment.AnswersFragment;
import com.fenvanex.rainbowcity.fragment.AnswersFragmentTest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SignActivityTest extends AppTestCase {

    private static int mark(TextView day) {
        // Index 3 of `getCompoundDrawables` is the bottom drawable, and the shadow reports which
        // resource it was created from.
        return shadowOf(day.getCompoundDrawables()[3]).getCreatedFromResId();
    }

    @Test
    public void signOnceADayForPoints() throws Exception {
        // This user starts with no points and no sign-ins: 0 days, 0 points.
        login("13900000009");
        AnswersFragment qa = AnswersFragmentTest.openQa();
        FragmentDashboardBinding.bind(qa.requireView()).imgSign.performClick();
        SignActivity sign = Robolectric.buildActivity(SignActivity.class, shadowOf(qa.getActivity()).getNextStartedActivity()).setup().get();
        waitFor(() -> sign.signBean != null);
        assertEquals("每日签到", sign.binding.titleTextTv.getText().toString());
        assertEquals("签到", sign.binding.textSign.getText().toString());
        assertEquals("0天", sign.binding.textCont.getText().toString());
        assertEquals("0", sign.binding.textMoney.getText().toString());
        assertEquals("第1天", sign.binding.textName1.getText().toString());
        assertEquals("5", sign.binding.text1Day.getText().toString());
        assertEquals("20", sign.binding.text7Day.getText().toString());
        // Day 1 carries j2 before signing. Afterwards it carries j1, and day 2 takes j2.
        assertEquals(R.drawable.j2, mark(sign.binding.textName1));

        sign.binding.textSign.performClick();
        waitFor(() -> "已签到".equals(sign.binding.textSign.getText().toString()));
        assertEquals("签到成功,获得5积分", ShadowToast.getTextOfLatestToast());
        assertEquals("1天", sign.binding.textCont.getText().toString());
        assertEquals("5", sign.binding.textMoney.getText().toString());
        assertEquals(R.drawable.j1, mark(sign.binding.textName1));
        assertEquals(R.drawable.j2, mark(sign.binding.textName2));
        // A second tap on the same day only shows a toast. Points stay at the single reward of 5.
        sign.binding.textSign.performClick();
        assertEquals("不能重复签到", ShadowToast.getTextOfLatestToast());
        assertEquals(5, server.store().user("9").integral);

        sign.binding.textList.performClick();
        SignListActivity list = Robolectric.buildActivity(SignListActivity.class, shadowOf(sign).getNextStartedActivity()).setup().get();
        waitFor(() -> list.binding.recycleView.getAdapter().getItemCount() == 1);
        View record = row(list.binding.recycleView, 0);
        assertEquals("签到奖励(第1天)", text(record, R.id.text_name));
        assertEquals("+5", text(record, R.id.text_1_day));
    }

    @Test
    public void pointRecordsPageByLastid() throws Exception {
        login("13900000008");
        SignListActivity empty = Robolectric.buildActivity(SignListActivity.class).setup().get();
        waitFor(() -> empty.binding.noDataView.getVisibility() == View.VISIBLE);

        // Each post adds one points record, 14 in all, so the list shows 10 and then 4 after
        // loading more.
        for (int i = 1; i <= 14; i++) {
            call(ChatApi.APP_ASKAND_ADD, "content", "问题" + i);
        }
        SignListActivity list = Robolectric.buildActivity(SignListActivity.class).setup().get();
        SmartRefreshLayout pull = list.binding.refreshLayout;
        waitFor(() -> list.binding.recycleView.getAdapter().getItemCount() == 10);
        pull.autoLoadMore();
        // `idleFor` lets the layout's load-more animation run before and after the data arrives.
        // Without it the state would not return to None.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> list.binding.recycleView.getAdapter().getItemCount() == 14);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(RefreshState.None, pull.getState());
        assertEquals("-5", text(row(list.binding.recycleView, 13), R.id.text_1_day));
        // Row 13 is the oldest record, the store's first point entry, so the list runs newest
        // first.
        assertEquals(server.store().points.get(0).id, list.data.get(13).id);

        // A refresh reloads page one only, so the list drops back to 10.
        pull.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> list.binding.recycleView.getAdapter().getItemCount() == 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(RefreshState.None, pull.getState());

        // With "app_save_index" in the store's `down` set, the next refresh must show the 500
        // error toast and still leave the layout back in None.
        server.store().down.add("app_save_index");
        pull.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> "服务器响应错误: 500".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(RefreshState.None, pull.getState());
    }
}
