/*
 * Holds typed references to the views of the activity_pay layout under a RelativeLayout root: a
 * RoundImageView, a title bar wrapped as an ActivityTitleBinding, a RelativeLayout and eight
 * TextViews. Both inflate overloads funnel into bind, which is also the entry point for a view
 * tree that already exists. bind checks the eleven ids in a fixed order and wraps the include view
 * as soon as it is found. It calls the private constructor only after every lookup succeeds.
 */
package com.fenvanex.rainbowcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvanex.rainbowcity.R;

import org.raphets.roundimageview.RoundImageView;

public final class ActivityPayBinding implements ViewBinding {
  /**
   * This is kept private and exposed through getRoot; bind fills it with the same view it was
   * given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView headIv;

  /**
   * This is a nested binding over the included title view, so its own child views are reached
   * through it rather than through this class.
   */
  @NonNull
  public final ActivityTitleBinding include;

  @NonNull
  public final RelativeLayout rlAble;

  @NonNull
  public final TextView textIntegral;

  @NonNull
  public final TextView textMonery;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPay;

  @NonNull
  public final TextView textPreferential;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textQuan;

  @NonNull
  public final TextView textTop;

  private ActivityPayBinding(@NonNull RelativeLayout rootView, @NonNull RoundImageView headIv,
      @NonNull ActivityTitleBinding include, @NonNull RelativeLayout rlAble,
      @NonNull TextView textIntegral, @NonNull TextView textMonery, @NonNull TextView textName,
      @NonNull TextView textPay, @NonNull TextView textPreferential, @NonNull TextView textPrice,
      @NonNull TextView textQuan, @NonNull TextView textTop) {
    this.rootView = rootView;
    this.headIv = headIv;
    this.include = include;
    this.rlAble = rlAble;
    this.textIntegral = textIntegral;
    this.textMonery = textMonery;
    this.textName = textName;
    this.textPay = textPay;
    this.textPreferential = textPreferential;
    this.textPrice = textPrice;
    this.textQuan = textQuan;
    this.textTop = textTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build LayoutParams from, so the root's
    // layout_ attributes are not applied as params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. The manual addView below performs the attachment
    // and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // head_iv is checked first, so if both it and include are absent the message names head_iv.
      id = R.id.head_iv;
      RoundImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The title binding is built before rl_able and the TextViews are checked, and it is simply
      // discarded if a later lookup breaks out.
      ActivityTitleBinding binding_include = ActivityTitleBinding.bind(include);

      id = R.id.rl_able;
      RelativeLayout rlAble = ViewBindings.findChildViewById(rootView, id);
      if (rlAble == null) {
        break missingId;
      }

      id = R.id.text_integral;
      TextView textIntegral = ViewBindings.findChildViewById(rootView, id);
      if (textIntegral == null) {
        break missingId;
      }

      id = R.id.text_monery;
      TextView textMonery = ViewBindings.findChildViewById(rootView, id);
      if (textMonery == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_pay;
      TextView textPay = ViewBindings.findChildViewById(rootView, id);
      if (textPay == null) {
        break missingId;
      }

      id = R.id.text_preferential;
      TextView textPreferential = ViewBindings.findChildViewById(rootView, id);
      if (textPreferential == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_quan;
      TextView textQuan = ViewBindings.findChildViewById(rootView, id);
      if (textQuan == null) {
        break missingId;
      }

      id = R.id.text_top;
      TextView textTop = ViewBindings.findChildViewById(rootView, id);
      if (textTop == null) {
        break missingId;
      }

      return new ActivityPayBinding((RelativeLayout) rootView, headIv, binding_include, rlAble,
          textIntegral, textMonery, textName, textPay, textPreferential, textPrice, textQuan,
          textTop);
    }
    // For example, a layout without text_quan reaches here after nine successful lookups with id
    // equal to R.id.text_quan, and the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
