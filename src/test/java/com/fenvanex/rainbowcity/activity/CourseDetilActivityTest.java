/*
 * Robolectric tests for the course detail page, run against the stub server. open builds a page
 * for a courseid, records its controller in the shared opened list and waits until the course has
 * arrived. closeAll, called after every test and by other test classes, pauses, stops and destroys
 * every recorded page. media registers URLs with ShadowMediaPlayer so that audio and video
 * chapters can prepare and play, and seconds advances the main looper clock so that playback time
 * passes. The tests cover the page's fields, rotation, favourites, coupons, the about and chapter
 * tabs, playback by course type, a missing course, sharing, chatting with the teacher and buying.
 */
package com.fenvanex.rainbowcity.activity;

import static com.fenvanex.rainbowcity.activity.OrderActivityTest.rebind;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvanex.rainbowcity.AppTestCase;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.bean.CourseBean;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.dialog.PreferentialDialog;
import com.fenvanex.rainbowcity.fragment.AboutFragment;
import com.fenvanex.rainbowcity.fragment.DirectoryFragment;
import com.fenvanex.rainbowcity.help.IMHelper;
import com.fenvanex.rainbowcity.help.MediaPlayerHelp;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.tauth.Tencent;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubserver.Store;

public class CourseDetilActivityTest extends AppTestCase {

    /**
     * The list is static so that helpers in other test classes can open and close pages; it
     * outlives a test, which is why leave empties it after each one.
     */
    static final List<ActivityController<?>> opened = new ArrayList<>();

