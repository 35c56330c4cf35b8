/*
 * Holds typed references to the views of the dialog_gift_layout resource, so callers read fields
 * instead of calling findViewById. Either inflate overload builds the view tree and passes it to
 * bind. bind resolves eight required children by ID and fails fast if any is absent. bind can also
 * be called directly on a tree inflated elsewhere. Every exposed view is a descendant of the
 * LinearLayout returned by getRoot, and the fields are fixed at construction.
 */
package com.fenvanex.rainbowcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvanex.rainbowcity.R;

public final class DialogGiftLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which fulfils the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chargeTv;

  @NonNull
  public final RecyclerView giftRv;

  @NonNull
  public final TextView giftTv;

  @NonNull
  public final TextView goldTv;

  @NonNull
  public final LinearLayout indicatorLl;

  @NonNull
  public final LinearLayout llBig;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView rewardTv;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against the tree.
   */
  private DialogGiftLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView chargeTv,
      @NonNull RecyclerView giftRv, @NonNull TextView giftTv, @NonNull TextView goldTv,
      @NonNull LinearLayout indicatorLl, @NonNull LinearLayout llBig,
      @NonNull ProgressBar progressbar, @NonNull TextView rewardTv) {
    this.rootView = rootView;
    this.chargeTv = chargeTv;
    this.giftRv = giftRv;
    this.giftTv = giftTv;
    this.goldTv = goldTv;
    this.indicatorLl = indicatorLl;
    this.llBig = llBig;
    this.progressbar = progressbar;
    this.rewardTv = rewardTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false lets the parent supply layout
    // parameters for the root. Attachment is left to the explicit addView below, so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_gift_layout, parent, false);
    // parent is only dereferenced here, so passing true with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so that after a break it names exactly the view that was
    // missing.
    int id;
    // Lookups run in declaration order and stop at the first absence. If both gift_rv and gold_tv
    // are missing, id still equals R.id.gift_rv when the block is left, so only that name is
    // reported.
    missingId: {
      id = R.id.charge_tv;
      // findChildViewById searches the descendants of rootView, so nested children are found. It
      // returns null instead of throwing when nothing matches.
      TextView chargeTv = ViewBindings.findChildViewById(rootView, id);
      if (chargeTv == null) {
        break missingId;
      }

      id = R.id.gift_rv;
      RecyclerView giftRv = ViewBindings.findChildViewById(rootView, id);
      if (giftRv == null) {
        break missingId;
      }

      id = R.id.gift_tv;
      TextView giftTv = ViewBindings.findChildViewById(rootView, id);
      if (giftTv == null) {
        break missingId;
      }

      id = R.id.gold_tv;
      TextView goldTv = ViewBindings.findChildViewById(rootView, id);
      if (goldTv == null) {
        break missingId;
      }

      id = R.id.indicator_ll;
      LinearLayout indicatorLl = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLl == null) {
        break missingId;
      }

      id = R.id.ll_big;
      LinearLayout llBig = ViewBindings.findChildViewById(rootView, id);
      if (llBig == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.reward_tv;
      TextView rewardTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardTv == null) {
        break missingId;
      }

      // The cast runs only after all eight children are found, and a root that is not a
      // LinearLayout throws ClassCastException here.
      return new DialogGiftLayoutBinding((LinearLayout) rootView, chargeTv, giftRv, giftTv, goldTv,
          indicatorLl, llBig, progressbar, rewardTv);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
