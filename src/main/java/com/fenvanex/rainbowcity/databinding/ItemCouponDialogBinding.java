/*
 * Binds the item_coupon_dialog layout, a RelativeLayout root with a plain divider view, a
 * LinearLayout and six text views, all reached through public final fields. inflate builds the
 * view tree and hands it to bind, and bind can also be called on a tree inflated elsewhere. bind
 * checks the eight ids one by one. It either returns a binding whose fields are all non-null or
 * throws NullPointerException naming the first id not found.
 */
package com.fenvanex.rainbowcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvanex.rainbowcity.R;

public final class ItemCouponDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods through it, and any view type
   * under line_view passes the lookup.
   */
  @NonNull
  public final View lineView;

  /**
   * Looked up as a LinearLayout. A different view type under ll_coupon would make the assignment
   * in bind throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout llCoupon;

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

  private ItemCouponDialogBinding(@NonNull RelativeLayout rootView, @NonNull View lineView,
      @NonNull LinearLayout llCoupon, @NonNull TextView textDate, @NonNull TextView textLingque,
      @NonNull TextView textName, @NonNull TextView textPrice, @NonNull TextView textStart,
      @NonNull TextView textType) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.llCoupon = llCoupon;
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

  @NonNull
  public static ItemCouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added as the last child of parent before bind runs, so
   * the returned binding's root is already inside parent.
   */
  @NonNull
  public static ItemCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coupon_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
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

      return new ItemCouponDialogBinding((RelativeLayout) rootView, lineView, llCoupon, textDate,
          textLingque, textName, textPrice, textStart, textType);
    }
    // Only reached by a break, and id still holds the resource id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
