/*
 * Robolectric tests of how the main screen ties the saved user to the IM SDK and shows
 * conversations. The first test checks that MainActivity leaves an existing IM session alone while
 * no user is saved, then logs the saved user in on resume. The second sends a message as user 10,
 * finds it in the conversation list with find, and checks that tapping it opens ChatActivity for
 * that peer with the message shown.
 */
package com.fenvanex.rainbowcity.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvanex.rainbowcity.AppTestCase;
import com.fenvanex.rainbowcity.activity.ChatActivity;
import com.fenvanex.rainbowcity.activity.MainActivity;
import com.fenvanex.rainbowcity.bean.UserBean;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MassageFragmentTest extends AppTestCase {

    @Test
    public void mainScreenLogsTheSavedUserInToImOnResume() throws Exception {
        V2TIMManager im = V2TIMManager.getInstance();
        // An IM session for a different id is opened first, so the test can tell whether
        // MainActivity logs anyone in.
        im.login("someone", "sig", null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> true);
        assertEquals("nobody saved: no log-in", "someone", im.getLoginUser());

        UserBean user = login("13900000007");
        // Pausing and resuming runs onResume again, now with a saved user, which is when the IM
        // log-in is expected.
        main.pause().resume();
        waitFor(() -> user.id.equals(im.getLoginUser()));
    }

    @Test
    public void conversationListShowsTheLastMessageAndOpensTheChat() throws Exception {
        UserBean user = login("13900000007");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Pager page 3 holds the conversation fragment looked up below.
        main.binding.mViewPager.setCurrentItem(3);
        waitFor(() -> user.id.equals(V2TIMManager.getInstance().getLoginUser()));

        // The message is sent as user 10, so the conversation is with peer 10, the id the chat
        // intent is later expected to carry.
        V2TIMManager.getInstance().runAs("10", () -> V2TIMManager.getMessageManager().sendMessage(
                V2TIMManager.getMessageManager().createTextMessage("您好,课程已为您开通。"), user.id, null, 0, false, null, null));
        TUIConversationFragment list = (TUIConversationFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TUIConversationFragment).findFirst().get();
        // A one-slot array lets the lambda keep the found view, since a local captured by a lambda
        // must be effectively final.
        View[] last = new View[1];
        waitFor(() -> (last[0] = find(list.getView(), "您好,课程已为您开通。")) != null);

        ((View) last[0].getParent()).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The intent's target is resolved through the package manager instead of being read from
        // getComponent.
        assertEquals(ChatActivity.class.getName(),
                main.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        assertEquals("10", ((ChatInfo) intent.getSerializableExtra("chatInfo")).getId());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        waitFor(() -> chat.chatFragment.getView() != null && find(chat.chatFragment.getView(), "您好,课程已为您开通。") != null);
    }

    /** The TextView under view showing text, or null. */
    public static View find(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text with spans still
        // matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The loop condition also guards the casts: a view that is not a group skips the loop and
        // yields null, and groups are searched depth first in child order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
