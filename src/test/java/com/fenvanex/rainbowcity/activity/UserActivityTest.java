/*
 * Robolectric test of editing the signed-in user's profile. openFromMine taps the head image on
 * the 我的 tab and builds UserActivity from the intent that tap started. The test checks that an
 * empty nickname is refused and changes sex through a bottom menu. It then hands a picked photo
 * back as an activity result so the avatar is uploaded, and saves. Finally it checks that the stub
 * server's record, the locally saved UserBean, and a freshly opened main screen and profile all
 * show the new values.
 */
package com.fenvanex.rainbowcity.activity;

import static com.fenvanex.rainbowcity.fragment.MineFragmentTest.tab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvanex.rainbowcity.AppTestCase;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.help.ImageHelp;
import com.fenvanex.rainbowcity.utils.SaveUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

public class UserActivityTest extends AppTestCase {

    private UserActivity openFromMine(MainActivity main) {
        tab(main).getView().findViewById(R.id.head_iv).performClick();
        // The activity is built from the exact intent MainActivity started, so any extras put on
        // it reach UserActivity.
        return Robolectric.buildActivity(UserActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void editsNicknameSexAndAvatar() throws Exception {
        String id = login("13900000021").id;
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserActivity user = openFromMine(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals("男", user.binding.textSex.getText().toString());

        user.binding.editMsg.setText("");
        user.binding.textLogin.performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast()); // at once: refused before any request

        user.binding.editMsg.setText("小彩虹");
        // Tapping the sex field opens a bottom menu; its second row (index 1) sets 女, which the
        // server and the saved bean later hold as "2".
        user.binding.textSex.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup rows = dialog.findViewById(R.id.menu_content);
        rows.getChildAt(1).findViewById(R.id.menu_button).performClick();
        assertEquals("女", user.binding.textSex.getText().toString());

        user.binding.headIv.performClick();
        // The avatar tap starts ImageHelp.ChooseActivity for a result; the test never runs that
        // screen and answers it itself.
        ShadowActivity.IntentForResult pick = shadowOf(user).getNextStartedActivityForResult();
        assertEquals(ImageHelp.ChooseActivity.class.getName(), pick.intent.getComponent().getClassName());
        File photo = new File(user.getCacheDir(), "photo.png");
        // A real 200×100 PNG is written to the cache, so the activity gets an image file it can
        // decode and upload.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        // The picked paths travel as a string list under the "result" extra.
        shadowOf(user).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
        // The upload does not finish at once: the wait ends when the store holds a file and the
        // avatar field holds a URL containing /files/.
        waitFor(() -> !server.store().uploads.isEmpty() && user.avatar.contains("/files/"));

        user.binding.textLogin.performClick();
        Store.User saved = server.store().user(id);
        // The server record and the local copy from SaveUtils are updated at different moments, so
        // each gets its own wait before the remaining fields are compared.
        waitFor(() -> "小彩虹".equals(saved.user_nickname));
        waitFor(() -> "小彩虹".equals(SaveUtils.getUserBean().user_nickname));
        assertEquals("2", saved.sex);
        assertEquals(user.avatar, saved.avatar);
        assertEquals(user.avatar, SaveUtils.getUserBean().avatar);
        assertEquals("2", SaveUtils.getUserBean().sex);

        // 我的 shows the server's profile the next time it loads.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView name = tab(main).getView().findViewById(R.id.text_name);
        // The name on the new main screen arrives only after the screen loads, hence the wait
        // before reopening the profile.
        waitFor(() -> "小彩虹".equals(name.getText().toString()));
        UserActivity again = openFromMine(main);
        assertEquals("小彩虹", again.binding.editMsg.getText().toString());
        assertEquals("女", again.binding.textSex.getText().toString());
    }
}
