/*
 * Exercises the ask-a-question page, EditPostActivity. Photos come through
 * ImageHelp.ChooseActivity and a video through the page's own picker, both answered with
 * Robolectric's receiveResult. A question is then posted and checked in the stub server's question
 * list and the user's points. A second test checks the refusals: too few points, empty text, and a
 * video with no cover. Permissions from SystemTools.getPermissionsList3 are granted before each
 * test, ahead of any picker being opened.
 */
package com.fenvanex.rainbowcity.activity;

import static com.fenvanex.rainbowcity.fragment.AnswersFragmentTest.choose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenvanex.rainbowcity.AppTestCase;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.databinding.FragmentDashboardBinding;
import com.fenvanex.rainbowcity.fragment.AnswersFragment;
import com.fenvanex.rainbowcity.fragment.AnswersFragmentTest;
import com.fenvanex.rainbowcity.help.ImageHelp;
import com.fenvanex.rainbowcity.utils.SystemTools;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

public class EditPostActivityTest extends AppTestCase {
    /**
     * Bytes written into the temporary files handed back as picked photos.
     */
    private static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(SystemTools.getPermissionsList3().toArray(new String[0]));
    }

    private static Uri file(String name, byte[] bytes) throws Exception {
        // The name becomes the temp file's suffix, so ".png" or ".mp4" ends the file name behind
        // the returned Uri.
        File f = File.createTempFile("pick", name);
        Files.write(f.toPath(), bytes);
        return Uri.fromFile(f);
    }

    /** Taps the grid's add slot and picks from the bottom menu; answers the picker's request. */
    private static ShadowActivity.IntentForResult pick(EditPostActivity page, String entry) {
        // The add slot is the grid's last entry, so its index is data.size() - 1; with no photos
        // picked that is entry 0.
        row(page.binding.recyclerview, page.data.size() - 1).findViewById(R.id.image_round).performClick();
        choose(entry);
        // The menu entry starts an activity for result on the page. Its request is returned so the
        // caller can answer it.
        return shadowOf(page).getNextStartedActivityForResult();
    }

    private static void pickVideo(EditPostActivity page) throws Exception {
        ShadowActivity.IntentForResult video = pick(page, "视频");
        // Answers the video request with a three-byte .mp4 file. videoUrl is set only after the
        // page has handled it, hence the wait.
        shadowOf(page).receiveResult(video.intent, Activity.RESULT_OK, new Intent().setData(file(".mp4", new byte[]{1, 2, 3})));
        waitFor(() -> page.videoUrl != null);
    }

    @Test
    public void askWithPhotosAndVideo() throws Exception {
        login("13900000007");
        AnswersFragment qa = AnswersFragmentTest.openQa();
        FragmentDashboardBinding tab = FragmentDashboardBinding.bind(qa.requireView());
        tab.imagEdit.performClick();
        EditPostActivity page = Robolectric.buildActivity(EditPostActivity.class, shadowOf(qa.getActivity()).getNextStartedActivity()).setup().get();
        // The points balance arrives from the server after setup; waiting for the 3000 label puts
        // it in place before any posting.
        waitFor(() -> "积分余额：3000".equals(page.binding.textCount.getText().toString()));

        ShadowActivity.IntentForResult chooser = pick(page, "相册");
        // With no photos yet the chooser may take up to 9, sent as the "max" extra.
        assertEquals(9, chooser.intent.getIntExtra("max", 0));
        // The chooser is built from the page's request so that its own request to the system
        // picker can be seen and answered.
        ImageHelp.ChooseActivity choose = Robolectric.buildActivity(ImageHelp.ChooseActivity.class, chooser.intent).setup().get();
        Intent system = shadowOf(choose).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, system.getAction());
        Intent picked = new Intent();
        // Two photos travel as ClipData items, the multi-select form of an ACTION_GET_CONTENT
        // result, not as the single data Uri.
        picked.setClipData(ClipData.newRawUri("", file(".png", PNG)));
        picked.getClipData().addItem(new ClipData.Item(file(".png", PNG)));
        shadowOf(choose).receiveResult(system, Activity.RESULT_OK, picked);
        assertTrue(choose.isFinishing());
        // The chooser's result code and intent are relayed to the page by hand.
        shadowOf(page).receiveResult(chooser.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        // Two photos plus the add slot make three entries.
        waitFor(() -> page.data.size() == 3);
        assertEquals(3, page.binding.recyclerview.getAdapter().getItemCount());
        // a photo in the add slot's former view opens no chooser
        Dialog menu = ShadowDialog.getLatestDialog();
        row(page.binding.recyclerview, 0).findViewById(R.id.image_round).performClick();
        assertSame(menu, ShadowDialog.getLatestDialog());

        pickVideo(page);
        assertEquals(View.VISIBLE, page.binding.jzVideo.getVisibility());

        page.binding.editMsg.setText("油画入门买什么颜料?");
        page.binding.include.titleRightBtn.performClick();
        waitFor(page::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        Store.Question asked = server.store().questions.get(server.store().questions.size() - 1);
        assertEquals("油画入门买什么颜料?", asked.content);
        // The thumbs sent are the grid's first two entries, without the add slot. The video's
        // cover is the first photo.
        assertEquals(page.data.subList(0, 2), asked.thumbs);
        assertEquals(page.videoUrl, asked.video);
        assertEquals(page.data.get(0), asked.video_thumb);
        // A question costs 5 points: 3000 before, 2995 after.
        assertEquals(2995, server.store().user("7").integral);

        // Refreshing the Q&A tab must bring the new question to the top row.
        qa.onRefresh(tab.refreshLayout);
        waitFor(() -> "油画入门买什么颜料?".equals(text(row(tab.recycleView, 0), R.id.text_desc)));
    }

    @Test
    public void refusedPosts() throws Exception {
        login("13900000009");
        EditPostActivity poor = Robolectric.buildActivity(EditPostActivity.class).setup().get();
        // This user has 0 points, so the points check refuses the post before anything is sent and
        // the page stays open.
        waitFor(() -> "积分余额：0".equals(poor.binding.textCount.getText().toString()));
        poor.binding.editMsg.setText("怎么背单词?");
        poor.binding.include.titleRightBtn.performClick();
        assertEquals("积分不足,每次提问消耗5积分", ShadowToast.getTextOfLatestToast());
        assertFalse(poor.isFinishing());

        // The daily sign-in lifts the balance to 5, the cost of one question. From here on, the
        // refusals come from the content checks.
        call(ChatApi.APP_SAVE_SIGN);
        int asked = server.store().questions.size();
        EditPostActivity page = Robolectric.buildActivity(EditPostActivity.class).setup().get();
        waitFor(() -> "积分余额：5".equals(page.binding.textCount.getText().toString()));
        // With no text, the page refuses before looking at any video.
        page.binding.include.titleRightBtn.performClick();
        assertEquals("问题不能为空", ShadowToast.getTextOfLatestToast());
        pickVideo(page);
        page.binding.editMsg.setText("怎么背单词?");
        page.binding.include.titleRightBtn.performClick();
        // A video is set but no photo was picked to serve as its cover, so the post is refused.
        assertEquals("视频封面不能为空", ShadowToast.getTextOfLatestToast());
        // None of the refused attempts reached the server's question list.
        assertEquals(asked, server.store().questions.size());
    }
}
