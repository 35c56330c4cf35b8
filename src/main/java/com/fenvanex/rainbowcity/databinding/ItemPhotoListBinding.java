/*
 * Binds the item_photo_list layout, finding one required HDImageView under a RelativeLayout root.
 * Inflation goes through bind, which returns the binding or throws with image_zoom in the message.
 */
package com.fenvanex.rainbowcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvanex.rainbowcity.R;

import xyz.zpayh.hdimage.HDImageView;

public final class ItemPhotoListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HDImageView imageZoom;

  /**
   * Private; bind is the only caller and passes a non-null imageZoom.
   */
  private ItemPhotoListBinding(@NonNull RelativeLayout rootView, @NonNull HDImageView imageZoom) {
    this.rootView = rootView;
    this.imageZoom = imageZoom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams, since attachToRoot is false. Passing true
    // for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_photo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the search returns null, the break leaves id as R.id.image_zoom for the error message
      // after the block.
      id = R.id.image_zoom;
      HDImageView imageZoom = ViewBindings.findChildViewById(rootView, id);
      if (imageZoom == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout.
      return new ItemPhotoListBinding((RelativeLayout) rootView, imageZoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
