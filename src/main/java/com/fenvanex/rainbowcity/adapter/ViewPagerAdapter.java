package com.fenvanex.rainbowcity.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import xyz.zpayh.hdimage.HDImageView;

/**
 * Pages through a fixed list of HDImageView instances, using each view itself as the page key.
 */
public class ViewPagerAdapter extends PagerAdapter {
    List<HDImageView> list;
    public ViewPagerAdapter(List<HDImageView> list) {
        this.list=list;
    }
    @Override
    public int getCount() {
        return list.size();
    }
    //适配器的核心方法：当前划到的view
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same view is added and returned, which lets isViewFromObject match by identity. The
        // view must have no parent when it is added, so destroyItem has to remove it first.
        container.addView(list.get(position));
        return list.get(position);
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(list.get(position));
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }
}
