/*
 * Shows a web page in a WebView under a title bar. The title and URL come from the Intent's
 * "title" and "url" extras. The client shows the progress dialog when a page starts and closes it
 * when the page finishes. JavaScript alerts become native dialogs, and the back key steps through
 * the WebView history before leaving the screen. The activity is exposed to page scripts as
 * "android", so pages can call getClient.
 */
package com.fenvanex.rainbowcity.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.fenvanex.rainbowcity.base.BaseActivity;
import com.fenvanex.rainbowcity.databinding.ActivityCommonWebViewLayoutBinding;

public class CommonWebViewActivity extends BaseActivity<ActivityCommonWebViewLayoutBinding> {
    private WebViewClient webViewClient = new WebViewClient() {
        //重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打开。

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Closes the dialog that onPageStarted opened for the same load.
            stopProgressDialog();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showProgressDialog(CommonWebViewActivity.this, false);
        }
    };
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

        }


        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {
            // The dialog uses the WebView's own context.
            AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
            b.setMessage(message).setPositiveButton("确定", null);
            //设置点击其他地方不取消dialog
            b.setCancelable(false);
            b.create().show();
            // The alert is confirmed at once, so the page's script goes on without waiting for the
            // button. Returning true stops the WebView from showing its own alert.
            result.confirm();
            return true;           //以Dialog的形式弹出的提示框
        }
    };

    @Override
    public void initView() {
        // Both the title and the URL are read from the launching Intent.
        String title = getIntent().getStringExtra("title");
        binding.include.titleTextTv.setText(title);
        binding.include.titleLeftBtn.setOnClickListener(this);
        String url = getIntent().getStringExtra("url");
        WebSettings seting = binding.contentWb.getSettings();
        seting.setAllowFileAccess(true);//允许访问文件
        seting.setSupportZoom(true);
        seting.setBuiltInZoomControls(true);
        seting.setUseWideViewPort(true);//是否支持viewport属性，默认值 false  页面通过`<meta name="viewport" ... />`自适应手机屏幕
        seting.setSupportMultipleWindows(false);
        seting.setAppCacheEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK serves a cached copy whenever one exists, even a stale one, and
        // goes to the network only when there is none.
        seting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        seting.setDisplayZoomControls(false);
        seting.setDomStorageEnabled(true);
        seting.setJavaScriptEnabled(true);
        seting.setGeolocationEnabled(true);
        seting.setAppCacheMaxSize(Long.MAX_VALUE);
        seting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        seting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        seting.setLoadWithOverviewMode(true);

        // Exposes this activity to page scripts as "android". Only methods marked
        // @JavascriptInterface, here getClient, can be called from the page.
        binding.contentWb.addJavascriptInterface(this, "android");
        binding.contentWb.setWebChromeClient(webChromeClient);
        binding.contentWb.setWebViewClient(webViewClient);
        binding.contentWb.loadUrl(url);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // The title back button is the only view given this listener, so any click closes the
        // screen.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, back goes to the previous page. On the first page it
        // falls through to the default handling, which leaves the screen.
        if (binding.contentWb.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {  //表示按返回键 时的操作
            binding.contentWb.goBack();   //后退

            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    //定义一个与Js交互的方法
    @JavascriptInterface
    public void getClient(String str) {
        // Only logs the string passed in from the page.
        Log.i("webpage", "html调用客户端:" + str);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding.contentWb != null) {
            // Frees the WebView after super.onDestroy. The client fields are cleared after that.
            binding.contentWb.destroy();
        }
        if (webChromeClient != null) {
            webChromeClient = null;
        }
        if (webViewClient != null) {
            webViewClient = null;
        }
    }
}
