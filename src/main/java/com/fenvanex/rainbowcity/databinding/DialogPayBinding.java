/*
 * Binds the dialog_pay layout, whose root is a RelativeLayout, to typed fields: a RoundImageView,
 * a RecyclerView, a nested RelativeLayout, a close ImageView and three text views, one of them a
 * BoldTextView. Both inflate overloads end in bind, which looks up the seven children in a fixed
 * order. bind either builds the binding or throws a NullPointerException naming the first missing
 * ID. Callers get the root from getRoot and read the public fields, which are not re-resolved
 * after construction.
 */
package com.fenvanex.rainbowcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.view.BoldTextView;

import org.raphets.roundimageview.RoundImageView;

public final class DialogPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView headIv;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlCenter;

  /**
   * Although named like a text view, this field is typed ImageView, because bind resolves
   * text_close as an ImageView.
   */
  @NonNull
  public final ImageView textClose;

  @NonNull
  public final BoldTextView textHot;

  @NonNull
  public final TextView textMonery;

  @NonNull
  public final TextView textPay;

  private DialogPayBinding(@NonNull RelativeLayout rootView, @NonNull RoundImageView headIv,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout rlCenter,
      @NonNull ImageView textClose, @NonNull BoldTextView textHot, @NonNull TextView textMonery,
      @NonNull TextView textPay) {
    this.rootView = rootView;
    this.headIv = headIv;
    this.recyclerview = recyclerview;
    this.rlCenter = rlCenter;
    this.textClose = textClose;
    this.textHot = textHot;
    this.textMonery = textMonery;
    this.textPay = textPay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no container layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the layout root
    // itself. The addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head_iv;
      // findChildViewById is generic, so the declared local type decides the cast. A view with
      // this ID of an unrelated type would fail with ClassCastException at assignment rather than
      // yield null.
      RoundImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_center;
      RelativeLayout rlCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.text_close;
      ImageView textClose = ViewBindings.findChildViewById(rootView, id);
      if (textClose == null) {
        break missingId;
      }

      id = R.id.text_hot;
      BoldTextView textHot = ViewBindings.findChildViewById(rootView, id);
      if (textHot == null) {
        break missingId;
      }

      id = R.id.text_monery;
      TextView textMonery = ViewBindings.findChildViewById(rootView, id);
      if (textMonery == null) {
        break missingId;
      }

      id = R.id.text_pay;
      TextView textPay = ViewBindings.findChildViewById(rootView, id);
      if (textPay == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The RelativeLayout cast requires bind to be
      // given the root of dialog_pay.
      return new DialogPayBinding((RelativeLayout) rootView, headIv, recyclerview, rlCenter,
          textClose, textHot, textMonery, textPay);
    }
    // id still holds the ID whose lookup returned null, so the message names that view, for
    // example text_hot if it alone is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
