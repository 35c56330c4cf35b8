/*
 * Shows the author and description of a course hosted by CourseDetilActivity. initView copies the
 * activity's courseBean and calls updateView. updateView fills the avatar, nickname and signature,
 * then renders the course's HTML info in a WebView. Once the page finishes loading, the WebView
 * client runs a script that shrinks images to fit. Tapping the tab row opens CourseLableActivity
 * with the same bean.
 */
package com.fenvanex.rainbowcity.fragment;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bumptech.glide.Glide;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.activity.CourseDetilActivity;
import com.fenvanex.rainbowcity.activity.CourseLableActivity;
import com.fenvanex.rainbowcity.base.BaseFragment;
import com.fenvanex.rainbowcity.bean.CourseBean;
import com.fenvanex.rainbowcity.databinding.FragmentAboutBinding;

//关于
public class AboutFragment extends BaseFragment<FragmentAboutBinding> {
    public CourseBean courseBean;

    @Override
    protected void lazyLoad() {

    }

    /**
     * param1 is ignored; the course comes from the host activity in initView instead.
     */
    public static AboutFragment newInstance(String param1) {
        return new AboutFragment();
    }

    public void updateView() {
        // Any missing course or user info leaves the views untouched.
        if (courseBean == null) return;
        if (courseBean.userinfo == null) return;
        CourseBean.UserinfoBean userinfoBean = courseBean.userinfo;
        if (userinfoBean == null) return;
        Glide.with(this).load(userinfoBean.avatar).into(viewBinding.headIv);
        viewBinding.textOrder.setText(userinfoBean.user_nickname);
        viewBinding.textDesc.setText(userinfoBean.signature);
        // The text zoom is set again to 260 further down, and that later call is the one in
        // effect.
        viewBinding.webView.getSettings().setTextZoom(100);

        viewBinding.webView.loadDataWithBaseURL(null, courseBean.info, "text/html", "utf-8", null); // loadData would read % and # in the HTML as URL syntax
        WebSettings webSettings = viewBinding.webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //支持JS
        webSettings.setJavaScriptEnabled(true);
        //开启DOM存储
        webSettings.setDomStorageEnabled(true);
        // This client's onPageFinished triggers imgReset after every load, including links
        // followed inside the view.
        viewBinding.webView.setWebViewClient(new ArticleWebViewClient());
        webSettings.setSupportZoom(true);//设置是否支持缩放
        //设置显示缩放按钮
        webSettings.setBuiltInZoomControls(true);
        //设置缩放倍数
        webSettings.setTextZoom(260);
        webSettings.setDisplayZoomControls(false);
    }


    /**
     * 周期回调
     */
    private class ArticleWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();//重置webview中img标签的图片大小

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the URL here keeps every followed link inside this
            // WebView instead of handing it to another app.
            view.loadUrl(url);
            return true;
        }
    }

    private void imgReset() {
        // The javascript: URL runs in the loaded page and caps each img at the view width, with
        // auto height so the aspect ratio holds.
        viewBinding.webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                "{var img = objs[i];  " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto'; " +
                "}" +
                "})()");
    }

    @Override
    protected void initView() {
        // This cast assumes the host is CourseDetilActivity; any other host throws
        // ClassCastException.
        CourseDetilActivity activity = (CourseDetilActivity) getActivity();
        if (activity != null) {
            if (activity.courseBean != null) {
                courseBean = activity.courseBean;
                updateView();
            }
        }
        viewBinding.llTab.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_tab) {
            Intent intent = new Intent(getContext(), CourseLableActivity.class);
            intent.putExtra("courseBean", courseBean);
            startActivity(intent);
        }
    }


}
