/*
 * Gives typed access to the activity_user layout: a text input, a circular head image, the shared
 * title bar and two text views, under a RelativeLayout root. inflate builds the tree and passes it
 * to bind. bind finds each child in the order edit_msg, head_iv, include, text_login, text_sex,
 * wraps the included view in an ActivityTitleBinding, and returns a holder with final fields.
 */
package com.fenvanex.rainbowcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvanex.rainbowcity.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editMsg;

  @NonNull
  public final CircleImageView headIv;

  /**
   * Same title-bar binding type as in ActivityTabBinding; the title bar's views are read through
   * this field, not through the root.
   */
  @NonNull
  public final ActivityTitleBinding include;

  @NonNull
  public final TextView textLogin;

  @NonNull
  public final TextView textSex;

  private ActivityUserBinding(@NonNull RelativeLayout rootView, @NonNull EditText editMsg,
      @NonNull CircleImageView headIv, @NonNull ActivityTitleBinding include,
      @NonNull TextView textLogin, @NonNull TextView textSex) {
    this.rootView = rootView;
    this.editMsg = editMsg;
    this.headIv = headIv;
    this.include = include;
    this.textLogin = textLogin;
    this.textSex = textSex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the view is added to it only
    // after inflation.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_msg;
      EditText editMsg = ViewBindings.findChildViewById(rootView, id);
      if (editMsg == null) {
        break missingId;
      }

      id = R.id.head_iv;
      CircleImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      // The include is found as a plain View because only its own binding knows its children.
      // ActivityTitleBinding.bind then checks those children and throws its own exception if one
      // is absent, before text_login is even looked up.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ActivityTitleBinding binding_include = ActivityTitleBinding.bind(include);

      id = R.id.text_login;
      TextView textLogin = ViewBindings.findChildViewById(rootView, id);
      if (textLogin == null) {
        break missingId;
      }

      id = R.id.text_sex;
      TextView textSex = ViewBindings.findChildViewById(rootView, id);
      if (textSex == null) {
        break missingId;
      }

      return new ActivityUserBinding((RelativeLayout) rootView, editMsg, headIv, binding_include,
          textLogin, textSex);
    }
    // Reached only through a break. getResourceName turns the integer left in id into the readable
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
