/*
 * Shows a full-screen, swipeable gallery of the image paths passed in the "strings" extra, opening
 * at the "position" extra. initData builds one HDImageView per path and hands the list to a
 * ViewPagerAdapter. It also keeps a one-based counter in textNumber in step with the page shown.
 */
package com.fenvanex.rainbowcity.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.adapter.PhotoListAdapter;
import com.fenvanex.rainbowcity.adapter.ViewPagerAdapter;
import com.fenvanex.rainbowcity.base.BaseActivity;
import com.fenvanex.rainbowcity.databinding.ActivityPhotoBinding;
import com.fenvanex.rainbowcity.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import xyz.zpayh.hdimage.HDImageView;

public class PhotoActivity extends BaseActivity<ActivityPhotoBinding> {
    /**
     * Holds one view per path, in the same order, so a pager position equals an index into the
     * path list.
     */
    public List<HDImageView> viewList = new ArrayList<>();
    public PhotoListAdapter adapter;

    @Override
    public void initView() {
        binding.titleTextTv.setText("相册");
        binding.titleLeftBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Unchecked cast: the extra is expected to be a serialized List of String. If it is null
        // or empty, no pages are built and the counter is never set.
        List<String> data = (List<String>) getIntent().getSerializableExtra("strings");
        // Defaults to 0, the first image, when the extra is absent.
        int startPosition = getIntent().getIntExtra("position", 0);
        if (!Utility.isEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                HDImageView view = new HDImageView(this);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                view.setImageURI(data.get(i));
                viewList.add(view);
            }

            // The counter is one-based: startPosition 2 with 5 images shows "3/5".
            binding.textNumber.setText(startPosition + 1 + "/" + data.size());
            ViewPagerAdapter adapter = new ViewPagerAdapter(viewList);
            binding.viewPager.setAdapter(adapter);
            // Set after the adapter, so the pager already has pages to move to.
            binding.viewPager.setCurrentItem(startPosition);
            binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    binding.viewPager.setCurrentItem(position);
                    // Same one-based format as the first counter, taken from the position the
                    // listener reports.
                    binding.textNumber.setText(position + 1 + "/" + data.size());
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back button in the title bar closes the gallery.
            case R.id.title_left_btn:
                finish();
                break;
        }
    }
}
