/*
 * Holds typed references to the views of the activity_photo layout under a RelativeLayout root: a
 * RelativeLayout, four TextViews and a ViewPager, with no nested binding. inflate builds the tree
 * from R.layout.activity_photo and hands it to bind. bind looks up the six ids in order and
 * returns a binding only when all are found; otherwise it throws with the name of the first
 * missing id.
 */
package com.fenvanex.rainbowcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenvanex.rainbowcity.R;

public final class ActivityPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is looked up under rootView by R.id.mRelativeLayout, unlike rootView, which is the view
   * passed to bind itself.
   */
  @NonNull
  public final RelativeLayout mRelativeLayout;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final TextView titleLeftBtn;

  @NonNull
  public final TextView titleRightTv;

  @NonNull
  public final TextView titleTextTv;

  @NonNull
  public final ViewPager viewPager;

  private ActivityPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mRelativeLayout, @NonNull TextView textNumber,
      @NonNull TextView titleLeftBtn, @NonNull TextView titleRightTv, @NonNull TextView titleTextTv,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.mRelativeLayout = mRelativeLayout;
    this.textNumber = textNumber;
    this.titleLeftBtn = titleLeftBtn;
    this.titleRightTv = titleRightTv;
    this.titleTextTv = titleTextTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching is done by the addView
    // call below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow declaration order, and the first null leaves id on that view and skips the
    // constructor. For instance, with title_right_tv missing, the three earlier lookups succeed,
    // id stays R.id.title_right_tv, and title_text_tv and viewPager are never searched.
    missingId: {
      id = R.id.mRelativeLayout;
      RelativeLayout mRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRelativeLayout == null) {
        break missingId;
      }

      id = R.id.text_number;
      TextView textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.title_left_btn;
      TextView titleLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftBtn == null) {
        break missingId;
      }

      id = R.id.title_right_tv;
      TextView titleRightTv = ViewBindings.findChildViewById(rootView, id);
      if (titleRightTv == null) {
        break missingId;
      }

      id = R.id.title_text_tv;
      TextView titleTextTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTextTv == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root's type is checked only here, after all six lookups, so a root of the wrong type
      // is reported as a ClassCastException rather than as a missing id.
      return new ActivityPhotoBinding((RelativeLayout) rootView, mRelativeLayout, textNumber,
          titleLeftBtn, titleRightTv, titleTextTv, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
