package com.fenvanex.rainbowcity.utils;

import android.app.Activity;

import com.fenvanex.rainbowcity.constant.QServiceCfg;
import com.fenvanex.rainbowcity.event.EventPhoto;
import com.fenvanex.rainbowcity.utils.upload.FileUploadManager;

import org.greenrobot.eventbus.EventBus;

public class OssFileUtils {

    /**
     * Uploads a picture off the main thread; on the main thread then posts EventPhoto with its
     * address on EventBus, or shows a toast when the upload failed.
     */
    public static void uploadCoverFileWithQQ(String path, QServiceCfg cfg, Activity activity) {
        ThreadHelper.INST.execute(() -> {
            String url = FileUploadManager.upload(path, cfg);
            activity.runOnUiThread(() -> {
                if (url != null) {
                    EventBus.getDefault().post(new EventPhoto(url));
                } else {
                    ToastUtil.showToast("图片上传失败");
                }
            });
        });
    }
}
