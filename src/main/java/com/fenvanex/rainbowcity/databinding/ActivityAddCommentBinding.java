/*
 * Binds the add-comment screen's layout to one object holding its edit box, image, title include,
 * rating bar, shadow container and five text views. The inflate overloads load the layout and
 * delegate to bind. bind checks the ten required views in a fixed order and builds the instance
 * only when every one is present. The instance keeps the RelativeLayout root for getRoot, and its
 * fields are final, so a new layout needs a new bind call.
 */
package com.fenvanex.rainbowcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvanex.rainbowcity.R;
import com.lihang.ShadowLayout;

import org.raphets.roundimageview.RoundImageView;

public final class ActivityAddCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editMsg;

  @NonNull
  public final RoundImageView imageRound;

  /**
   * Nested binding for the included title layout, built from the include view during bind.
   */
  @NonNull
  public final ActivityTitleBinding include;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView textLable;

  @NonNull
  public final TextView textLogin;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textType;

  private ActivityAddCommentBinding(@NonNull RelativeLayout rootView, @NonNull EditText editMsg,
      @NonNull RoundImageView imageRound, @NonNull ActivityTitleBinding include,
      @NonNull RatingBar ratingBar, @NonNull ShadowLayout shadowLayout,
      @NonNull TextView textLable, @NonNull TextView textLogin, @NonNull TextView textName,
      @NonNull TextView textPrice, @NonNull TextView textType) {
    this.rootView = rootView;
    this.editMsg = editMsg;
    this.imageRound = imageRound;
    this.include = include;
    this.ratingBar = ratingBar;
    this.shadowLayout = shadowLayout;
    this.textLable = textLable;
    this.textLogin = textLogin;
    this.textName = textName;
    this.textPrice = textPrice;
    this.textType = textType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The single-argument overload passes a null parent and false, so the root is neither given
   * parent layout params nor attached.
   */
  @NonNull
  public static ActivityAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size layout params; the view is attached by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the resource id in id before its lookup, so breaking out leaves id pointing
    // at the view that failed, and later lookups are skipped.
    missingId: {
      id = R.id.edit_msg;
      EditText editMsg = ViewBindings.findChildViewById(rootView, id);
      if (editMsg == null) {
        break missingId;
      }

      id = R.id.image_round;
      // The generic lookup result is cast to the declared type on assignment, so a view of another
      // class under this id raises ClassCastException instead of returning null.
      RoundImageView imageRound = ViewBindings.findChildViewById(rootView, id);
      if (imageRound == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The title binding is created as soon as the include is found, before the later views are
      // checked; if any of them is missing, this object is discarded along with the exception.
      ActivityTitleBinding binding_include = ActivityTitleBinding.bind(include);

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.text_lable;
      TextView textLable = ViewBindings.findChildViewById(rootView, id);
      if (textLable == null) {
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

      id = R.id.text_price;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_type;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root cast assumes the layout's outer
      // element is a RelativeLayout.
      return new ActivityAddCommentBinding((RelativeLayout) rootView, editMsg, imageRound,
          binding_include, ratingBar, shadowLayout, textLable, textLogin, textName, textPrice,
          textType);
    }
    // Example: if edit_msg through text_name exist but text_price does not, id is R.id.text_price
    // and the message ends with "<package>:id/text_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
