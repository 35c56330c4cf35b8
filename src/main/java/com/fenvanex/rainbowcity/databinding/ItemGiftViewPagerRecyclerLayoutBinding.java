/*
 * Wraps the item_gift_view_pager_recycler_layout layout, a FrameLayout root with one RecyclerView,
 * and exposes that list as contentRv. Both inflate overloads inflate the layout and call bind,
 * which finds content_rv or throws NullPointerException naming it.
 */
package com.fenvanex.rainbowcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvanex.rainbowcity.R;

public final class ItemGiftViewPagerRecyclerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by bind as a child of the FrameLayout root; a view of another type under content_rv
   * makes the assignment throw ClassCastException.
   */
  @NonNull
  public final RecyclerView contentRv;

  private ItemGiftViewPagerRecyclerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView contentRv) {
    this.rootView = rootView;
    this.contentRv = contentRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftViewPagerRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; the root is attached by addView afterwards, and only
   * when attachToParent is true.
   */
  @NonNull
  public static ItemGiftViewPagerRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gift_view_pager_recycler_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftViewPagerRecyclerLayoutBinding bind(@NonNull View rootView) {
    RecyclerView contentRv = ViewBindings.findChildViewById(rootView, R.id.content_rv);
    if (contentRv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.content_rv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a FrameLayout; any other root type throws
    // ClassCastException here.
    return new ItemGiftViewPagerRecyclerLayoutBinding((FrameLayout) rootView, contentRv);
  }
}
