/*
 * Binds the item_flow layout, a RelativeLayout root holding a circular head image, a ShadowLayout
 * and three text views. The inflate overloads build the tree and pass it to bind, which resolves
 * each child by id in turn. On the first absent id it leaves the labelled block and throws
 * NullPointerException with that id's resource name, so a caller never gets a binding with a null
 * field.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFlowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView headIv;

  /**
   * Looked up as a ShadowLayout; if ll_tab held another view type, bind would fail with
   * ClassCastException at the assignment.
   */
  @NonNull
  public final ShadowLayout llTab;

  @NonNull
  public final TextView textCancle;

  @NonNull
  public final TextView textMonery;

  @NonNull
  public final TextView textName;

  private ItemFlowBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView headIv,
      @NonNull ShadowLayout llTab, @NonNull TextView textCancle, @NonNull TextView textMonery,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.headIv = headIv;
    this.llTab = llTab;
    this.textCancle = textCancle;
    this.textMonery = textMonery;
    this.textName = textName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent calls parent.addView after inflation, so parent must then be non-null;
   * false leaves attaching to the caller.
   */
  @NonNull
  public static ItemFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Five lookups, in the order head_iv, ll_tab, text_cancle, text_monery, text_name. If only
    // text_monery is missing, the first three succeed, id becomes R.id.text_monery, and the
    // message names it.
    missingId: {
      id = R.id.head_iv;
      CircleImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      ShadowLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.text_cancle;
      TextView textCancle = ViewBindings.findChildViewById(rootView, id);
      if (textCancle == null) {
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

      return new ItemFlowBinding((RelativeLayout) rootView, headIv, llTab, textCancle, textMonery,
          textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
