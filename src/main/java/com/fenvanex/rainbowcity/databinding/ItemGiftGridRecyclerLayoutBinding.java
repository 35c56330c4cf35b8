/*
 * Binds item_gift_grid_recycler_layout, a RelativeLayout root holding an image view, two text
 * views and a plain view. inflate creates the tree and calls bind, which checks four child ids in
 * order and throws NullPointerException naming the first one missing. One field, contentRl, is not
 * looked up at all but is the root itself.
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

public final class ItemGiftGridRecyclerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView: bind assigns it the root cast to RelativeLayout, so
   * getRoot() and contentRl return the same view.
   */
  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final ImageView giftIv;

  @NonNull
  public final TextView goldTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Typed as plain View, so any view type under rect_v passes the lookup.
   */
  @NonNull
  public final View rectV;

  private ItemGiftGridRecyclerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRl, @NonNull ImageView giftIv, @NonNull TextView goldTv,
      @NonNull TextView nameTv, @NonNull View rectV) {
    this.rootView = rootView;
    this.contentRl = contentRl;
    this.giftIv = giftIv;
    this.goldTv = goldTv;
    this.nameTv = nameTv;
    this.rectV = rectV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftGridRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftGridRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gift_grid_recycler_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftGridRecyclerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Taken before any lookup and without a null check, because it is the view bind received
      // rather than a child to be found. A root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout contentRl = (RelativeLayout) rootView;

      id = R.id.gift_iv;
      ImageView giftIv = ViewBindings.findChildViewById(rootView, id);
      if (giftIv == null) {
        break missingId;
      }

      id = R.id.gold_tv;
      TextView goldTv = ViewBindings.findChildViewById(rootView, id);
      if (goldTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.rect_v;
      View rectV = ViewBindings.findChildViewById(rootView, id);
      if (rectV == null) {
        break missingId;
      }

      return new ItemGiftGridRecyclerLayoutBinding((RelativeLayout) rootView, contentRl, giftIv,
          goldTv, nameTv, rectV);
    }
    // id names gift_iv, gold_tv, name_tv or rect_v, whichever failed first; contentRl can never be
    // the cause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
