/*
 * Binds the item_new_lable layout by resolving five required children under a RelativeLayout root
 * and keeping them as final fields. The two inflate methods inflate the layout and hand its root
 * to bind. bind does the lookups in order and fails with a NullPointerException that names the
 * first ID it cannot find.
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
import com.lihang.ShadowLayout;

import org.raphets.roundimageview.RoundImageView;

public final class ItemNewLableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView headIv;

  @NonNull
  public final ShadowLayout llTab;

  @NonNull
  public final TextView textMonery;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTitle;

  /**
   * Reached only from bind, after all five lookups have returned non-null views.
   */
  private ItemNewLableBinding(@NonNull RelativeLayout rootView, @NonNull RoundImageView headIv,
      @NonNull ShadowLayout llTab, @NonNull TextView textMonery, @NonNull TextView textName,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.headIv = headIv;
    this.llTab = llTab;
    this.textMonery = textMonery;
    this.textName = textName;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching: the root comes back detached, and the layout_ parameters on the
   * XML root are not applied.
   */
  @NonNull
  public static ItemNewLableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind needs. The
    // parent, if given, only supplies LayoutParams before the optional addView by hand.
    View root = inflater.inflate(R.layout.item_new_lable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewLableBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out with id still set to that lookup's ID, and the code after the block
    // turns it into a resource name for the message.
    missingId: {
      id = R.id.head_iv;
      RoundImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      ShadowLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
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

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Casting to RelativeLayout assumes the root passed to bind came from this layout.
      return new ItemNewLableBinding((RelativeLayout) rootView, headIv, llTab, textMonery, textName,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
