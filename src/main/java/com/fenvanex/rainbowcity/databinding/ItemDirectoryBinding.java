/*
 * Holds the single text view of the item_directory layout together with its LinearLayout root.
 * Unlike the bindings with several children, bind needs no labelled block: it does one lookup and
 * throws NullPointerException naming text_name if that view is absent.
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

public final class ItemDirectoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textName;

  private ItemDirectoryBinding(@NonNull LinearLayout rootView, @NonNull TextView textName) {
    this.rootView = rootView;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; the root is added to it through
   * addView, and only when attachToParent is true.
   */
  @NonNull
  public static ItemDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirectoryBinding bind(@NonNull View rootView) {
    TextView textName = ViewBindings.findChildViewById(rootView, R.id.text_name);
    if (textName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout here, or the cast throws ClassCastException.
    return new ItemDirectoryBinding((LinearLayout) rootView, textName);
  }
}
