/*
 * Binds the item_order layout: a LinearLayout root and ten required children, among them a
 * CountDownView from the app's own view package and a ShadowLayout. inflate builds the view tree
 * and passes its root to bind. bind resolves the children one at a time in a fixed order and
 * either returns a binding with every field filled or throws at the first absent ID. The fields
 * are public and final, so callers read the views straight from the binding once it exists.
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
import com.fenvanex.rainbowcity.view.CountDownView;
import com.lihang.ShadowLayout;

import org.raphets.roundimageview.RoundImageView;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView imageRound;

  @NonNull
  public final ShadowLayout llTab;

  @NonNull
  public final TextView textCommint;

  @NonNull
  public final TextView textCopy;

  @NonNull
  public final TextView textCreate;

  /**
   * Typed as CountDownView, so the view with ID text_date in this layout must be that class or a
   * subclass. A plain TextView there would make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CountDownView textDate;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textOrder;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTime;

  /**
   * Takes the root and the ten views in field order; only bind calls it.
   */
  private ItemOrderBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView imageRound,
      @NonNull ShadowLayout llTab, @NonNull TextView textCommint, @NonNull TextView textCopy,
      @NonNull TextView textCreate, @NonNull CountDownView textDate, @NonNull TextView textName,
      @NonNull TextView textOrder, @NonNull TextView textPrice, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.imageRound = imageRound;
    this.llTab = llTab;
    this.textCommint = textCommint;
    this.textCopy = textCopy;
    this.textCreate = textCreate;
    this.textDate = textDate;
    this.textName = textName;
    this.textOrder = textOrder;
    this.textPrice = textPrice;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent and without attaching.
   */
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root instead of the parent, which is what
    // bind expects. Passing true for attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id naming the
    // view not found. For example, if everything through text_create exists but text_date does
    // not, the message names text_date and the later IDs are never searched.
    missingId: {
      id = R.id.image_round;
      RoundImageView imageRound = ViewBindings.findChildViewById(rootView, id);
      if (imageRound == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      ShadowLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.text_commint;
      TextView textCommint = ViewBindings.findChildViewById(rootView, id);
      if (textCommint == null) {
        break missingId;
      }

      id = R.id.text_copy;
      TextView textCopy = ViewBindings.findChildViewById(rootView, id);
      if (textCopy == null) {
        break missingId;
      }

      id = R.id.text_create;
      TextView textCreate = ViewBindings.findChildViewById(rootView, id);
      if (textCreate == null) {
        break missingId;
      }

      id = R.id.text_date;
      CountDownView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_order;
      TextView textOrder = ViewBindings.findChildViewById(rootView, id);
      if (textOrder == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups have succeeded; the cast needs the root to be a
      // LinearLayout.
      return new ItemOrderBinding((LinearLayout) rootView, imageRound, llTab, textCommint, textCopy,
          textCreate, textDate, textName, textOrder, textPrice, textTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
