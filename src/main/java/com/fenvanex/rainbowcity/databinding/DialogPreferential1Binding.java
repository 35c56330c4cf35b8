/*
 * Binds the dialog_preferential1 layout under a RelativeLayout root, exposing a RecyclerView, a
 * close ImageView, a BoldTextView and two plain text views. inflate creates the tree and defers to
 * bind, which resolves all five children before constructing the binding. Construction is
 * all-or-nothing, so a returned instance never holds a null field. Its recyclerview, textClose and
 * textHot fields match those of DialogPreferentialBinding in name and type, but each class is tied
 * to its own layout.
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

public final class DialogPreferential1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ImageView textClose;

  @NonNull
  public final BoldTextView textHot;

  @NonNull
  public final TextView textNo;

  @NonNull
  public final TextView textPay;

  /**
   * Private; bind is the only caller, and it passes views already checked for null.
   */
  private DialogPreferential1Binding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull ImageView textClose,
      @NonNull BoldTextView textHot, @NonNull TextView textNo, @NonNull TextView textPay) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.textClose = textClose;
    this.textHot = textHot;
    this.textNo = textNo;
    this.textPay = textPay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreferential1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreferential1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout parameters from
    // parent without attaching it yet.
    View root = inflater.inflate(R.layout.dialog_preferential1, parent, false);
    // Passing true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreferential1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view. If text_no and text_pay are both absent, only
    // text_no is named.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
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

      id = R.id.text_no;
      TextView textNo = ViewBindings.findChildViewById(rootView, id);
      if (textNo == null) {
        break missingId;
      }

      id = R.id.text_pay;
      TextView textPay = ViewBindings.findChildViewById(rootView, id);
      if (textPay == null) {
        break missingId;
      }

      return new DialogPreferential1Binding((RelativeLayout) rootView, recyclerview, textClose,
          textHot, textNo, textPay);
    }
    // getResourceName maps the stored ID back to its resource name for the exception message. The
    // exception is thrown instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
