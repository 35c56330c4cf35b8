/*
 * Wraps one inflated item_comment layout, a RelativeLayout holding a round head image, an image
 * view, a nested RecyclerView and six text views, and gives typed references to them. Both inflate
 * overloads build the view tree and end in bind, and bind can also take a tree inflated elsewhere.
 * bind looks up every child by id in a fixed order and either builds the object or throws. All
 * fields are final and set once in the private constructor, so a binding always points at the
 * views of the single root it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvanex.rainbowcity.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCommentBinding implements ViewBinding {
  /**
   * The same view that bind received, kept so getRoot can return it; every field below is a
   * descendant of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView headIv;

  @NonNull
  public final ImageView imgCainai;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView textCn;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPl;

  @NonNull
  public final TextView textType;

  /**
   * Private, so a binding can only come from bind, which has already checked that every argument
   * was found.
   */
  private ItemCommentBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView headIv,
      @NonNull ImageView imgCainai, @NonNull RecyclerView recyclerview, @NonNull TextView textCn,
      @NonNull TextView textDate, @NonNull TextView textDesc, @NonNull TextView textName,
      @NonNull TextView textPl, @NonNull TextView textType) {
    this.rootView = rootView;
    this.headIv = headIv;
    this.imgCainai = imgCainai;
    this.recyclerview = recyclerview;
    this.textCn = textCn;
    this.textDate = textDate;
    this.textDesc = textDesc;
    this.textName = textName;
    this.textPl = textPl;
    this.textType = textType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the new root gets layout params that fit it; attaching
   * is done by addView afterwards. addView runs only when attachToParent is true, so a null parent
   * is usable only with false.
   */
  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of the checks decides which id is reported when several are missing. With head_iv
    // present but img_cainai and text_pl absent, id holds R.id.img_cainai at the break, so the
    // message names that one.
    missingId: {
      id = R.id.head_iv;
      CircleImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.img_cainai;
      ImageView imgCainai = ViewBindings.findChildViewById(rootView, id);
      if (imgCainai == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.text_cn;
      TextView textCn = ViewBindings.findChildViewById(rootView, id);
      if (textCn == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_pl;
      TextView textPl = ViewBindings.findChildViewById(rootView, id);
      if (textPl == null) {
        break missingId;
      }

      id = R.id.text_type;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; the cast assumes the layout's root is
      // a RelativeLayout.
      return new ItemCommentBinding((RelativeLayout) rootView, headIv, imgCainai, recyclerview,
          textCn, textDate, textDesc, textName, textPl, textType);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, for
    // example one ending in id/text_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
