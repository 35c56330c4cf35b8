/*
 * Binds the item_problem layout: a LinearLayout root, plus an ImageView and two TextViews found by
 * ID, with the root also exposed as llTab. bind checks the three child IDs in order and throws at
 * the first one not found before it builds the binding.
 */
package com.fenvanex.rainbowcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvanex.rainbowcity.R;

public final class ItemProblemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMore;

  /**
   * Holds the same object as rootView, set in bind, so changes made through llTab apply to the
   * whole item.
   */
  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textResult;

  private ItemProblemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMore,
      @NonNull LinearLayout llTab, @NonNull TextView textName, @NonNull TextView textResult) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.llTab = llTab;
    this.textName = textName;
    this.textResult = textResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item root. A true attachToParent then adds it to
    // parent, which must not be null.
    View root = inflater.inflate(R.layout.item_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemBinding bind(@NonNull View rootView) {
    int id;
    // Only three IDs are searched, so an error here can name img_more, text_name or text_result,
    // never ll_tab.
    missingId: {
      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_result;
      TextView textResult = ViewBindings.findChildViewById(rootView, id);
      if (textResult == null) {
        break missingId;
      }

      // The root layout itself serves as llTab.
      LinearLayout llTab = (LinearLayout) rootView;

      return new ItemProblemBinding((LinearLayout) rootView, imgMore, llTab, textName, textResult);
    }
    // id still holds the ID whose lookup returned null when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
