/*
 * Binds base_progress_dialog: a progress bar and a message TextView inside a LinearLayout. bind
 * looks up the progress bar and the message among the root's children. It reuses the root itself
 * for the container field, so getRoot and baseProgressDialog return the same object.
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
import com.fenvanex.rainbowcity.view.CircleProgressBar;

/**
 * BaseProgressDialogBinding 对应 base_progress_dialog.xml 
 * <p>
 * ↓↓↓注意此类是自动生成的↓↓↓
 * </p>
 */
public final class BaseProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleProgressBar baseProgressBar;

  /**
   * 进度弹框整体布局
   */
  @NonNull
  public final LinearLayout baseProgressDialog;

  @NonNull
  public final TextView baseProgressMessage;

  private BaseProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CircleProgressBar baseProgressBar, @NonNull LinearLayout baseProgressDialog,
      @NonNull TextView baseProgressMessage) {
    this.rootView = rootView;
    this.baseProgressBar = baseProgressBar;
    this.baseProgressDialog = baseProgressDialog;
    this.baseProgressMessage = baseProgressMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseProgressDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base_progress_bar;
      CircleProgressBar baseProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (baseProgressBar == null) {
        break missingId;
      }

      // The container is the root, so it is cast rather than searched. id still holds
      // R.id.base_progress_bar here, but it changes before the next lookup, so a break never
      // reports the wrong name. A root of another type fails at this cast with ClassCastException.
      LinearLayout baseProgressDialog = (LinearLayout) rootView;

      id = R.id.base_progress_message;
      TextView baseProgressMessage = ViewBindings.findChildViewById(rootView, id);
      if (baseProgressMessage == null) {
        break missingId;
      }

      return new BaseProgressDialogBinding((LinearLayout) rootView, baseProgressBar,
          baseProgressDialog, baseProgressMessage);
    }
    // If base_progress_message is missing, id holds R.id.base_progress_message and the message
    // ends in id/base_progress_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
