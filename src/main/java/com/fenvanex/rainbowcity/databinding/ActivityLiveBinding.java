/*
 * Binds the activity_live layout, rooted in a RelativeLayout, to ten typed views plus a nested
 * ActivityTitleBinding; the views include a TXCloudVideoView, an EditText and a RecyclerView.
 * Construction flows from inflate to bind to the private constructor. bind resolves ids in a fixed
 * order and throws on the first one it cannot find, so a returned instance has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvanex.rainbowcity.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ActivityLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editMsg;

  @NonNull
  public final ImageView imgBg;

  /**
   * Holds the sub-layout found under id include, wrapped by ActivityTitleBinding.bind instead of
   * kept as a plain View.
   */
  @NonNull
  public final ActivityTitleBinding include;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Typed as a RelativeLayout, so callers get its layout methods without a cast.
   */
  @NonNull
  public final RelativeLayout rlSend;

  @NonNull
  public final TextView textBing;

  @NonNull
  public final TextView textSend;

  @NonNull
  public final TextView textTab1;

  @NonNull
  public final TextView textTab2;

  @NonNull
  public final TextView textTab3;

  /**
   * Typed as TXCloudVideoView; if the view with id video_view has any other class, bind fails with
   * a ClassCastException.
   */
  @NonNull
  public final TXCloudVideoView videoView;

  private ActivityLiveBinding(@NonNull RelativeLayout rootView, @NonNull EditText editMsg,
      @NonNull ImageView imgBg, @NonNull ActivityTitleBinding include,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout rlSend,
      @NonNull TextView textBing, @NonNull TextView textSend, @NonNull TextView textTab1,
      @NonNull TextView textTab2, @NonNull TextView textTab3, @NonNull TXCloudVideoView videoView) {
    this.rootView = rootView;
    this.editMsg = editMsg;
    this.imgBg = imgBg;
    this.include = include;
    this.recyclerview = recyclerview;
    this.rlSend = rlSend;
    this.textBing = textBing;
    this.textSend = textSend;
    this.textTab1 = textTab1;
    this.textTab2 = textTab2;
    this.textTab3 = textTab3;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container supplies layout parameters and the root stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. Attaching happens through addView only when asked, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edit_msg;
      EditText editMsg = ViewBindings.findChildViewById(rootView, id);
      if (editMsg == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.include;
      // Fetched as a plain View and null-checked before ActivityTitleBinding.bind runs, so a
      // missing include is reported by its own id here.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ActivityTitleBinding binding_include = ActivityTitleBinding.bind(include);

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_send;
      RelativeLayout rlSend = ViewBindings.findChildViewById(rootView, id);
      if (rlSend == null) {
        break missingId;
      }

      id = R.id.text_bing;
      TextView textBing = ViewBindings.findChildViewById(rootView, id);
      if (textBing == null) {
        break missingId;
      }

      id = R.id.text_send;
      TextView textSend = ViewBindings.findChildViewById(rootView, id);
      if (textSend == null) {
        break missingId;
      }

      id = R.id.text_tab1;
      TextView textTab1 = ViewBindings.findChildViewById(rootView, id);
      if (textTab1 == null) {
        break missingId;
      }

      id = R.id.text_tab2;
      TextView textTab2 = ViewBindings.findChildViewById(rootView, id);
      if (textTab2 == null) {
        break missingId;
      }

      id = R.id.text_tab3;
      TextView textTab3 = ViewBindings.findChildViewById(rootView, id);
      if (textTab3 == null) {
        break missingId;
      }

      id = R.id.video_view;
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The RelativeLayout cast must agree with the root of activity_live, which getRoot then
      // returns.
      return new ActivityLiveBinding((RelativeLayout) rootView, editMsg, imgBg, binding_include,
          recyclerview, rlSend, textBing, textSend, textTab1, textTab2, textTab3, videoView);
    }
    // If editMsg and videoView are both missing, the first check breaks out. The message then
    // names id/edit_msg, and the later miss goes unreported until that one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
