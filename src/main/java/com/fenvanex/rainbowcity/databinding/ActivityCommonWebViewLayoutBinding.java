/*
 * Binds the activity_common_web_view_layout layout, a RelativeLayout root holding a WebView and a
 * title include. inflate creates the tree and gives its root to bind. bind finds the WebView
 * first, then the include, which it wraps through ActivityTitleBinding.bind. It either returns a
 * binding with both children set or throws naming the absent view.
 */
package com.fenvanex.rainbowcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvanex.rainbowcity.R;

public final class ActivityCommonWebViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView contentWb;

  @NonNull
  public final ActivityTitleBinding include;

  private ActivityCommonWebViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView contentWb, @NonNull ActivityTitleBinding include) {
    this.rootView = rootView;
    this.contentWb = contentWb;
    this.include = include;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as this layout's root. The optional attach
    // happens next and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_common_web_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.content_wb;
      WebView contentWb = ViewBindings.findChildViewById(rootView, id);
      if (contentWb == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ActivityTitleBinding binding_include = ActivityTitleBinding.bind(include);

      // The cast requires the layout's root to be a RelativeLayout.
      return new ActivityCommonWebViewLayoutBinding((RelativeLayout) rootView, contentWb,
          binding_include);
    }
    // id holds the first failed lookup: if content_wb is missing, the include is never searched
    // for and the message names content_wb alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