    /** The course page for courseid, once the course has arrived; closed again after the test. */
    static CourseDetilActivity open(String courseid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetilActivity.class).putExtra("courseid", courseid);
        ActivityController<CourseDetilActivity> controller = Robolectric.buildActivity(CourseDetilActivity.class, intent).setup();
        opened.add(controller);
        CourseDetilActivity a = controller.get();
        // The course arrives asynchronously from the stub server, and waiting on courseBean means
        // callers get a filled page.
        waitFor(() -> a.courseBean != null);
        return a;
    }

    /** The user leaves the pages opened. */
    static void closeAll() {
        for (ActivityController<?> c : opened) {
            // The calls follow lifecycle order from the resumed state that setup leaves, so each
            // page tears down as when a user leaves it.
            c.pause().stop().destroy();
        }
        // Clearing prevents a later closeAll from destroying the same controllers again.
        opened.clear();
    }

    @After
    public void leave() {
        closeAll();
    }

    private static void media(String path, int ms) {
        // The URL is the full server address plus the path, because that is what the app hands the
        // player. MediaInfo takes the duration in ms and a preparation delay of 0, so for example
        // 620_000 is a 10:20 video that prepares at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + path), new ShadowMediaPlayer.MediaInfo(ms, 0));
    }

    static <T extends Fragment> T page(CourseDetilActivity a, Class<T> type) {
        // Returns the first attached fragment of the given type, or null while that tab's fragment
        // has not been created.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Row i of a list, after a layout pass. */
    private static void seconds(int n) {
        // Advances the main looper's clock by n seconds, running each task due in that span, such
        // as progress ticks and completion callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n));
    }

    private static DirectoryFragment chapters(CourseDetilActivity a) {
        // Index 1 is the chapters tab, whose musicAdapter is set only once its data arrives, hence
        // the wait.
        a.binding.viewpager.setCurrentItem(1);
        waitFor(() -> page(a, DirectoryFragment.class).musicAdapter != null);
        return page(a, DirectoryFragment.class);
    }

    @Test
    public void coursePageShowsTheCourse() throws Exception {
        login("13900000007");
        CourseDetilActivity a = open("1");
        assertEquals("零基础学Python", a.binding.textName.getText().toString());
        assertEquals("¥99", a.binding.textPay.getText().toString());
        assertEquals("860热度", a.binding.textHot.getText().toString());
        assertEquals("共5节", a.binding.textList.getText().toString());
        assertEquals(3, a.binding.tabs.getTabCount());
        assertEquals("评价", a.binding.tabs.getTabAt(2).getText().toString());
        // Row 0 of the page's coupon list shows its first offer label.
        assertEquals("立减5元", text(row(a.binding.recyclerview, 0), R.id.text_type));

        CourseDetilActivity free = open("4");
        // Course 4 is free, so its buy button is hidden.
        assertEquals(View.GONE, free.binding.textPay.getVisibility());
    }

    @Test
    public void coursePageComesBackAfterRotation() throws Exception {
        login("13900000007");
        open("1");
        // recreate replaces the activity with a new instance, as on rotation, so the course must
        // be waited for again. The opened list keeps the same controller, which closeAll still
        // tears down.
        ActivityController<?> controller = opened.get(0).recreate();
        CourseDetilActivity a = (CourseDetilActivity) controller.get();
        waitFor(() -> a.courseBean != null);
        assertEquals("零基础学Python", a.binding.textName.getText().toString());
        assertEquals(3, a.binding.viewpager.getAdapter().getCount());
        // The chapters tab must rebuild in the recreated instance, with the same 2 items as on a
        // first open.
        assertEquals(2, chapters(a).directoryAdapter.getItemCount());
    }

    @Test
    public void collectTogglesTheFavourite() throws Exception {
        login("13900000007");
        CourseDetilActivity a = open("1");
        a.binding.textFlow.performClick();
        waitFor(() -> "已收藏".equals(a.binding.textFlow.getText().toString()));
        assertEquals(R.drawable.icon_collection_selected, shadowOf(a.binding.textFlow.getCompoundDrawables()[0]).getCreatedFromResId());
        // The store key is "userId/courseId"; the user signed in here has id 7, as the IM login
        // check in the chat test also shows.
        assertTrue(server.store().collects.contains("7/1"));
        // The collect list API must now return course 1 first, so the page and the API agree.
        assertEquals("1", call(ChatApi.APP_COLLECT_API, "p", "1").getJSONArray("info").getJSONObject(0).getString("id"));

        a.binding.textFlow.performClick();
        waitFor(() -> "收藏".equals(a.binding.textFlow.getText().toString()));
        assertEquals(R.drawable.icon_collection_default, shadowOf(a.binding.textFlow.getCompoundDrawables()[0]).getCreatedFromResId());
        assertFalse(server.store().collects.contains("7/1"));
    }

    @Test
    public void couponIsClaimedFromTheDialog() throws Exception {
        login("13900000007");
        CourseDetilActivity a = open("1");
        row(a.binding.recyclerview, 0).performClick();
        // The coupon dialog is added under the tag "Tag1" after the click, so it is polled for.
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("Tag1") != null);
        PreferentialDialog dialog = (PreferentialDialog) a.getSupportFragmentManager().findFragmentByTag("Tag1");
        waitFor(() -> dialog.recyclerView.getAdapter() != null);
        // The last coupon in the dialog's data is the unclaimed course coupon under test.
        int i = dialog.data.size() - 1;
        assertEquals("Python课程专享券", text(row(dialog.recyclerView, i), R.id.text_name));
        assertEquals("点击领取", text(row(dialog.recyclerView, i), R.id.text_lingque));

        row(dialog.recyclerView, i).findViewById(R.id.text_lingque).performClick();
        // The row index is recomputed from dialog.data on each poll, since claiming refreshes the
        // list.
        waitFor(() -> "已领取".equals(text(row(dialog.recyclerView, dialog.data.size() - 1), R.id.text_lingque)));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(server.store().userCoupon("7", "4"));
    }

    @Test
    public void aboutShowsTheTeacherAndOpensTheTeacherPage() throws Exception {
        login("13900000007");
        // % and # are HTML text here, not URL syntax
        server.store().course("1").info += "<p>好评率98% #1</p>";
        CourseDetilActivity a = open("1");
        AboutFragment about = page(a, AboutFragment.class);
        View v = about.getView();
        assertEquals("刘强", text(v, R.id.text_order));
        // The about tab loads the HTML with loadDataWithBaseURL, and the shadow keeps the last
        // call's data.
        String html = shadowOf((android.webkit.WebView) v.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("零基础学Python:课程简介"));
        assertEquals(server.store().course("1").info, html);

        v.findViewById(R.id.ll_tab).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CourseLableActivity.class.getName(), next.getComponent().getClassName());
        // The teacher page receives the course itself, whose uid 4 is the teacher.
        assertEquals("4", ((CourseBean) next.getSerializableExtra("courseBean")).uid);
    }

    @Test
    public void lockedChapterOpensPayment() throws Exception {
        login("13900000007");
        CourseDetilActivity a = open("1");
        DirectoryFragment d = chapters(a);
        assertEquals(2, d.directoryAdapter.getItemCount());
        RecyclerView list = d.getView().findViewById(R.id.rv_list);
        View locked = row(list, 1);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.ll_lock).getVisibility());
        // A locked chapter starts payment for the course, finishes this page and reports no study.
        locked.findViewById(R.id.ll_lock).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", ((CourseBean) next.getSerializableExtra("courseBean")).id);
        assertTrue(a.isFinishing());
        assertTrue(server.store().studies.isEmpty());
    }

    @Test
    public void trialVideoChapterPlaysAndIsReported() throws Exception {
        login("13900000007");
        media("/media/video/101.mp4", 620_000);
        CourseDetilActivity a = open("1");
        DirectoryFragment d = chapters(a);
        RecyclerView list = d.getView().findViewById(R.id.rv_list);
        row(list, 0).findViewById(R.id.ll_bg).performClick();
        // Each chapter played is reported to the server as a study, identified by its lesson id.
        waitFor(() -> !server.store().studies.isEmpty());
        assertEquals("101", server.store().studies.get(0).lessonid);
        assertEquals(View.VISIBLE, a.binding.rlExoView.getVisibility());
        assertTrue(a.binding.playerView.getPlayer().isPlaying());
        // The trial label is blank while its chapter plays and shows 试学 again once paused.
        assertEquals("", text(row(list, 0), R.id.text_test));

        row(list, 0).findViewById(R.id.ll_bg).performClick();
        assertFalse(a.binding.playerView.getPlayer().isPlaying());
        assertEquals("试学", text(row(list, 0), R.id.text_test));

        // the locked chapter's row, recycled for the current chapter, shows it unlocked
        View current = rebind(list, 1, 0);
        assertEquals(View.GONE, current.findViewById(R.id.ll_lock).getVisibility());
        assertEquals(View.VISIBLE, current.findViewById(R.id.ll_bg).getVisibility());
    }

    @Test
    public void boughtAudioChaptersPlaySwitchAndPause() throws Exception {
        login("13800000006"); // the teacher, who holds his own course
        media("/media/audio/1501.mp3", 10_000);
        media("/media/audio/1503.mp3", 10_000);
        open("1"); // a page behind, whose chapters were never shown, also hears what plays
        CourseDetilActivity a = open("15");
        DirectoryFragment d = chapters(a);
        RecyclerView list = d.getView().findViewById(R.id.rv_list);
        row(list, 0).findViewById(R.id.img_play).performClick();
        // One study per chapter played, so the count marks when playback has started.
        waitFor(() -> server.store().studies.size() == 1);
        assertTrue(a.courseViewModel.mediaPlayer.isPlaying());
        // The shadow player was given 10 s, so the 06:20 end time shown is not the player's own
        // duration.
        assertEquals("06:20", a.binding.textEnd.getText().toString());
        // Three seconds of clock time let progress ticks move the start time and the bar off zero.
        seconds(3);
        assertNotEquals("00:00", a.binding.textStart.getText().toString());
        assertTrue(a.binding.progressBarHorizontal.getProgress() > 0);

        // the second group's first chapter takes over, timed from zero
        row(d.getView().findViewById(R.id.recyclerview), 1).performClick();
        row(list, 0).findViewById(R.id.img_play).performClick();
        waitFor(() -> server.store().studies.size() == 2);
        // Study 1503 is the second group's first chapter; the elapsed time resets to 00:00 and the
        // end time changes to 07:30.
        assertEquals("1503", server.store().studies.get(1).lessonid);
        assertEquals("00:00", a.binding.textStart.getText().toString());
        assertEquals("07:30", a.binding.textEnd.getText().toString());
        assertTrue(a.courseViewModel.mediaPlayer.isPlaying());

        row(list, 0).findViewById(R.id.img_play).performClick();
        assertFalse(a.courseViewModel.mediaPlayer.isPlaying());
        // EventBus logs "Could not dispatch" when a subscriber throws, and the page behind on
        // course 1 also receives these events, so none may fail.
        assertTrue(ShadowLog.getLogsForTag("EventBus").stream().noneMatch(l -> l.msg.contains("Could not dispatch")));
    }

    @Test
    public void headerPlaysByCourseType() throws Exception {
        login("13900000007");
        media("/media/video/101.mp4", 620_000);
        media("/media/audio/301.mp3", 10_000);
        media("/media/audio/1701.mp3", 10_000);
        // video: the open (trial) chapter plays in the page's player
        CourseDetilActivity video = open("1");
        // A video course starts its open trial chapter in the page's player without a tap.
        waitFor(() -> video.binding.playerView.getPlayer().isPlaying());

        // audio, not bought
        CourseDetilActivity paid = open("3");
        paid.binding.imgPlay.performClick();
        assertEquals("课程尚未购买,快去购买课程吧~", ShadowToast.getTextOfLatestToast());
        // MediaPlayerHelp.get() returns a shared player, so the course pages opened here all act
        // on one player.
        assertFalse(MediaPlayerHelp.get().mediaPlayer.isPlaying());

        // audio, free
        CourseDetilActivity audio = open("17");
        audio.binding.imgPlay.performClick();
        assertTrue(MediaPlayerHelp.get().mediaPlayer.isPlaying());
        seconds(3);
        assertNotEquals("00:00", audio.binding.textStart.getText().toString());
        assertTrue(audio.binding.progressBarHorizontal.getProgress() > 0);
        audio.binding.imgPlay.performClick();
        assertFalse(MediaPlayerHelp.get().mediaPlayer.isPlaying());

        // article, free: the content page on the app's server
        CourseDetilActivity article = open("4");
        article.binding.textRead.performClick();
        Intent web = shadowOf(article).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("url");
        // The read button opens the server's content page, and fetching it with OkHttp confirms
        // that the URL really serves the article.
        assertTrue(url, url.startsWith(ChatApi.BASE_URL + "/appapi/course/content?courseid=4"));
        assertTrue(new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string().contains("全文内容"));
        // Course 7 shows no read button.
        assertEquals(View.GONE, open("7").binding.textRead.getVisibility());

        // live
        CourseDetilActivity live = open("9");
        live.binding.textLive.performClick();
        Intent next = shadowOf(live).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9", ((CourseBean) next.getSerializableExtra("courseBean")).id);
    }

    @Test
    public void audioBuffersWhileThePageWorks() throws Exception {
        login("13800000006");
        // The second MediaInfo value makes preparation take 3 s of clock time.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "/media/audio/1501.mp3"), new ShadowMediaPlayer.MediaInfo(10_000, 3_000));
        long start = SystemClock.uptimeMillis();
        CourseDetilActivity a = open("15");
        // Opening must not wait out the 3 s preparation on the main thread.
        assertTrue(SystemClock.uptimeMillis() - start < 3_000);
        // After 3 s preparation has finished, so the header button can play.
        seconds(3);
        a.binding.imgPlay.performClick();
        assertTrue(MediaPlayerHelp.get().mediaPlayer.isPlaying());
        a.binding.imgPlay.performClick();

        RecyclerView list = chapters(a).getView().findViewById(R.id.rv_list);
        start = SystemClock.uptimeMillis();
        row(list, 0).findViewById(R.id.img_play).performClick();
        // A chapter tap must also return before its preparation ends, and then plays once 3 s have
        // passed.
        assertTrue(SystemClock.uptimeMillis() - start < 3_000);
        seconds(3);
        assertTrue(a.courseViewModel.mediaPlayer.isPlaying());
    }

    @Test
    public void audioThatCannotLoadLeavesThePageWorking() throws Exception {
        login("13800000006");
        // addException makes loading this URL throw, as for an unreachable file.
        ShadowMediaPlayer.addException(DataSource.toDataSource(server.baseUrl() + "/media/audio/1501.mp3"), new IOException("unreachable"));
        CourseDetilActivity a = open("15");
        // With the audio unable to load, the audio bar stays hidden and the page still works.
        assertEquals(View.GONE, a.binding.rlAdio.getVisibility());
        RecyclerView list = chapters(a).getView().findViewById(R.id.rv_list);
        row(list, 0).findViewById(R.id.img_play).performClick();
        // The study is still reported, but the player does not play.
        waitFor(() -> server.store().studies.size() == 1);
        assertFalse(a.courseViewModel.mediaPlayer.isPlaying());
    }

    @Test
    public void audioPlaysAgainAfterItsEnd() throws Exception {
        login("13900000007");
        media("/media/audio/1701.mp3", 10_000);
        CourseDetilActivity a = open("17");
        // EMULATE makes calls in a wrong player state act as on a device instead of being ignored,
        // so a replay after the end is tested realistically.
        shadowOf(MediaPlayerHelp.get().mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        a.binding.imgPlay.performClick();
        // Eleven seconds pass the 10 s duration, so playback completes.
        seconds(11);
        assertFalse(MediaPlayerHelp.get().mediaPlayer.isPlaying());
        a.binding.imgPlay.performClick();
        assertTrue(MediaPlayerHelp.get().mediaPlayer.isPlaying());
    }

    @Test
    public void audioChapterReplaysAndGivesWayToAVideoChapter() throws Exception {
        login("13800000006");
        media("/media/audio/1501.mp3", 10_000);
        media("/media/video/101.mp4", 620_000);
        // Lesson 1 of course 15's first chapter group becomes a video with a registered URL, so
        // the list mixes audio and video.
        Store.Lesson video = server.store().course("15").chapters.get(0).list.get(1);
        video.type = "2";
        video.url = "/media/video/101.mp4";
        CourseDetilActivity a = open("15");
        shadowOf(a.courseViewModel.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        RecyclerView list = chapters(a).getView().findViewById(R.id.rv_list);
        row(list, 0).findViewById(R.id.img_play).performClick();
        waitFor(() -> a.courseViewModel.mediaPlayer.isPlaying());
        seconds(11);
        assertFalse(a.courseViewModel.mediaPlayer.isPlaying());
        row(list, 0).findViewById(R.id.img_play).performClick();
        assertTrue(a.courseViewModel.mediaPlayer.isPlaying());

        // Starting the video chapter must stop the audio chapter's player.
        row(list, 1).findViewById(R.id.img_play).performClick();
        waitFor(() -> a.binding.playerView.getPlayer().isPlaying());
        assertFalse(a.courseViewModel.mediaPlayer.isPlaying());
    }

    @Test
    public void courseActionsWaitForTheCourse() throws Exception {
        login("13900000007");
        // Course 999 does not exist on the server; the page is built by hand because open would
        // wait for a courseBean that never comes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetilActivity.class).putExtra("courseid", "999");
        ActivityController<CourseDetilActivity> controller = Robolectric.buildActivity(CourseDetilActivity.class, intent).setup();
        opened.add(controller);
        CourseDetilActivity a = controller.get();
        waitFor(() -> "课程不存在".equals(ShadowToast.getTextOfLatestToast()));
        // With no course loaded, each action must do nothing: no activity is started and the page
        // does not finish.
        a.binding.textFlow.performClick();
        a.binding.textChat.performClick();
        a.binding.textShare.performClick();
        a.binding.textPay.performClick();
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    @Test
    public void shareOffersWechatAndQq() throws Exception {
        login("13900000007");
        CourseDetilActivity a = open("1");
        a.binding.textShare.performClick();
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.content_rv);
        assertEquals("微信好友", text(row(items, 0), R.id.share_name));
        row(items, 0).performClick();
        // WeChat is not installed in the test environment, so the first share item only shows a
        // toast.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());

        a.binding.textShare.performClick();
        items = ShadowDialog.getLatestDialog().findViewById(R.id.content_rv);
        row(items, 1).performClick();
        // The QQ item shares the course title and a content URL with lessonid=0 for the course as
        // a whole.
        assertEquals("零基础学Python", Tencent.getLastShared().getString("title"));
        assertEquals(server.baseUrl() + "/appapi/course/content?courseid=1&lessonid=0", Tencent.getLastShared().getString("targetUrl"));
    }

    @Test
    public void chatWithTheTeacherSendsThroughIm() throws Exception {
        login("13900000007");
        // The IM login must finish as user 7 before the chat opens, or sending would have no
        // sender.
        IMHelper.checkLogin();
        waitFor(() -> "7".equals(V2TIMManager.getInstance().getLoginUser()));
        CourseDetilActivity a = open("1");
        a.binding.textChat.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        ChatInfo info = (ChatInfo) next.getSerializableExtra("chatInfo");
        // The chat partner is the course's teacher, id 4.
        assertEquals("4", info.getId());
        assertEquals("刘强", info.getChatName());

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, next).setup().get();
        waitFor(() -> chat.chatFragment.getView() != null);
        List<View> views = new ArrayList<>();
        // Text is set in every EditText and every Button is clicked, so the test does not depend
        // on the chat view's layout.
        collect(chat.chatFragment.getView(), views);
        for (View v : views) {
            if (v instanceof EditText) {
                ((EditText) v).setText("老师好");
            }
        }
        for (View v : views) {
            if (v instanceof Button) {
                v.performClick();
            }
        }
        // The tree is collected again on each poll because sent messages add new views; EditTexts
        // are excluded so that the input box itself cannot satisfy the match.
        waitFor(() -> {
            List<View> now = new ArrayList<>();
            collect(chat.chatFragment.getView(), now);
            return now.stream().anyMatch(v -> v instanceof TextView && !(v instanceof EditText) && "老师好".contentEquals(((TextView) v).getText()));
        });
        List<String> got = new ArrayList<>();
        // Reads up to 10 messages of user 4's conversation with user 7 as user 4, so the message
        // must have reached the other side through IM.
        V2TIMManager.getInstance().runAs("4", () -> V2TIMManager.getMessageManager().getC2CHistoryMessageList("7", 10, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                messages.forEach(m -> got.add(m.getTextElem().getText()));
            }

            @Override
            public void onError(int code, String desc) {
            }
        }));
        waitFor(() -> got.contains("老师好"));
    }

    private static void collect(View v, List<View> out) {
        // Collection is pre-order: each view comes before its children.
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void buyOpensPaymentWithTheCourse() throws Exception {
        login("13900000007");
        CourseDetilActivity a = open("1");
        a.binding.textPay.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("零基础学Python", ((CourseBean) next.getSerializableExtra("courseBean")).name);
    }
}
