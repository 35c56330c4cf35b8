/*
 * Binds the dialog_warning_update layout to typed fields under a LinearLayout root: four text
 * views, a nested LinearLayout, a BoldTextView title and a NumberProgressBar. Both inflate
 * overloads funnel into bind, which checks the seven children in order. bind builds the binding
 * only when all seven exist, and otherwise throws a NullPointerException naming the first ID not
 * found. The public fields are final and set once in the constructor.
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
import com.fenvanex.rainbowcity.view.BoldTextView;
import com.fenvanex.rainbowcity.view.NumberProgressBar;

public final class DialogWarningUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  /**
   * A separate view from confirmTv, resolved from its own ID confirm_tv1. Both must exist for bind
   * to succeed.
   */
  @NonNull
  public final TextView confirmTv1;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final BoldTextView titleTv;

  @NonNull
  public final NumberProgressBar vProgress;

  private DialogWarningUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView confirmTv, @NonNull TextView confirmTv1, @NonNull TextView infoTv,
      @NonNull LinearLayout llLine, @NonNull BoldTextView titleTv,
      @NonNull NumberProgressBar vProgress) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.confirmTv1 = confirmTv1;
    this.infoTv = infoTv;
    this.llLine = llLine;
    this.titleTv = titleTv;
    this.vProgress = vProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters, while
    // inflate still returns the layout root.
    View root = inflater.inflate(R.layout.dialog_warning_update, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningUpdateBinding bind(@NonNull View rootView) {
    int id;
    // The order of these lookups decides which ID is reported when several are absent. If
    // confirm_tv1 and v_progress are both missing, only confirm_tv1 appears in the message.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv1;
      TextView confirmTv1 = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv1 == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.ll_line;
      LinearLayout llLine = ViewBindings.findChildViewById(rootView, id);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.title_tv;
      BoldTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.v_progress;
      // The local type sets the generic cast. A view under v_progress that is not a
      // NumberProgressBar throws ClassCastException rather than returning null.
      NumberProgressBar vProgress = ViewBindings.findChildViewById(rootView, id);
      if (vProgress == null) {
        break missingId;
      }

      return new DialogWarningUpdateBinding((LinearLayout) rootView, cancelTv, confirmTv,
          confirmTv1, infoTv, llLine, titleTv, vProgress);
    }
    // Reached only through a break, with id holding the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
