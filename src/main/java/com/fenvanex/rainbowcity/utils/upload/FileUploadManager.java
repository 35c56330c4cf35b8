/*
 * Uploads local files to the configured upload address over OkHttp and keeps the address the
 * server returns for each one. uploadFiles runs the uploads one after another on a ThreadHelper
 * worker and writes each result into its UploadTask. It then posts a single verdict for the whole
 * batch to the main thread. upload makes the blocking request for one file and turns every failure
 * into null.
 */
package com.fenvanex.rainbowcity.utils.upload;

import android.os.Handler;
import android.os.Looper;

import com.fenvanex.rainbowcity.base.BaseApplition;
import com.fenvanex.rainbowcity.constant.QServiceCfg;
import com.fenvanex.rainbowcity.listener.OnCommonListener;
import com.fenvanex.rainbowcity.utils.LogUtil;
import com.fenvanex.rainbowcity.utils.ThreadHelper;
import com.fenvanex.rainbowcity.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FileUploadManager {
    /**
     * One client serves every upload, so they all share its connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Bound to the main looper, so the listener runs on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Uploads each task's file in turn off the main thread, setting its url, then tells the
     * listener on the main thread whether every upload succeeded.
     */
    public static void uploadFiles(List<UploadTask> tasks, OnCommonListener<Boolean> listener) {
        // The config is fetched once, on the caller's thread, and every upload in the batch uses
        // it.
        QServiceCfg cfg = QServiceCfg.instance(BaseApplition.getInstance());
        ThreadHelper.INST.execute(() -> {
            boolean ok = true;
            for (UploadTask task : tasks) {
                task.url = upload(task.filePath, cfg);
                // A failed upload does not stop the loop, so later tasks are still tried. Any null
                // url makes the result false, and an empty list gives true.
                ok &= task.url != null;
            }
            // Copied into a final local because the lambda cannot capture ok, which changes inside
            // the loop.
            boolean success = ok;
            MAIN.post(() -> listener.execute(success));
        });
    }

    /**
     * Uploads one file and returns its address, or null when the upload fails. Blocks: call it
     * off the main thread.
     */
    public static String upload(String path, QServiceCfg cfg) {
        File file = new File(path);
        try {
            // The file name is URL-encoded into the name query parameter, and the raw file bytes
            // form the request body.
            Request request = new Request.Builder()
                    .url(cfg.uploadUrl + "?name=" + URLEncoder.encode(file.getName(), "UTF-8"))
                    .post(RequestBody.create(MediaType.parse("application/octet-stream"), file))
                    .build();
            try (Response response = CLIENT.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    LogUtil.e("upload " + path + ": HTTP " + response.code());
                    return null;
                }
                // A reply with no url field gives an empty string and a JSON null gives "null";
                // isEmpty maps both to a null result.
                String url = new JSONObject(response.body().string()).optString("url");
                return Utility.isEmpty(url) ? null : url;
            }
        } catch (IOException | JSONException e) {
            LogUtil.e("upload " + path + ": " + e.getMessage());
            return null;
        }
    }
}
