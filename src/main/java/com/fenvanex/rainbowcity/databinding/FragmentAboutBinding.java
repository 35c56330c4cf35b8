/*
 * Binds the fragment_about layout, whose root is a NestedScrollView, to typed fields: a
 * CircleImageView, a ShadowLayout container, two text views and a WebView. inflate builds the tree
 * and delegates to bind, which finds all five children by ID and constructs the binding. If any
 * child is missing, bind throws a NullPointerException naming the first one. The binding only
 * holds references; configuring the WebView or any other view is done by callers.
 */
package com.fenvanex.rainbowcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvanex.rainbowcity.R;
import com.lihang.ShadowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CircleImageView headIv;

  @NonNull
  public final ShadowLayout llTab;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textOrder;

  @NonNull
  public final WebView webView;

  private FragmentAboutBinding(@NonNull NestedScrollView rootView, @NonNull CircleImageView headIv,
      @NonNull ShadowLayout llTab, @NonNull TextView textDesc, @NonNull TextView textOrder,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.headIv = headIv;
    this.llTab = llTab;
    this.textDesc = textDesc;
    this.textOrder = textOrder;
    this.webView = webView;
  }

  /**
   * Returns the NestedScrollView type, which is narrower than the View declared by ViewBinding, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the NestedScrollView root that bind casts.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head_iv;
      CircleImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      ShadowLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_order;
      TextView textOrder = ViewBindings.findChildViewById(rootView, id);
      if (textOrder == null) {
        break missingId;
      }

      // This layout ID is written webView, not in snake_case like the others, so the generated
      // field is R.id.webView. Renaming it in the layout changes the field this line refers to.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The NestedScrollView cast succeeds only when bind receives this layout's root; other root
      // types throw ClassCastException.
      return new FragmentAboutBinding((NestedScrollView) rootView, headIv, llTab, textDesc,
          textOrder, webView);
    }
    // id holds the ID of the failed lookup, so a missing text_order, for example, produces a
    // message naming text_order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
