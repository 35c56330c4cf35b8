/*
 * Robolectric tests of the application form reached from the Mine page's badge. The form loads
 * service fields (multi-select) and subject types (single-select), checks its fields in a fixed
 * order, needs a verification code for the given phone, and finishes once the server stores the
 * application. After that, the badge reports the pending status instead of reopening the form.
 */
package com.fenvanex.rainbowcity.activity;

import static com.fenvanex.rainbowcity.fragment.MineFragmentTest.mine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.fenvanex.rainbowcity.AppTestCase;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

public class ApplyActivityTest extends AppTestCase {

    /**
     * The store's eight service fields fill idFlowlayout; their arrival marks the form as ready.
     */
    private ApplyActivity open() {
        ApplyActivity apply = Robolectric.buildActivity(ApplyActivity.class).setup().get();
        waitFor(() -> apply.binding.idFlowlayout.getChildCount() == 8);
        return apply;
    }

    private void code(ApplyActivity apply, String phone) {
        apply.binding.etMoblie.setText(phone);
        // Cleared so that an earlier 验证码已发送 toast cannot satisfy the wait below.
        ShadowToast.reset();
        apply.binding.textCode.performClick();
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Uses the code the stub server issued for this phone.
        apply.binding.etCode.setText(server.codeFor(phone, "6"));
    }

    @Test
    public void appliesFromMine() throws Exception {
        String uid = login("13900000051").id;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MineFragment mine = mine(main.get());
        View badge = mine.getView().findViewById(R.id.image_round);
        badge.performClick();
        ApplyActivity apply = Robolectric.buildActivity(ApplyActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        waitFor(() -> apply.binding.idFlowlayout.getChildCount() == 8);

        apply.binding.etName.setText("陈老师");
        // The phone used for the code may differ from the signed-in user's; it is what the
        // application stores as mobile.
        code(apply, "13900000052");
        apply.binding.idFlowlayout.getChildAt(0).performClick();
        apply.binding.idFlowlayout.getChildAt(2).performClick();
        apply.binding.flowlayoutType.getChildAt(0).performClick();
        // Types are single-select: picking the second clears the first, and the selected one takes
        // the primary colour.
        apply.binding.flowlayoutType.getChildAt(1).performClick();
        assertFalse(apply.binding.flowlayoutType.getChildAt(0).isSelected());
        assertTrue(apply.binding.flowlayoutType.getChildAt(1).isSelected());
        assertEquals(apply.getColor(R.color.colorPrimary), ((ColorDrawable) apply.binding.flowlayoutType.getChildAt(1).getBackground().getCurrent()).getColor());
        assertTrue(apply.binding.idFlowlayout.getChildAt(0).isSelected() && apply.binding.idFlowlayout.getChildAt(2).isSelected());
        apply.binding.etDesc.setText("十年书法教学");
        apply.binding.textLogin.performClick();
        waitFor(apply::isFinishing);

        Store.Apply sent = server.store().applies.get(0);
        assertEquals(uid, sent.uid);
        // Ids follow positions: services 0 and 2 are sent as 1,3 and type position 1 as 2. A new
        // application starts at status 0.
        assertEquals("1,3", sent.sids);
        assertEquals("2", sent.type);
        assertEquals("陈老师|13900000052|十年书法教学|0", sent.name + "|" + sent.mobile + "|" + sent.des + "|" + sent.status);

        // Resuming the main screen refetches the status, which turns the badge into a toast.
        main.pause().resume();
        waitFor(() -> "0".equals(mine.status));
        badge.performClick();
        assertEquals("申请中,请耐心等待...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFieldsAndWrongCodeAreRefused() throws Exception {
        login("13900000053");
        ApplyActivity apply = open();
        // Each tap reports the first missing field in this order, then the loop fills that one. No
        // service is ever chosen, so services are optional.
        String[] toasts = {"手机号不能为空", "验证码不能为空", "创作主体不能为空", "背景介绍不能为空", "姓名不能为空"};
        Runnable[] fills = {
                () -> apply.binding.etMoblie.setText("13900000053"),
                () -> apply.binding.etCode.setText("1234"),
                () -> apply.binding.flowlayoutType.getChildAt(3).performClick(),
                () -> apply.binding.etDesc.setText("背景"),
                () -> apply.binding.etName.setText("名字")};
        for (int i = 0; i < toasts.length; i++) {
            apply.binding.textLogin.performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            fills[i].run();
        }
        // Every field passes locally, but 1234 was never issued, so the server refuses it and
        // nothing is stored.
        apply.binding.textLogin.performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(apply.isFinishing());
        assertTrue(server.store().applies.isEmpty());
    }

    @Test
    public void typesWithoutServicesAndAFailedSubmit() throws Exception {
        login("13900000054");
        // With no service fields there is nothing in idFlowlayout to wait for, so the test waits
        // for every pending call instead.
        server.store().fields.clear();
        ApplyActivity apply = Robolectric.buildActivity(ApplyActivity.class).setup().get();
        awaitReplies();
        assertEquals(4, apply.binding.flowlayoutType.getChildCount());
        apply.binding.flowlayoutType.getChildAt(2).performClick();
        apply.binding.etName.setText("李老师");
        apply.binding.etDesc.setText("机构介绍");
        code(apply, "13900000055");

        // Marking app_set_apply down makes the stub answer 500, and the progress dialog must
        // close. A retry after clearing succeeds, sending type position 2 as 3 and no services.
        server.store().down.add("app_set_apply");
        apply.binding.textLogin.performClick();
        waitFor(() -> "服务器响应错误: 500".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        server.store().down.clear();
        apply.binding.textLogin.performClick();
        waitFor(apply::isFinishing);
        assertEquals("3|", server.store().applies.get(0).type + "|" + server.store().applies.get(0).sids);
    }
}
