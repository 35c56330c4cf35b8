/*
 * Walks sign-in from the splash screen through LoginActivity. It covers the launcher route for new
 * and saved users, and the SMS code with its agreement check, phone check and 60-second countdown.
 * It also covers phone, QQ and WeChat sign-in, the agreement and privacy pages, and logout on a
 * stale token. Each screen is built from the intent its predecessor started and kept in a static
 * list for the @After to close. A sign-in counts when the screen finishes toward MainActivity and
 * the saved token matches the server's.
 */
package com.fenvanex.rainbowcity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.fenvanex.rainbowcity.AppTestCase;
import com.fenvanex.rainbowcity.bean.UserBean;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.help.WechatHelp;
import com.fenvanex.rainbowcity.utils.SaveUtils;
import com.fenvanex.rainbowcity.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.lzy.okgo.OkGo;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class LoginTest extends AppTestCase {
    private static final String PHONE = "13912345678";

    /** Screens built here, closed after each test so that none stays subscribed to EventBus. */
    private static final List<ActivityController<?>> built = new ArrayList<>();

    /** Answers still on their way would land in the next test. */
    @After
    public void closeScreens() {
        // Drained before closing, so the screens are still alive when the last replies arrive.
        awaitReplies();
        // Clears the static field so a WechatHelp installed by a test does not carry over.
        ReflectionHelpers.setStaticField(WechatHelp.class, "wechatHelp", null);
        for (ActivityController<?> c : built) {
            // close runs each remaining lifecycle step through destroy.
            c.close();
        }
        built.clear();
    }

    /** The app from its launcher: the screen the launcher opens, built from its intent. */
    private static Activity start() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen finishes at once; the screen it starts depends on whether a user is
        // saved.
        assertTrue(splash.isFinishing());
        return next(splash);
    }

    private static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The class comes from the intent's component, so next builds whichever screen was
            // started; an unknown class becomes an assertion failure.
            ActivityController<?> c = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            // Listed before setup, so the controller is closed even if setup throws.
            built.add(c);
            return c.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen leaves for MainActivity with the user the server signed in saved. */
    private static void assertSignedIn(LoginActivity login) {
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        UserBean user = SaveUtils.getUserBean();
        // The saved token must be the very one the server holds for that user.
        assertEquals(server.store().user(user.id).token, user.token);
    }

    private static void waitForToast(String text) {
        // The toast follows a server reply, so the latest toast is polled until it matches.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void firstStartShowsLoginAndSavedUserOpensMain() throws Exception {
        // With no saved user the launcher leads to login. After login(PHONE) saves one, a second
        // start goes straight to MainActivity.
        assertTrue(start() instanceof LoginActivity);
        login(PHONE);
        assertTrue(start() instanceof MainActivity);
    }

    @Test
    public void codeNeedsAgreementAndPhoneThenCountsDown() {
        LoginActivity a = (LoginActivity) start();
        a.binding.mobileEt.setText(PHONE);
        a.binding.sendVerifyTv.performClick();
        // The agreement box is checked first: a filled-in phone is still refused until it is
        // ticked.
        assertEquals("注册登录前您需要阅读并同意用户隐私协议", ShadowToast.getTextOfLatestToast());
        a.binding.cbAgreePrivate.performClick();
        a.binding.mobileEt.setText("");
        a.binding.sendVerifyTv.performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // With replies drained the server still holds no code, so the empty phone was refused
        // before any request.
        awaitReplies();
        assertNull(server.codeFor(PHONE, "1"));

        a.binding.mobileEt.setText(PHONE);
        a.binding.sendVerifyTv.performClick();
        waitForToast("验证码已发送");
        assertNotNull(server.codeFor(PHONE, "1"));
        // Running the queued main-thread work shows the countdown's starting value of 60 seconds.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("重新发送(60s)", a.binding.sendVerifyTv.getText().toString());
        // Ten seconds of looper time take the label from 60s to 50s, and the button stays
        // unclickable while counting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("重新发送(50s)", a.binding.sendVerifyTv.getText().toString());
        assertFalse(a.binding.sendVerifyTv.isClickable());
        // 51 more seconds, 61 in all, pass the end of the 60-second count, so the label and
        // clickability return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51));
        assertEquals("获取验证码", a.binding.sendVerifyTv.getText().toString());
        assertTrue(a.binding.sendVerifyTv.isClickable());
    }

    @Test
    public void phoneLoginNeedsTheServersCode() {
        LoginActivity a = (LoginActivity) start();
        a.binding.cbAgreePrivate.performClick();
        a.binding.mobileEt.setText(PHONE);
        a.binding.textLogin.performClick();
        // A phone with no code is refused locally, before any code was requested.
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        a.binding.sendVerifyTv.performClick();
        waitForToast("验证码已发送");
        String code = server.codeFor(PHONE, "1");

        a.binding.codeEt.setText("000000"); // codes never start with 0
        a.binding.textLogin.performClick();
        waitForToast("验证码错误");
        // The wrong code leaves the screen open, starts nothing and saves no user.
        awaitReplies();
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNull(SaveUtils.getUserBean());

        a.binding.codeEt.setText(code);
        a.binding.textLogin.performClick();
        assertSignedIn(a);
        assertEquals(PHONE, SaveUtils.getUserBean().mobile);
    }

    @Test
    public void qqLogin() {
        LoginActivity a = (LoginActivity) start();
        a.binding.cbAgreePrivate.performClick();
        // QQ sign-in finishes with no further input, and the server records an openid for the
        // signed-in user.
        a.binding.llQq.performClick();
        assertSignedIn(a);
        assertTrue(SaveUtils.getUserBean().user_nickname.startsWith("QQ用户"));
        assertNotNull(server.store().user(SaveUtils.getUserBean().id).openid);
    }

    @Test
    public void wechatLogin() {
        LoginActivity a = (LoginActivity) start();
        a.binding.cbAgreePrivate.performClick();
        a.binding.llWechat.performClick();
        // With no WeChat app installed, the button only shows this toast.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());

        // WeChat's token host is not here: WechatHelp answers for it with the code's user.
        List<String> asked = new ArrayList<>();
        ReflectionHelpers.setStaticField(WechatHelp.class, "wechatHelp", new WechatHelp() {
            @Override
            public void getAccessToken(String code, LoginActivity activity) {
                // Records the code so the test can check that the response's code is passed on.
                asked.add(code);
                // Signs in with a nickname, an empty second argument and an id built from the
                // code, e.g. "wx-c0de".
                activity.loginWxWay("微信用户", "", "wx-" + code);
            }
        });
        // WeChat answers the sign-in through the SDK's channel to the app's wxapi.WXEntryActivity.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "c0de";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // Aimed at the app's own package, where the SDK starts the wxapi entry activity.
        args.targetPkgName = a.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        // Building the started WXEntryActivity delivers the response, which must reach
        // getAccessToken with code "c0de".
        assertTrue(next(a) instanceof WXEntryActivity);
        assertEquals(List.of("c0de"), asked);
        assertSignedIn(a);
        assertEquals("微信用户", SaveUtils.getUserBean().user_nickname);
    }

    /** WeChat's token host answering with a page that is not JSON ends the sign-in there. */
    @Test
    public void wechatTokenReplyNotJson() {
        LoginActivity a = (LoginActivity) start();
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        // The copied client answers any request to api.weixin.qq.com with status 200 and an HTML
        // body, and passes every other host through. Only the token request sees the non-JSON
        // reply.
        ReflectionHelpers.setField(OkGo.getInstance(), "client", client.newBuilder().addInterceptor(chain ->
                !"api.weixin.qq.com".equals(chain.request().url().host()) ? chain.proceed(chain.request())
                        : new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                        .body(ResponseBody.create(MediaType.get("text/html"), "<html>busy</html>")).build()).build());
        try {
            // Called directly, without going through the SDK channel.
            WechatHelp.get().getAccessToken("c0de", a);
            awaitReplies();
            // The HTML reply ends the sign-in: the screen stays open and no user is saved.
            assertFalse(a.isFinishing());
            assertNull(SaveUtils.getUserBean());
        } finally {
            // The client saved above is put back even if an assertion failed, so later tests are
            // unaffected.
            ReflectionHelpers.setField(OkGo.getInstance(), "client", client);
        }
    }

    @Test
    public void agreementAndPrivacyPages() throws Exception {
        LoginActivity a = (LoginActivity) start();
        a.binding.agreeTv.performClick();
        CommonWebViewActivity page = (CommonWebViewActivity) next(a);
        assertEquals("用户协议", page.binding.include.titleTextTv.getText().toString());
        // The agreement loads from a bundled asset. Opening it checks that the file exists, since
        // the WebView shadow only records the URL.
        assertEquals("file:///android_asset/agree.html", shadowOf(page.binding.contentWb).getLastLoadedUrl());
        a.getAssets().open("agree.html").close();

        a.binding.privateTv.performClick();
        page = (CommonWebViewActivity) next(a);
        assertEquals("隐私政策", page.binding.include.titleTextTv.getText().toString());
        String url = shadowOf(page.binding.contentWb).getLastLoadedUrl();
        // The privacy page is served under the app's base URL, so its HTML is fetched and its
        // title checked.
        assertTrue(url.startsWith(ChatApi.BASE_URL));
        String html = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(html.contains("<title>隐私政策</title>"));
    }

    @Test
    public void staleTokenLogsOut() throws Exception {
        UserBean user = login(PHONE);
        // Changing the server's token makes the saved one stale.
        server.store().user(user.id).token = "signed-in-elsewhere";
        Activity main = start();
        assertTrue(main instanceof MainActivity);
        // Opening MainActivity with the stale token clears the saved user, finishes the screen
        // with a toast, and starts LoginActivity.
        waitFor(() -> SaveUtils.getUserBean() == null);
        assertTrue(main.isFinishing());
        assertEquals("登录已过期,请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(next(main) instanceof LoginActivity);
    }
}
