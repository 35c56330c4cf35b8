/*
 * Binds the answer-detail screen's layout, which has a video player, two recycler lists, a scroll
 * view, a comment edit box, a header image and a set of text views, to one immutable holder. The
 * inflate overloads load the layout and delegate to bind, which resolves eighteen views in a fixed
 * order and throws on the first missing one. One of these, rlAll, is not looked up but is the root
 * itself. The include here is kept as a plain RelativeLayout, and the four title text views are
 * looked up from the root the same way as every other view.
 */
package com.fenvanex.rainbowcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.fenvanex.rainbowcity.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityAnswerDetilsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editMsg;

  @NonNull
  public final CircleImageView headIv;

  @NonNull
  public final ImageView imageDel;

  /**
   * Unlike the other screens, the include is held as a raw RelativeLayout with no nested binding,
   * so its children are reached through the separate title fields below or by manual lookup.
   */
  @NonNull
  public final RelativeLayout include;

  @NonNull
  public final JzvdStd jzVideo;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * This refers to the same object as rootView and getRoot, because bind assigns the root cast to
   * it rather than searching for it.
   */
  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final NestedScrollView rlNst;

  @NonNull
  public final RecyclerView rvMsg;

  @NonNull
  public final TextView textAll;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textSend;

  @NonNull
  public final TextView titleLeftBtn;

  @NonNull
  public final TextView titleRightBtn;

  @NonNull
  public final TextView titleRightTv;

  @NonNull
  public final TextView titleTextTv;

  private ActivityAnswerDetilsBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editMsg, @NonNull CircleImageView headIv, @NonNull ImageView imageDel,
      @NonNull RelativeLayout include, @NonNull JzvdStd jzVideo,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout rlAll,
      @NonNull NestedScrollView rlNst, @NonNull RecyclerView rvMsg, @NonNull TextView textAll,
      @NonNull TextView textDate, @NonNull TextView textDesc, @NonNull TextView textName,
      @NonNull TextView textSend, @NonNull TextView titleLeftBtn, @NonNull TextView titleRightBtn,
      @NonNull TextView titleRightTv, @NonNull TextView titleTextTv) {
    this.rootView = rootView;
    this.editMsg = editMsg;
    this.headIv = headIv;
    this.imageDel = imageDel;
    this.include = include;
    this.jzVideo = jzVideo;
    this.recyclerview = recyclerview;
    this.rlAll = rlAll;
    this.rlNst = rlNst;
    this.rvMsg = rvMsg;
    this.textAll = textAll;
    this.textDate = textDate;
    this.textDesc = textDesc;
    this.textName = textName;
    this.textSend = textSend;
    this.titleLeftBtn = titleLeftBtn;
    this.titleRightBtn = titleRightBtn;
    this.titleRightTv = titleRightTv;
    this.titleTextTv = titleTextTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerDetilsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerDetilsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_answer_detils, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerDetilsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress; any break leaves it naming the first absent view for the
    // error message after the block.
    missingId: {
      id = R.id.edit_msg;
      EditText editMsg = ViewBindings.findChildViewById(rootView, id);
      if (editMsg == null) {
        break missingId;
      }

      id = R.id.head_iv;
      CircleImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.image_del;
      ImageView imageDel = ViewBindings.findChildViewById(rootView, id);
      if (imageDel == null) {
        break missingId;
      }

      id = R.id.include;
      // Typed as RelativeLayout, so the include's top element must be a RelativeLayout or this
      // assignment throws ClassCastException.
      RelativeLayout include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }

      id = R.id.jz_video;
      JzvdStd jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // No lookup or id update happens here; the root is cast directly, so a root that is not a
      // RelativeLayout fails with ClassCastException before the remaining views are checked.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.rl_nst;
      NestedScrollView rlNst = ViewBindings.findChildViewById(rootView, id);
      if (rlNst == null) {
        break missingId;
      }

      id = R.id.rv_msg;
      RecyclerView rvMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvMsg == null) {
        break missingId;
      }

      id = R.id.text_all;
      TextView textAll = ViewBindings.findChildViewById(rootView, id);
      if (textAll == null) {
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

      id = R.id.text_send;
      TextView textSend = ViewBindings.findChildViewById(rootView, id);
      if (textSend == null) {
        break missingId;
      }

      id = R.id.title_left_btn;
      TextView titleLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftBtn == null) {
        break missingId;
      }

      id = R.id.title_right_btn;
      TextView titleRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleRightBtn == null) {
        break missingId;
      }

      id = R.id.title_right_tv;
      TextView titleRightTv = ViewBindings.findChildViewById(rootView, id);
      if (titleRightTv == null) {
        break missingId;
      }

      id = R.id.title_text_tv;
      TextView titleTextTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTextTv == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rlAll, after all eighteen lookups
      // have succeeded.
      return new ActivityAnswerDetilsBinding((RelativeLayout) rootView, editMsg, headIv, imageDel,
          include, jzVideo, recyclerview, rlAll, rlNst, rvMsg, textAll, textDate, textDesc,
          textName, textSend, titleLeftBtn, titleRightBtn, titleRightTv, titleTextTv);
    }
    // Example: with every view present except title_right_tv, id is R.id.title_right_tv and the
    // exception message ends with "<package>:id/title_right_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
