/*
 * Binds the activity_lable layout, rooted in a NestedScrollView, to fourteen typed views, among
 * them a CircleImageView, a NoDataView and five BoldTextViews. There is no nested binding, so
 * title_left_btn and title_text_tv are found directly in this tree. inflate creates the tree and
 * defers to bind. bind resolves every id in order and builds the object only when none is missing,
 * so every field of a returned binding is set and never changes.
 */
package com.fenvanex.rainbowcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.view.BoldTextView;
import com.fenvanex.rainbowcity.view.NoDataView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each public field is final and assigned once in the constructor, so holders can keep references
 * to them for as long as they keep the binding.
 */
public final class ActivityLableBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CircleImageView headIv;

  @NonNull
  public final ImageView imageSex;

  @NonNull
  public final ImageView imgeBg;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final RecyclerView rvAll;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final BoldTextView textFlow;

  /**
   * textLable1 to textLable4 come from four separate ids, text_lable1 through text_lable4, and
   * bind checks each one on its own.
   */
  @NonNull
  public final BoldTextView textLable1;

  @NonNull
  public final BoldTextView textLable2;

  @NonNull
  public final BoldTextView textLable3;

  @NonNull
  public final BoldTextView textLable4;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView titleLeftBtn;

  @NonNull
  public final TextView titleTextTv;

  /**
   * Receives views that bind has already null-checked. The argument order in bind must match this
   * list, because many parameters share a type and a swapped pair would still compile.
   */
  private ActivityLableBinding(@NonNull NestedScrollView rootView,
      @NonNull CircleImageView headIv, @NonNull ImageView imageSex, @NonNull ImageView imgeBg,
      @NonNull NoDataView noDataView, @NonNull RecyclerView rvAll, @NonNull TextView textDesc,
      @NonNull BoldTextView textFlow, @NonNull BoldTextView textLable1,
      @NonNull BoldTextView textLable2, @NonNull BoldTextView textLable3,
      @NonNull BoldTextView textLable4, @NonNull TextView textName, @NonNull TextView titleLeftBtn,
      @NonNull TextView titleTextTv) {
    this.rootView = rootView;
    this.headIv = headIv;
    this.imageSex = imageSex;
    this.imgeBg = imgeBg;
    this.noDataView = noDataView;
    this.rvAll = rvAll;
    this.textDesc = textDesc;
    this.textFlow = textFlow;
    this.textLable1 = textLable1;
    this.textLable2 = textLable2;
    this.textLable3 = textLable3;
    this.textLable4 = textLable4;
    this.textName = textName;
    this.titleLeftBtn = titleLeftBtn;
    this.titleTextTv = titleTextTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLableBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no layout parameters from a container and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and is added with addView only when attachToParent is
    // true. That call needs a non-null parent, or it throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_lable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLableBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.head_iv;
      // findChildViewById searches below rootView and returns null when no view carries the id.
      // Its generic result is cast to the declared type, so a view with this id but a different
      // class throws a ClassCastException instead of breaking out.
      CircleImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.image_sex;
      ImageView imageSex = ViewBindings.findChildViewById(rootView, id);
      if (imageSex == null) {
        break missingId;
      }

      id = R.id.imge_bg;
      ImageView imgeBg = ViewBindings.findChildViewById(rootView, id);
      if (imgeBg == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.rv_all;
      RecyclerView rvAll = ViewBindings.findChildViewById(rootView, id);
      if (rvAll == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_flow;
      BoldTextView textFlow = ViewBindings.findChildViewById(rootView, id);
      if (textFlow == null) {
        break missingId;
      }

      id = R.id.text_lable1;
      BoldTextView textLable1 = ViewBindings.findChildViewById(rootView, id);
      if (textLable1 == null) {
        break missingId;
      }

      id = R.id.text_lable2;
      BoldTextView textLable2 = ViewBindings.findChildViewById(rootView, id);
      if (textLable2 == null) {
        break missingId;
      }

      id = R.id.text_lable3;
      BoldTextView textLable3 = ViewBindings.findChildViewById(rootView, id);
      if (textLable3 == null) {
        break missingId;
      }

      id = R.id.text_lable4;
      BoldTextView textLable4 = ViewBindings.findChildViewById(rootView, id);
      if (textLable4 == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.title_left_btn;
      TextView titleLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftBtn == null) {
        break missingId;
      }

      id = R.id.title_text_tv;
      TextView titleTextTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTextTv == null) {
        break missingId;
      }

      // The cast requires the root of activity_lable to be a NestedScrollView, the same type
      // getRoot returns.
      return new ActivityLableBinding((NestedScrollView) rootView, headIv, imageSex, imgeBg,
          noDataView, rvAll, textDesc, textFlow, textLable1, textLable2, textLable3, textLable4,
          textName, titleLeftBtn, titleTextTv);
    }
    // When a break lands here, id holds the failing lookup, and getResourceName expands it so the
    // message names the view. For example, a missing title_text_tv gives a message ending in
    // id/title_text_tv. Because the checks run in order, only the first missing view is reported
    // even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
