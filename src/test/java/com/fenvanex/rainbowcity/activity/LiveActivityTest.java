/*
 * Tests the live room, LiveActivity, opened from a course page's live button. It covers the
 * playback URL, the IM group, sending comments, and the refusal for an unbought course. The first
 * test signs user 7 into the IM SDK and creates group 9 as user 1, dismissing it in finally. After
 * the room is destroyed, joining again must succeed, which shows the room left the group on the
 * way out. CourseDetilActivityTest.closeAll runs after every test.
 */
package com.fenvanex.rainbowcity.activity;

import static com.fenvanex.rainbowcity.activity.CourseDetilActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvanex.rainbowcity.AppTestCase;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.help.IMHelper;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.live2.impl.V2TXLivePlayerImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class LiveActivityTest extends AppTestCase {

    @After
    public void leave() {
        CourseDetilActivityTest.closeAll();
    }

    /** The course page's 进入直播, then the live room it opens. */
    private ActivityController<LiveActivity> enter(String courseid) {
        CourseDetilActivity course = open(courseid);
        course.binding.textLive.performClick();
        // The live button's intent is built into a set-up controller so the caller can also drive
        // the room's lifecycle.
        Intent next = shadowOf(course).getNextStartedActivity();
        return Robolectric.buildActivity(LiveActivity.class, next).setup();
    }

    /** The IM answer to the user's joining the group now: "ok" when they were not in it. */
    private static String join(String groupId) {
        // The list carries the callback's answer out of the anonymous class; the wait ends as soon
        // as either callback adds to it.
        List<String> answer = new ArrayList<>();
        V2TIMManager.getInstance().joinGroup(groupId, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                answer.add("ok");
            }

            @Override
            public void onError(int code, String desc) {
                answer.add(desc);
            }
        });
        waitFor(() -> !answer.isEmpty());
        // On error the answer is the SDK's description, so anything other than "ok" is the error
        // text.
        return answer.get(0);
    }

    @Test
    public void liveRoomPlaysJoinsTheGroupAndSendsComments() throws Exception {
        login("13900000007");
        // IM login is asynchronous. The room can only join the group once the SDK reports user 7
        // as logged in.
        IMHelper.checkLogin();
        waitFor(() -> "7".equals(V2TIMManager.getInstance().getLoginUser()));
        V2TIMGroupInfo group = new V2TIMGroupInfo();
        group.setGroupID("9");
        group.setGroupName("高考作文提分");
        // The group is created as user 1, so user 7 can join it as a member, not as its owner.
        V2TIMManager.getInstance().runAs("1", () -> V2TIMManager.getGroupManager().createGroup(group, null, null));
        try {
            ActivityController<LiveActivity> controller = enter("9");
            LiveActivity live = controller.get();
            V2TXLivePlayerImpl player = (V2TXLivePlayerImpl) live.liveModel.mLivePlayer;
            // The stub server serves course 9's stream as a file under /media/live/.
            assertEquals(server.baseUrl() + "/media/live/901.mp4", player.getUrl());
            // isPlaying returns an int here, compared with 1.
            assertEquals(1, player.isPlaying());

            live.binding.textSend.performClick();
            // An empty comment is refused with a toast before anything is sent.
            assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());

            live.binding.editMsg.setText("老师好");
            live.binding.textSend.performClick();
            waitFor(() -> live.adapter.getItemCount() == 1);
            // Each row shows the sender's nickname, a colon and the text, and the input box is
            // cleared after sending.
            assertEquals("小雨: 老师好", ((TextView) row(live.binding.recyclerview, 0).findViewById(R.id.text_name)).getText().toString());
            assertEquals("", live.binding.editMsg.getText().toString());
            // the next comment is added to the list as a new row, not as a change to a missing one
            List<Integer> inserted = new ArrayList<>();
            live.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    inserted.add(positionStart);
                }
            });
            live.binding.editMsg.setText("还有一问");
            live.binding.textSend.performClick();
            waitFor(() -> live.adapter.getItemCount() == 2);
            // Exactly one insertion is expected, at position 1, after the existing row.
            assertEquals(List.of(1), inserted);
            assertEquals("小雨: 还有一问", ((TextView) row(live.binding.recyclerview, 1).findViewById(R.id.text_name)).getText().toString());

            // Ends the room's lifecycle through destroy, which is where it must leave the group.
            controller.pause().stop().destroy();
            waitFor(() -> true);
            // Joining answers "ok" only when the user is not already in the group.
            assertEquals("ok", join("9"));
        } finally {
            // Dismissed as user 1, the owner, even when an assertion failed, so group 9 can be
            // created again later.
            V2TIMManager.getInstance().runAs("1", () -> V2TIMManager.getInstance().dismissGroup("9", null));
        }
    }

    @Test
    public void withoutACourseSendDoesNotCrash() {
        // Built with no intent, the room has no course. Sending must not crash, and the text stays
        // in the box.
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class).setup().get();
        live.binding.editMsg.setText("老师好");
        live.binding.textSend.performClick();
        assertEquals("老师好", live.binding.editMsg.getText().toString());
    }

    @Test
    public void unboughtLiveCourseIsRefused() throws Exception {
        login("13900000007");
        // Course 8 is a live course this user has not bought. The refusal toast comes after the
        // server answers, hence the wait.
        enter("8");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("课程尚未购买,快去购买课程吧~", ShadowToast.getTextOfLatestToast());
    }
}
