/*
 * Binds the three named views of fragment_problem under a FrameLayout root: a refresh layout, its
 * list and a no-data view. inflate and bind work as in the other binding classes. Views are looked
 * up in the order noDataView, recycle_view, refreshLayout. The first one missing is named in a
 * NullPointerException, so a returned binding has all three set.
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
import com.fenvanex.rainbowcity.view.NoDataView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of fragment_problem, shared by the question, answer and coupon list pages: the
 * refreshable list and its empty view.
 */
public final class FragmentProblemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Its textView carries each page's own empty message; StudentFragment sets it in initView and
   * shows the view only when a load returns nothing.
   */
  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Pull-to-refresh container. StudentFragment turns off its load-more and ends each refresh when
   * its request returns.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentProblemBinding(@NonNull FrameLayout rootView, @NonNull NoDataView noDataView,
      @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.noDataView = noDataView;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root is added by hand below, so bind gets the
    // inflated view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProblemBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the exception names the first missing view.
    int id;
    missingId: {
      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentProblemBinding((FrameLayout) rootView, noDataView, recycleView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
