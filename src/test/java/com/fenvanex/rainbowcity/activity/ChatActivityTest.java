/*
 * Two Robolectric tests for chat and live pages. The first opens the chat from the 我的 tab's menu,
 * types and sends a message through the chat fragment's first EditText and first Button, and then
 * has the chat partner reply as another IM user, so that both sides' texts appear on the page. The
 * second opens course 9's page, taps its live entry and checks that the live player reports
 * playing. Both tests reach the next screen by building an activity from the intent that the
 * previous screen started. ofType is a depth-first view search that both the chat test and other
 * test classes can use.
 */
package com.fenvanex.rainbowcity.activity;

import static com.fenvanex.rainbowcity.fragment.MassageFragmentTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvanex.rainbowcity.AppTestCase;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.bean.UserBean;
import com.fenvanex.rainbowcity.fragment.MineFragment;
import com.fenvanex.rainbowcity.fragment.MineFragmentTest;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.live2.impl.V2TXLivePlayerImpl;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ChatActivityTest extends AppTestCase {

    @Test
    public void customerServiceChatSendsAndShowsBothSides() throws Exception {
        UserBean user = login("13900000007");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragment mine = MineFragmentTest.tab(main);
        RecyclerView menu = mine.getView().findViewById(R.id.recyclerview);
        // Menu row index 2 is the one whose click starts the chat, and the next step reads the
        // intent it started.
        row(menu, 2).performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // The partner's id comes from the built activity's chatInfo, and the stub server's store
        // is the authority on who that id is.
        String service = chat.chatInfo.getId();
        assertEquals("客服", server.store().user(service).user_nickname);
        // The chat fragment's view can still be missing right after setup, so the test polls for
        // it before searching inside it.
        waitFor(() -> chat.chatFragment.getView() != null);
        View page = chat.chatFragment.getView();
        assertNotNull(find(page, "客服"));

        // ofType returns the first match in depth-first order, so this relies on the message box
        // and the send button being the first EditText and the first Button in the tree.
        EditText input = (EditText) ofType(page, EditText.class);
        input.setText("请问课程可以退款吗?");
        ofType(page, Button.class).performClick();
        // Both conditions must hold: the input clears after sending, and the sent text is shown as
        // a view.
        waitFor(() -> input.length() == 0 && find(page, "请问课程可以退款吗?") != null);

        // runAs sends as the service account to user.id, so the reply arrives on the page as an
        // incoming message.
        V2TIMManager.getInstance().runAs(service, () -> V2TIMManager.getMessageManager().sendMessage(
                V2TIMManager.getMessageManager().createTextMessage("未学习的课程七天内可退款。"), user.id, null, 0, false, null, null));
        waitFor(() -> find(page, "未学习的课程七天内可退款。") != null);
    }

    /** A course's live room entered while nobody is signed in opens and plays. */
    @Test
    public void liveRoomOpensWithNobodySignedIn() {
        // The finally block closes the course pages opened here even when an assertion fails,
        // because this class has no @After that does it.
        try {
            CourseDetilActivity course = CourseDetilActivityTest.open("9");
            course.binding.textLive.performClick();
            LiveActivity live = Robolectric.buildActivity(LiveActivity.class, shadowOf(course).getNextStartedActivity()).setup().get();
            assertEquals(1, ((V2TXLivePlayerImpl) live.liveModel.mLivePlayer).isPlaying());
        } finally {
            CourseDetilActivityTest.closeAll();
        }
    }

    /** The first view under view of the class, or null. */
    static View ofType(View view, Class<? extends View> type) {
        // The view itself is tested before its children, so a matching parent wins over its
        // descendants; a non-ViewGroup fails the loop condition at once and yields null.
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = ofType(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
