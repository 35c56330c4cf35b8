/*
 * Holds typed references to the views of the about screen so that callers avoid repeated lookups.
 * Either inflate overload loads the layout and passes its root to bind. bind looks up the title
 * include, the tab layout and the view pager, and it stops with a NullPointerException at the
 * first one that is absent.
 */
package com.fenvanex.rainbowcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.fenvanex.rainbowcity.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a nested binding wrapped around the included view rather than the raw view, so its own
   * children are reached through it.
   */
  @NonNull
  public final ActivityTitleBinding include;

  @NonNull
  public final CommonTabLayout mTabLayout;

  @NonNull
  public final ViewPager mViewPager;

  private ActivityAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull ActivityTitleBinding include, @NonNull CommonTabLayout mTabLayout,
      @NonNull ViewPager mViewPager) {
    this.rootView = rootView;
    this.include = include;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent, and the root is added below at most once; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on leaving this block it names the first view not found; a
    // missing include falls through here without a break while id is still R.id.include.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include != null) {
        ActivityTitleBinding binding_include = ActivityTitleBinding.bind(include);
        id = R.id.mTabLayout;
        CommonTabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
        if (mTabLayout == null) {
          break missingId;
        }

        id = R.id.mViewPager;
        ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
        if (mViewPager == null) {
          break missingId;
        }

        // The cast requires the layout's top element to be a RelativeLayout, otherwise a
        // ClassCastException is thrown here.
        return new ActivityAboutBinding((RelativeLayout) rootView, binding_include, mTabLayout,
            mViewPager);
      }
    }
    // getResourceName yields the full "package:id/name" form, e.g. a missing tab layout gives
    // "Missing required view with ID: <package>:id/mTabLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
