/*
 * Binds the activity_collect layout, whose RelativeLayout root holds a title include, a
 * NoDataView, a RecyclerView and a SmartRefreshLayout. inflate builds the tree and passes the root
 * to bind. bind resolves each child by id in a fixed order and turns the include into a nested
 * title binding through ActivityTitleBinding.bind. The result holds only final references and
 * keeps no other state. Any missing child stops bind with an exception that names it.
 */
package com.fenvanex.rainbowcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.view.NoDataView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Fields are set once in the private constructor; instances come only from bind, called directly
 * or through inflate.
 */
public final class ActivityCollectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActivityTitleBinding include;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityCollectBinding(@NonNull RelativeLayout rootView,
      @NonNull ActivityTitleBinding include, @NonNull NoDataView noDataView,
      @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.include = include;
    this.noDataView = noDataView;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns this layout's root, not the parent. addView below
    // attaches it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested title binding is built as soon as the include view is found, before the
      // remaining lookups run.
      ActivityTitleBinding binding_include = ActivityTitleBinding.bind(include);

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

      return new ActivityCollectBinding((RelativeLayout) rootView, binding_include, noDataView,
          recycleView, refreshLayout);
    }
    // id is the first failed lookup in the order include, noDataView, recycle_view, refreshLayout.
    // Lookups after it never run, so only one missing view is reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
