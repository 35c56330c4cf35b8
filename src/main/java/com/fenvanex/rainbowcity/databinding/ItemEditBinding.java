/*
 * Exposes the RoundImageView of the item_edit layout and its RelativeLayout root. Either inflate
 * overload creates the tree and calls bind. bind finds image_round by id or throws
 * NullPointerException with the resource name, for example one ending in id/image_round.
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

import org.raphets.roundimageview.RoundImageView;

public final class ItemEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id below the root in bind, never the root itself, since the child lookup searches
   * only under rootView.
   */
  @NonNull
  public final RoundImageView imageRound;

  private ItemEditBinding(@NonNull RelativeLayout rootView, @NonNull RoundImageView imageRound) {
    this.rootView = rootView;
    this.imageRound = imageRound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditBinding bind(@NonNull View rootView) {
    RoundImageView imageRound = ViewBindings.findChildViewById(rootView, R.id.image_round);
    if (imageRound == null) {
      String missingId = rootView.getResources().getResourceName(R.id.image_round);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only after image_round was found; a root that is not a RelativeLayout fails at this
    // cast.
    return new ItemEditBinding((RelativeLayout) rootView, imageRound);
  }
}
