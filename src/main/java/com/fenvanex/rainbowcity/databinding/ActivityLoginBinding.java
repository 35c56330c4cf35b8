/*
 * Binds the activity_login layout, rooted in a RelativeLayout, to fifteen typed views: two
 * EditTexts, four LinearLayouts, one ImageView and eight TextViews. There is no nested binding, so
 * every view is found directly in this tree. The two inflate methods produce the tree and hand it
 * to bind. bind checks the ids one by one in a fixed order and constructs the object only when all
 * fifteen are present, so no field of a returned binding is null.
 */
package com.fenvanex.rainbowcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvanex.rainbowcity.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView agreeTv;

  @NonNull
  public final ImageView cbAgreePrivate;

  @NonNull
  public final EditText codeEt;

  /**
   * One of four LinearLayout fields, from ll_check, ll_code, ll_qq and ll_wechat; bind finds them
   * in that order, right after code_et.
   */
  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final EditText mobileEt;

  @NonNull
  public final TextView privateTv;

  @NonNull
  public final TextView qqTv;

  @NonNull
  public final TextView sendVerifyTv;

  @NonNull
  public final TextView textLogin;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textOr;

  @NonNull
  public final TextView weChatTv;

  /**
   * Takes sixteen parameters, fifteen of them views of mostly shared types. The call in bind must
   * list them in exactly this order, since swapping two TextViews would still compile.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView agreeTv,
      @NonNull ImageView cbAgreePrivate, @NonNull EditText codeEt, @NonNull LinearLayout llCheck,
      @NonNull LinearLayout llCode, @NonNull LinearLayout llQq, @NonNull LinearLayout llWechat,
      @NonNull EditText mobileEt, @NonNull TextView privateTv, @NonNull TextView qqTv,
      @NonNull TextView sendVerifyTv, @NonNull TextView textLogin, @NonNull TextView textName,
      @NonNull TextView textOr, @NonNull TextView weChatTv) {
    this.rootView = rootView;
    this.agreeTv = agreeTv;
    this.cbAgreePrivate = cbAgreePrivate;
    this.codeEt = codeEt;
    this.llCheck = llCheck;
    this.llCode = llCode;
    this.llQq = llQq;
    this.llWechat = llWechat;
    this.mobileEt = mobileEt;
    this.privateTv = privateTv;
    this.qqTv = qqTv;
    this.sendVerifyTv = sendVerifyTv;
    this.textLogin = textLogin;
    this.textName = textName;
    this.textOr = textOr;
    this.weChatTv = weChatTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false, which leaves the root detached
    // and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off during inflation. The addView below does the attaching and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.agree_tv;
      // Returns null when no view below rootView has the id, and the check below turns that into a
      // break carrying agree_tv's id.
      TextView agreeTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTv == null) {
        break missingId;
      }

      id = R.id.cb_agree_private;
      ImageView cbAgreePrivate = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreePrivate == null) {
        break missingId;
      }

      id = R.id.code_et;
      EditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = ViewBindings.findChildViewById(rootView, id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.mobile_et;
      EditText mobileEt = ViewBindings.findChildViewById(rootView, id);
      if (mobileEt == null) {
        break missingId;
      }

      id = R.id.private_tv;
      TextView privateTv = ViewBindings.findChildViewById(rootView, id);
      if (privateTv == null) {
        break missingId;
      }

      id = R.id.qq_tv;
      TextView qqTv = ViewBindings.findChildViewById(rootView, id);
      if (qqTv == null) {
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

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_or;
      TextView textOr = ViewBindings.findChildViewById(rootView, id);
      if (textOr == null) {
        break missingId;
      }

      id = R.id.we_chat_tv;
      TextView weChatTv = ViewBindings.findChildViewById(rootView, id);
      if (weChatTv == null) {
        break missingId;
      }

      // Reached only when all fifteen checks have passed; the cast requires activity_login's root
      // to be a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, agreeTv, cbAgreePrivate, codeEt,
          llCheck, llCode, llQq, llWechat, mobileEt, privateTv, qqTv, sendVerifyTv, textLogin,
          textName, textOr, weChatTv);
    }
    // For example, if every view is present except we_chat_tv, the last check breaks out and the
    // message ends in id/we_chat_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
