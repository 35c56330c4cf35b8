/*
 * Bundles fragment_directory's empty view and its two lists, found by id under a LinearLayout
 * root. inflate creates the views, attaches them only on request and passes the root to bind.
 * bind's labeled block falls through to a NullPointerException naming the first absent id, checked
 * in the order noDataView, recyclerview, rv_list.
 */
package com.fenvanex.rainbowcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.view.NoDataView;

/**
 * Views of fragment_directory: the chapter row, the lesson list of the chosen chapter and the
 * empty view.
 */
public final class FragmentDirectoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoDataView noDataView;

  /**
   * recyclerview and rvList share a type, so using one in place of the other compiles and binds
   * data to the wrong list.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView rvList;

  private FragmentDirectoryBinding(@NonNull LinearLayout rootView, @NonNull NoDataView noDataView,
      @NonNull RecyclerView recyclerview, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.noDataView = noDataView;
    this.recyclerview = recyclerview;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params;
    // the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirectoryBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the exception names the first missing view.
    int id;
    missingId: {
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

      // Checked last: if recyclerview is absent, the message names recyclerview even when rv_list
      // is absent too.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new FragmentDirectoryBinding((LinearLayout) rootView, noDataView, recyclerview,
          rvList);
    }
    // Reached only through a break, so id always holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
