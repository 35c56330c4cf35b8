/*
 * Binds the activity_edit_post layout to six typed fields, one of them a nested
 * ActivityTitleBinding, so callers skip repeated id lookups. Both inflate overloads create the
 * view tree and pass its root to bind, and callers that already own a tree call bind themselves.
 * bind looks up each id in a fixed order and constructs the object only once all are found, so a
 * returned instance never holds a null field.
 */
package com.fenvanex.rainbowcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.fenvanex.rainbowcity.R;

public final class ActivityEditPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editMsg;

  /**
   * Wraps the view with id include through ActivityTitleBinding.bind, so the included layout's
   * children are reached through this field.
   */
  @NonNull
  public final ActivityTitleBinding include;

  @NonNull
  public final JzvdStd jzVideo;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textCount;

  /**
   * Private, so the only route to an instance is bind, after every lookup has passed.
   */
  private ActivityEditPostBinding(@NonNull LinearLayout rootView, @NonNull EditText editMsg,
      @NonNull ActivityTitleBinding include, @NonNull JzvdStd jzVideo,
      @NonNull RecyclerView recyclerview, @NonNull TextView textContent,
      @NonNull TextView textCount) {
    this.rootView = rootView;
    this.editMsg = editMsg;
    this.include = include;
    this.jzVideo = jzVideo;
    this.recyclerview = recyclerview;
    this.textContent = textContent;
    this.textCount = textCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout parameters and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off here and done by the addView below, while parent still supplies
    // layout parameters. Passing true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPostBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edit_msg;
      EditText editMsg = ViewBindings.findChildViewById(rootView, id);
      if (editMsg == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ActivityTitleBinding binding_include = ActivityTitleBinding.bind(include);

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

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_count;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ActivityEditPostBinding((LinearLayout) rootView, editMsg, binding_include,
          jzVideo, recyclerview, textContent, textCount);
    }
    // Only reached by a break, so id still holds the lookup that failed. For example, a missing
    // text_count yields a message ending in id/text_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
