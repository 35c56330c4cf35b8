/*
 * Shows a coupon screen with two tab pages, each a fragment, inside the ActivityAboutBinding
 * layout. The tab strip and the ViewPager are kept in step both ways: a tab tap moves the pager,
 * and a page change selects the tab. mTitles, mFragments and mTabEntities are matched by index, so
 * they must keep the same order and length.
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
import com.fenvanex.rainbowcity.fragment.FavourFragment;
import com.fenvanex.rainbowcity.fragment.FavourUnFragment;

import java.util.ArrayList;

public class FavourableActivity extends BaseActivity<ActivityAboutBinding> {

    /**
     * Index 0 belongs to FavourFragment and index 1 to FavourUnFragment.
     */
    private String[] mTitles = {"可使用","不可用"};

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    public void initView() {
        binding.include.titleTextTv.setText("优惠券");
        binding.include.titleLeftBtn.setOnClickListener(this);
        mFragments.add(new FavourFragment());
        mFragments.add(new FavourUnFragment());
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }

        binding.mTabLayout.setTabData(mTabEntities);
        binding.mTabLayout.setTextBold(10);
        // The adapter receives the same titles array, so page titles and tab labels come from one
        // source.
        binding.mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles));
        binding.mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        binding.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes between pages.
                binding.mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        binding.mViewPager.setCurrentItem(0);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_left_btn:
                finish();
                break;
        }
    }

    /**
     * Left empty; the activity loads no data of its own.
     */
    @Override
    public void initData() {

    }
}
