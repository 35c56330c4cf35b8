/*
 * Checks that MainActivity's five-tab bar and its view pager stay in step both ways. Tapping a tab
 * moves the pager, and moving the pager selects the tab. The shown page's fragment gets the
 * user-visible hint and the page left behind loses it.
 */
package com.fenvanex.rainbowcity.activity;

import static com.fenvanex.rainbowcity.fragment.IndexFragmentTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.fenvanex.rainbowcity.AppTestCase;
import com.fenvanex.rainbowcity.databinding.ActivityMainBinding;
import com.fenvanex.rainbowcity.fragment.MineFragment;
import com.fenvanex.rainbowcity.fragment.StudentFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainScreenTest extends AppTestCase {

    @Test
    public void tabsAndPagesMoveTogether() throws Exception {
        login("13900000007");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityMainBinding b = a.binding;
        String[] titles = {"首页", "学习", "问答", "消息", "我的"};
        assertEquals(titles.length, b.mTabLayout.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], b.mTabLayout.getTitleView(i).getText().toString());
        }

        ((ViewGroup) b.mTabLayout.getChildAt(0)).getChildAt(1).performClick();
        // The tab bar's first child holds one view per tab, so tapping child 1 must move the pager
        // to page 1.
        assertEquals(1, b.mViewPager.getCurrentItem());
        assertTrue(page(a, StudentFragment.class).getUserVisibleHint());

        // a swipe ends on a page: the tab follows
        b.mViewPager.setCurrentItem(4);
        // setCurrentItem plays the part of a swipe that ends on page 4.
        assertEquals(4, b.mTabLayout.getCurrentTab());
        assertTrue(page(a, MineFragment.class).getUserVisibleHint());
        // The page left behind no longer has the user-visible hint.
        assertFalse(page(a, StudentFragment.class).getUserVisibleHint());
    }
}
