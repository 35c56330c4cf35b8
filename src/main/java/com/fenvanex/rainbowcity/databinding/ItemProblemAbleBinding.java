/*
 * Binds the item_problem_able layout: a RelativeLayout root with seven required children, one a
 * plain View and six TextViews. The inflate overloads inflate the layout and then call bind. bind
 * looks the children up in a fixed order, returns a binding that holds all of them, and throws at
 * the first ID not found.
 */
package com.fenvanex.rainbowcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvanex.rainbowcity.R;

public final class ItemProblemAbleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so a view of any class under the ID line_view satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textLingque;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textStart;

  @NonNull
  public final TextView textType;

  /**
   * Parameters follow field order; only bind calls this, once every lookup is non-null.
   */
  private ItemProblemAbleBinding(@NonNull RelativeLayout rootView, @NonNull View lineView,
      @NonNull TextView textDate, @NonNull TextView textLingque, @NonNull TextView textName,
      @NonNull TextView textPrice, @NonNull TextView textStart, @NonNull TextView textType) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.textDate = textDate;
    this.textLingque = textLingque;
    this.textName = textName;
    this.textPrice = textPrice;
    this.textStart = textStart;
    this.textType = textType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's XML layout_ attributes get no LayoutParams to fill.
   */
  @NonNull
  public static ItemProblemAbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemAbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root for bind, whichever parent is
    // given.
    View root = inflater.inflate(R.layout.item_problem_able, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemAbleBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order sets what the error reports. With line_view and text_date present but
    // text_lingque absent, id is R.id.text_lingque at the break and the later IDs are not checked.
    missingId: {
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_lingque;
      TextView textLingque = ViewBindings.findChildViewById(rootView, id);
      if (textLingque == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_start;
      TextView textStart = ViewBindings.findChildViewById(rootView, id);
      if (textStart == null) {
        break missingId;
      }

      id = R.id.text_type;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      // All seven views were found; the root must be a RelativeLayout for the cast to succeed.
      return new ItemProblemAbleBinding((RelativeLayout) rootView, lineView, textDate, textLingque,
          textName, textPrice, textStart, textType);
    }
    // getResourceName gives the package:type/entry form of the ID saved before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
