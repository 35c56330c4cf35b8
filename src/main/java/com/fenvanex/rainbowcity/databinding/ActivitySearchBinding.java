/*
 * Binds the activity_search layout to typed fields. inflate builds the view tree from the layout
 * and passes its root to bind. bind looks up ten required child views by id, turns the include
 * view into an ActivityTitleBinding, and hands everything to the private constructor. Callers that
 * already hold an inflated tree can call bind on it directly. Every field is final and set once,
 * so a binding always matches the tree it was built from, and getRoot returns that tree's
 * RelativeLayout root.
 */
package com.fenvanex.rainbowcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.view.NoDataView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding for the included title layout, not the raw include view; bind builds it with
   * ActivityTitleBinding.bind.
   */
  @NonNull
  public final ActivityTitleBinding include;

  @NonNull
  public final LinearLayout llLable;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerview1;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final EditText textMsg;

  @NonNull
  public final TextView textSearch;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivitySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ActivityTitleBinding include, @NonNull LinearLayout llLable,
      @NonNull RelativeLayout llTop, @NonNull NoDataView noDataView,
      @NonNull RecyclerView recyclerview, @NonNull RecyclerView recyclerview1,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull EditText textMsg, @NonNull TextView textSearch) {
    this.rootView = rootView;
    this.include = include;
    this.llLable = llLable;
    this.llTop = llTop;
    this.noDataView = noDataView;
    this.recyclerview = recyclerview;
    this.recyclerview1 = recyclerview1;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.textMsg = textMsg;
    this.textSearch = textSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the inflater has nothing to derive layout params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater only uses parent to create layout
    // params. Any attaching is then done by the explicit addView below, so the view is added
    // exactly once.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // When attachToParent is true, parent must be non-null for addView to run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below, with its id kept in "id".
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first id that comes back null is the one reported.
      // For example, if both text_msg and text_search are missing, the error names text_msg,
      // because text_search is never reached.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Wrapped only after the null check, so ActivityTitleBinding.bind never receives null here.
      ActivityTitleBinding binding_include = ActivityTitleBinding.bind(include);

      id = R.id.ll_lable;
      LinearLayout llLable = ViewBindings.findChildViewById(rootView, id);
      if (llLable == null) {
        break missingId;
      }

      id = R.id.ll_top;
      RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview1;
      RecyclerView recyclerview1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview1 == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.text_msg;
      EditText textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      id = R.id.text_search;
      TextView textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a root of any other type
      // throws ClassCastException at this point.
      return new ActivitySearchBinding((RelativeLayout) rootView, binding_include, llLable, llTop,
          noDataView, recyclerview, recyclerview1, refreshLayout, rvList, textMsg, textSearch);
    }
    // Reached only through a break. getResourceName turns the int id into a readable name of the
    // form package:id/entry for the message, for example one ending in id/text_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
