/*
 * Sends a web page link with a title to a WeChat chat through the WeChat open SDK, but only after
 * checking that WeChat is installed.
 */
package com.fenvanex.rainbowcity.videoupload;

import android.app.Activity;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.listener.IShare;
import com.fenvanex.rainbowcity.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a page (title and link) to a WeChat friend.
 */
public class ShareWechatGraphic implements IShare {
    private final String title;
    private final String url;

    public ShareWechatGraphic(String title, String url) {
        this.title = title;
        this.url = url;
    }

    @Override
    public void share(Activity activity) {
        // The true argument asks the SDK to check the app signature.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID", true);
        // If WeChat is not installed, the user gets a toast and nothing is sent.
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast(R.string.not_install_we_chat);
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is made unique for each share: "webpage" followed by the current
        // millisecond clock.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // WXSceneSession sends the link to a chat, not to Moments or favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
