/*
 * Sends a link with a title to QQ through the Tencent SDK. Only errors reach the user, as a toast.
 */
package com.fenvanex.rainbowcity.videoupload;

import android.app.Activity;
import android.os.Bundle;

import com.fenvanex.rainbowcity.listener.IShare;
import com.fenvanex.rainbowcity.utils.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * Shares a page (title and link) to a QQ friend.
 */
public class ShareQQ implements IShare {
    private final String title;
    private final String url;

    public ShareQQ(String title, String url) {
        this.title = title;
        this.url = url;
    }

    @Override
    public void share(Activity activity) {
        // The page is described only by the title and targetUrl keys; no image or summary is set.
        Bundle params = new Bundle();
        params.putString("title", title);
        params.putString("targetUrl", url);
        // A Tencent instance is created for each share with the application context. Completion,
        // cancel and warnings are ignored.
        Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext()).shareToQQ(activity, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {
            }

            @Override
            public void onError(UiError uiError) {
                // The SDK's error message is shown as a short toast through the application
                // context.
                ToastUtil.showToast(uiError.errorMessage);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onWarning(int i) {
            }
        });
    }
}
