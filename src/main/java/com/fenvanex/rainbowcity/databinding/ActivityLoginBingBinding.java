/*
 * Binds the activity_login_bing layout, rooted in a RelativeLayout, to five typed views and a
 * nested ActivityTitleBinding. inflate builds the tree and calls bind. bind looks up each id in
 * turn and creates the object only if none is missing, so all six fields of a returned binding are
 * non-null.
 */
package com.fenvanex.rainbowcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvanex.rainbowcity.R;

public final class ActivityLoginBingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText codeEt;

  /**
   * Comes from the view with id include, passed through ActivityTitleBinding.bind, so the included
   * widgets are reached through this field rather than directly.
   */
  @NonNull
  public final ActivityTitleBinding include;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final EditText mobileEt;

  @NonNull
  public final TextView sendVerifyTv;

  @NonNull
  public final TextView textLogin;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private ActivityLoginBingBinding(@NonNull RelativeLayout rootView, @NonNull EditText codeEt,
      @NonNull ActivityTitleBinding include, @NonNull LinearLayout llCode,
      @NonNull EditText mobileEt, @NonNull TextView sendVerifyTv, @NonNull TextView textLogin) {
    this.rootView = rootView;
    this.codeEt = codeEt;
    this.include = include;
    this.llCode = llCode;
    this.mobileEt = mobileEt;
    this.sendVerifyTv = sendVerifyTv;
    this.textLogin = textLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching: the root is returned detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only through the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_bing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.code_et;
      EditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs only after the include view was found and before the remaining lookups, so anything
      // ActivityTitleBinding.bind throws surfaces before ll_code is checked.
      ActivityTitleBinding binding_include = ActivityTitleBinding.bind(include);

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.mobile_et;
      EditText mobileEt = ViewBindings.findChildViewById(rootView, id);
      if (mobileEt == null) {
        break missingId;
      }

      id = R.id.send_verify_tv;
      TextView sendVerifyTv = ViewBindings.findChildViewById(rootView, id);
      if (sendVerifyTv == null) {
        break missingId;
      }

      id = R.id.text_login;
      TextView textLogin = ViewBindings.findChildViewById(rootView, id);
      if (textLogin == null) {
        break missingId;
      }

      // The cast requires activity_login_bing's root to be a RelativeLayout, the type getRoot
      // returns.
      return new ActivityLoginBingBinding((RelativeLayout) rootView, codeEt, binding_include,
          llCode, mobileEt, sendVerifyTv, textLogin);
    }
    // id keeps the last lookup it was given. For example, if only text_login is missing, the
    // message ends in id/text_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
