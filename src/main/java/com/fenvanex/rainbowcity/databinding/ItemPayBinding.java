/*
 * Binds the item_pay layout by finding a CircleImageView, an ImageView and a TextView under a
 * RelativeLayout root. inflate passes the inflated root to bind, which returns the binding only
 * when all three IDs resolve and otherwise throws with the name of the missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvanex.rainbowcity.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imageIv;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final TextView textName;

  /**
   * Private; bind calls it once all three views have been found non-null.
   */
  private ItemPayBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView imageIv,
      @NonNull ImageView imgCheck, @NonNull TextView textName) {
    this.rootView = rootView;
    this.imageIv = imageIv;
    this.imgCheck = imgCheck;
    this.textName = textName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so root is this item's own view. Attaching is done afterwards
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so on a break it holds the ID that came back null; for
    // example R.id.img_check if only image_iv was found.
    missingId: {
      id = R.id.image_iv;
      CircleImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout.
      return new ItemPayBinding((RelativeLayout) rootView, imageIv, imgCheck, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
