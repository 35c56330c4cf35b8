/*
 * Feeds a view pager a fixed list of fragments and matching titles, one page per fragment in list
 * order.
 */
package com.fenvanex.rainbowcity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MyPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> mFragments;
    private String[] mTitles;
    public MyPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> mFragments, String[] mTitles) {
        super(fragmentManager);
        this.mFragments=mFragments;
        this.mTitles=mTitles;
    }

    @Override
    public int getCount(){
        return mFragments.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read by the same index as fragments, so mTitles must be at least as long as
        // mFragments.
        return mTitles[position];
    }
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }
}
