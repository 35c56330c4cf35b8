/*
 * Robolectric tests of the main screen's update dialog, driven by the stub server's config fields
 * apk_ver, apk_des and apk_url. Each test opens MainActivity through openMain and works on the
 * MainViewModel it returns. The first test checks that a dialog appears only once apk_ver is
 * raised to 4, and that its buttons open a browser or close it. The second runs FileDownloader's
 * service inside the test process and makes a first download fail on a missing file. It then
 * points the view model at a stored upload and checks the saved bytes and the install intent.
 */
package com.fenvanex.rainbowcity.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenvanex.rainbowcity.AppTestCase;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.viewmodel.MainViewModel;
import com.liulishuo.filedownloader.database.NoDatabaseImpl;
import com.liulishuo.filedownloader.download.CustomComponentHolder;
import com.liulishuo.filedownloader.services.DownloadMgrInitialParams;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Random;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.Store;

public class UpdateTest extends AppTestCase {

    /**
     * Runs before each test, so both tests start with a user signed in.
     */
    @Before
    public void signIn() throws Exception {
        login("13912345678");
    }

    private static MainViewModel openMain() {
        // setup() takes the activity through create, start and resume before get() returns it, and
        // only its mainViewModel field is handed back.
        return Robolectric.buildActivity(MainActivity.class).setup().get().mainViewModel;
    }

    @Test
    public void dialogOnlyAboveVersion3() {
        MainViewModel old = openMain();
        awaitReplies();
        // With the store's starting apk_ver no dialog may appear; awaitReplies is called first so
        // the null check is not made before a reply could have arrived.
        assertNull(old.mDialog);

        server.store().config.apk_ver = 4;
        MainViewModel vm = openMain();
        // The dialog only appears after the screen has opened, so the test waits for mDialog
        // instead of checking right after openMain.
        waitFor(() -> vm.mDialog != null);
        assertTrue(vm.mDialog.isShowing());
        assertEquals(server.store().config.apk_des, ((TextView) vm.mDialog.findViewById(R.id.info_tv)).getText().toString());
        // confirm_tv1 hands the update to a browser: the started intent is ACTION_VIEW on the
        // server's base URL followed by apk_url.
        vm.confirm_tv1.performClick();
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.baseUrl() + server.store().config.apk_url, browser.getDataString());
        vm.mDialog.findViewById(R.id.cancel_tv).performClick();
        assertFalse(vm.mDialog.isShowing());
    }

    @Test
    public void confirmDownloadsAndInstalls() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // FileDownloader's service, run in this process as Robolectric binds it; its records kept in
        // memory (Robolectric has no SQLite on Arm Linux); free space for the file.
        ((DownloadMgrInitialParams.InitCustomMaker) ReflectionHelpers.getField(ReflectionHelpers.getField(CustomComponentHolder.getImpl(), "initialParams"), "mMaker")).database(new NoDatabaseImpl.Maker());
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get().onBind(new Intent()));
        ShadowStatFs.registerStats(app.getFilesDir(), 1000, 1000, 1000);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Store.Upload apk = new Store.Upload();
        apk.name = "rainbowcity.apk";
        // 64 KiB of bytes from a fixed seed, so every run serves the same content, and the final
        // byte-for-byte comparison shows the file was written whole and in order.
        apk.bytes = new byte[64 * 1024];
        new Random(4).nextBytes(apk.bytes);
        // The upload is kept under 4/rainbowcity.apk, which the later URL /files/4/rainbowcity.apk
        // names; the first URL, /files/4/missing.apk, names no stored upload.
        server.store().uploads.put("4/rainbowcity.apk", apk);
        // first the file is not there: the download fails and the dialog gives its buttons back
        server.store().config.apk_url = "/files/4/missing.apk";
        server.store().config.apk_ver = 4;

        MainViewModel vm = openMain();
        waitFor(() -> vm.mDialog != null);
        // confirm_tv, unlike confirm_tv1, starts the download inside the app from apk_url.
        vm.confirm_tv.performClick();
        waitFor(() -> {
            // Each check moves the main looper on by 10 ms so posted callbacks run; the condition
            // becomes true when the failure puts confirm_tv back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return vm.confirm_tv.getVisibility() == View.VISIBLE;
        });
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, vm.progressBar.getVisibility());
        assertEquals(View.VISIBLE, vm.mDialog.findViewById(R.id.cancel_tv).getVisibility());
        // Only the view model's updateBean changes, not the server config, so the retry uses this
        // absolute URL without reopening the screen.
        vm.updateBean.apk_url = server.baseUrl() + "/files/4/rainbowcity.apk";
        vm.confirm_tv.performClick();
        // Right after the tap the progress bar replaces the confirm button, before any bytes have
        // arrived.
        assertEquals(View.VISIBLE, vm.progressBar.getVisibility());
        assertEquals(View.GONE, vm.confirm_tv.getVisibility());
        // the downloader hands its news to the main thread at intervals: let the clock run
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return !vm.mDialog.isShowing();
        });
        // ProgressBar's progress field is read by reflection; a value above zero shows at least
        // one progress update reached the bar.
        int progress = ReflectionHelpers.getField(vm.progressBar, "progress");
        assertTrue(progress > 0);
        // The download is saved as ledge.apk in the app's files directory, whatever the remote
        // file is called.
        File file = new File(app.getFilesDir(), "ledge.apk");
        assertArrayEquals(apk.bytes, Files.readAllBytes(file.toPath()));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent carries a content URI under the app's fileprovider authority, not a
        // plain file path.
        assertEquals("content://com.fenvanex.rainbowcity.fileprovider/files/ledge.apk", install.getDataString());
    }
}
