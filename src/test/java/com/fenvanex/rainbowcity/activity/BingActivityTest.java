/*
 * Robolectric tests of account binding. BingActivity shows whether a phone and WeChat are bound,
 * BingPhoneActivity binds a phone after a verification code, and a WeChat sign-in code arriving
 * through WXEntryActivity binds WeChat. The store's user records are changed directly to set up
 * unbound or already-taken states, and each BingActivity opened is torn down after the test.
 */
package com.fenvanex.rainbowcity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.fenvanex.rainbowcity.AppTestCase;
import com.fenvanex.rainbowcity.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

public class BingActivityTest extends AppTestCase {

    /** A signed-in user with no phone bound (as after a WeChat or QQ sign-in). */
    private Store.User userWithoutPhone(String phone) throws Exception {
        // The store record is what the server updates, so clearing mobile here unbinds the phone,
        // and later asserts read the server's changes through it.
        Store.User user = server.store().user(login(phone).id);
        user.mobile = null;
        return user;
    }

    private final List<ActivityController<BingActivity>> opened = new ArrayList<>();

    /** Ends the screens this test opened, so none stays subscribed to later tests' events. */
    @After
    public void closeScreens() {
        for (ActivityController<BingActivity> c : opened) {
            c.pause().stop().destroy();
        }
    }

    private BingActivity open() {
        ActivityController<BingActivity> controller = Robolectric.buildActivity(BingActivity.class).setup();
        opened.add(controller);
        BingActivity bing = controller.get();
        // beanList fills from the server's binding status; the labels are not final until then.
        waitFor(() -> !bing.beanList.isEmpty());
        return bing;
    }

    private static void answerFromWechat(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        // WXEntryActivity is only created, and its onResp is fed an OK sign-in answer, which posts
        // the code as an EventCode to the open BingActivity.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
    }

    @Test
    public void bindsPhoneAndWechat() throws Exception {
        Store.User user = userWithoutPhone("13900000031");
        BingActivity bing = open();
        assertEquals("未绑定", bing.binding.textMobile.getText().toString());
        assertEquals("未绑定", bing.binding.textWechat.getText().toString());

        bing.binding.textMobile.performClick();
        BingPhoneActivity phone = Robolectric.buildActivity(BingPhoneActivity.class, shadowOf(bing).getNextStartedActivity()).setup().get();
        phone.binding.mobileEt.setText("13900000032");
        phone.binding.sendVerifyTv.performClick();
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        phone.binding.codeEt.setText(server.codeFor("13900000032", "5"));
        phone.binding.textLogin.performClick();
        waitFor(phone::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000032", user.mobile);

        bing.binding.textWechat.performClick();
        // There is no WeChat app under Robolectric, so the button only toasts, and the answer is
        // fed in by hand.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        answerFromWechat("wx-code-31");
        waitFor(() -> "已绑定".equals(bing.binding.textWechat.getText().toString()));
        // The server stores the sign-in code as the user's WeChat binding.
        assertEquals("wx-code-31", user.wechat);

        BingActivity again = open();
        // A bound phone shows its first three and last four digits with four stars between them,
        // and tapping it opens nothing.
        assertEquals("139****0032", again.binding.textMobile.getText().toString());
        assertEquals("已绑定", again.binding.textWechat.getText().toString());
        again.binding.textMobile.performClick();
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void refusedBindings() throws Exception {
        Store.User user = userWithoutPhone("13900000033");
        // Opened directly: an empty phone is refused by both buttons, then a missing code is
        // refused.
        BingPhoneActivity phone = Robolectric.buildActivity(BingPhoneActivity.class).setup().get();
        phone.binding.sendVerifyTv.performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        phone.binding.textLogin.performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        phone.binding.mobileEt.setText("13800000001");
        phone.binding.textLogin.performClick();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

        // 0000 was never issued, so the server refuses it.
        phone.binding.codeEt.setText("0000");
        phone.binding.textLogin.performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        phone.binding.sendVerifyTv.performClick();
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // A valid code for a number another account holds is still refused; the screen stays open
        // and the user keeps no phone.
        phone.binding.codeEt.setText(server.codeFor("13800000001", "5"));
        phone.binding.textLogin.performClick();
        waitFor(() -> "该手机号已绑定其他账号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(phone.isFinishing());
        assertNull(user.mobile);

        // The store's first user is another account; giving it this WeChat code makes the same
        // code refused for this user.
        server.store().users.get(0).wechat = "wx-taken";
        BingActivity bing = open();
        answerFromWechat("wx-taken");
        waitFor(() -> "该微信已绑定其他账号".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(user.wechat);
        assertEquals("未绑定", bing.binding.textWechat.getText().toString());
    }

    @Test
    public void failedStatusFreesTheScreen() throws Exception {
        login("13900000034");
        // With home_user_bing down, the screen's status load gets a 500, and its loading dialog
        // must still close. The screen is kept in opened so that it is torn down too.
        server.store().down.add("home_user_bing");
        opened.add(Robolectric.buildActivity(BingActivity.class).setup());
        waitFor(() -> "服务器响应错误: 500".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
