package com.fenvanex.rainbowcity.help;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.fenvanex.rainbowcity.listener.OnLuCompressListener;
import com.fenvanex.rainbowcity.utils.OSUtils;
import com.fenvanex.rainbowcity.utils.ThreadHelper;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picking pictures and videos from the phone, and compressing a picture before upload.
 */
public class ImageHelp {
    private static ImageHelp imageHelp;
    /**
     * Longest side of a compressed picture, in pixels.
     */
    private static final int MAX_SIDE = 1280;

    public static ImageHelp get() {
        if (imageHelp == null) {
            imageHelp = new ImageHelp();
        }
        return imageHelp;
    }

    /**
     * Up to max pictures for a post; the result holds their local paths under "result".
     */
    public void openPictureChoosePage1(Activity activity, int requestCode, int max) {
        activity.startActivityForResult(new Intent(activity, ChooseActivity.class).putExtra("max", max), requestCode);
    }

    /**
     * Pictures for the avatar, returned as openPictureChoosePage1 does.
     */
    public void openPictureChoosePage2(Activity activity, int requestCode, int max) {
        openPictureChoosePage1(activity, requestCode, max);
    }

    /**
     * One video; the result is read with Matisse.obtainResult.
     */
    public void openPicture(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), requestCode);
    }

    /**
     * Scales the picture down to MAX_SIDE and writes it as JPEG into dir, off the main thread;
     * onStart runs at once, onSuccess or onError on the main thread.
     */
    public static void compressImageWithLuBan(Context context, final String src, final String dir, final OnLuCompressListener listener) {
        listener.onStart();
        final Handler main = new Handler(Looper.getMainLooper());
        ThreadHelper.INST.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(src, options);
                    options.inSampleSize = 1;
                    while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                        options.inSampleSize *= 2;
                    }
                    options.inJustDecodeBounds = false;
                    Bitmap bitmap = BitmapFactory.decodeFile(src, options);
                    if (bitmap == null) {
                        throw new IllegalArgumentException("not a picture: " + src);
                    }
                    new File(dir).mkdirs();
                    final File out = new File(dir, System.currentTimeMillis() + ".jpg");
                    try (FileOutputStream stream = new FileOutputStream(out)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(out);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        });
    }

    /**
     * Opens the system's picture picker and hands back the picked pictures (at most "max") as
     * local file paths under "result".
     */
    public static class ChooseActivity extends Activity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra("max", 1) > 1);
                startActivityForResult(intent, 1);
            }
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            ArrayList<String> paths = new ArrayList<>();
            if (resultCode == RESULT_OK && data != null) {
                List<Uri> uris = Matisse.obtainResult(data);
                int max = getIntent().getIntExtra("max", 1);
                for (int i = 0; i < uris.size() && paths.size() < max; i++) {
                    File file = OSUtils.uriToFileApiQ(uris.get(i), this);
                    if (file != null) {
                        paths.add(file.getPath());
                    }
                }
            }
            setResult(paths.isEmpty() ? RESULT_CANCELED : RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
            finish();
        }
    }
}
