/*
 * Binds the ask list screen's layout to a holder for its title include, empty-state view, recycler
 * list and refresh layout. The inflate overloads load the layout and hand the root to bind. bind
 * checks those four views in order and throws on the first one missing, naming its id. Otherwise
 * it returns an instance whose getRoot is the RelativeLayout root.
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

public final class ActivityAskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActivityTitleBinding include;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * The pull-to-refresh container; it is required, so a layout without it cannot be bound.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityAskBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means a break leaves it holding the id of the first absent
    // view.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested title binding is built before the remaining three lookups and is discarded if
      // any of them fails.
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

      // Reached only with all four views present; the root must be a RelativeLayout for this cast.
      return new ActivityAskBinding((RelativeLayout) rootView, binding_include, noDataView,
          recycleView, refreshLayout);
    }
    // Example: a layout lacking recycle_view yields "Missing required view with ID:
    // <package>:id/recycle_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
