/*
 * Binds the activity_bing layout to typed view references. inflate builds the view tree and passes
 * its root to bind. bind looks up four required children by id and stores them, with the root, in
 * final fields. The include child becomes a nested binding through ActivityTitleBinding.bind. If
 * any required child is absent, bind throws rather than return a partial object.
 */
package com.fenvanex.rainbowcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvanex.rainbowcity.R;
import com.lihang.ShadowLayout;

public final class ActivityBingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActivityTitleBinding include;

  @NonNull
  public final ShadowLayout llTab;

  @NonNull
  public final TextView textMobile;

  @NonNull
  public final TextView textWechat;

  private ActivityBingBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityTitleBinding include, @NonNull ShadowLayout llTab,
      @NonNull TextView textMobile, @NonNull TextView textWechat) {
    this.rootView = rootView;
    this.include = include;
    this.llTab = llTab;
    this.textMobile = textMobile;
    this.textWechat = textWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflating with true would return the parent, not the
    // layout's root that bind needs. Attaching is done by addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBingBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ActivityTitleBinding binding_include = ActivityTitleBinding.bind(include);

      id = R.id.ll_tab;
      ShadowLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.text_mobile;
      TextView textMobile = ViewBindings.findChildViewById(rootView, id);
      if (textMobile == null) {
        break missingId;
      }

      id = R.id.text_wechat;
      TextView textWechat = ViewBindings.findChildViewById(rootView, id);
      if (textWechat == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other view type makes this cast throw
      // ClassCastException.
      return new ActivityBingBinding((LinearLayout) rootView, binding_include, llTab, textMobile,
          textWechat);
    }
    // Reached only through a break, so id holds the first lookup that failed in check order.
    // getResourceName turns it into the full name, such as one ending in id/ll_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
