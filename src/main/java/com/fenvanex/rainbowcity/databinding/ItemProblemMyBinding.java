/*
 * Binds the item_problem_my layout: a LinearLayout root holding a nested LinearLayout and three
 * TextViews, all required. inflate inflates the layout and passes the root to bind. bind resolves
 * the four IDs in order and throws at the first one it cannot find.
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

public final class ItemProblemMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed LinearLayout, so the view with ID rl_adopt must be a LinearLayout or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayout rlAdopt;

  @NonNull
  public final TextView textDateAdopt;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNameAdopt;

  /**
   * Only bind calls this, after every view has been found.
   */
  private ItemProblemMyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rlAdopt,
      @NonNull TextView textDateAdopt, @NonNull TextView textName,
      @NonNull TextView textNameAdopt) {
    this.rootView = rootView;
    this.rlAdopt = rlAdopt;
    this.textDateAdopt = textDateAdopt;
    this.textName = textName;
    this.textNameAdopt = textNameAdopt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the item's own LinearLayout. Attaching by hand
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_problem_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemMyBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order rl_adopt, text_date_adopt, text_name, text_name_adopt. If the first
    // two resolve and text_name does not, id is R.id.text_name when the block is left.
    missingId: {
      id = R.id.rl_adopt;
      LinearLayout rlAdopt = ViewBindings.findChildViewById(rootView, id);
      if (rlAdopt == null) {
        break missingId;
      }

      id = R.id.text_date_adopt;
      TextView textDateAdopt = ViewBindings.findChildViewById(rootView, id);
      if (textDateAdopt == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_name_adopt;
      TextView textNameAdopt = ViewBindings.findChildViewById(rootView, id);
      if (textNameAdopt == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout.
      return new ItemProblemMyBinding((LinearLayout) rootView, rlAdopt, textDateAdopt, textName,
          textNameAdopt);
    }
    // Turns the saved ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
