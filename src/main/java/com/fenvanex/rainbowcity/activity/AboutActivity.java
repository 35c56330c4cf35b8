/*
 * Shows two question-and-answer fragments in a ViewPager under a tab strip, with one tab per title
 * in mTitles. Tab clicks move the pager and page swipes move the selected tab, so the two stay in
 * step in both directions. The title bar's left button closes the screen.
 */
package com.fenvanex.rainbowcity.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.adapter.MyPagerAdapter;
import com.fenvanex.rainbowcity.base.BaseActivity;
import com.fenvanex.rainbowcity.bean.TabEntity;
import com.fenvanex.rainbowcity.databinding.ActivityAboutBinding;
import com.fenvanex.rainbowcity.fragment.MyAnswerFragment;
import com.fenvanex.rainbowcity.fragment.ProblemFragment;

import java.util.ArrayList;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> {
    /**
     * These titles serve both as tab labels and as pager page titles, and index i of this array is
     * paired with index i of mFragments.
     */
    private String[] mTitles = {"我的问题", "我的回答"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();


    @Override
    public void initView() {
        binding.include.titleTextTv.setText("我的问答");
        binding.include.titleLeftBtn.setOnClickListener(this);
        // The order here must match mTitles: the first fragment sits under the first title.
        mFragments.add(new ProblemFragment());
        mFragments.add(new MyAnswerFragment());
        for (int i = 0; i < mTitles.length; i++) {
            // Each tab gets only a title; the two zeros are passed through as given.
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        binding.mTabLayout.setTabData(mTabEntities);
        binding.mTabLayout.setTextBold(10);
        binding.mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles));
        // Selecting a tab moves the pager; reselecting the current tab does nothing.
        binding.mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Swiping to a page selects the matching tab, so the strip follows the pager as well as
        // driving it.
        binding.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                binding.mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The screen always opens on the first page.
        binding.mViewPager.setCurrentItem(0);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_left_btn) {
            finish();
        }
    }


}
