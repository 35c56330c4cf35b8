/*
 * Binds the dialog_input_fragment layout, exposing an EditText, two ImageViews and a TextView send
 * control as typed fields under a LinearLayout root. inflate builds the tree and hands it to bind,
 * which must find all four children before it constructs the binding. The first ID not found is
 * reported by resource name in a NullPointerException.
 */
package com.fenvanex.rainbowcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvanex.rainbowcity.R;

public final class DialogInputFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final EditText inputEt;

  private DialogInputFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSend,
      @NonNull ImageView imgPhoto, @NonNull ImageView imgVideo, @NonNull EditText inputEt) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.imgPhoto = imgPhoto;
    this.imgVideo = imgVideo;
    this.inputEt = inputEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attachment happens below, so the returned
    // binding wraps the inflated root, not the parent.
    View root = inflater.inflate(R.layout.dialog_input_fragment, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputFragmentBinding bind(@NonNull View rootView) {
    int id;
    // If img_photo is absent, the block exits with id left at R.id.img_photo, and img_video and
    // input_et are never looked up.
    missingId: {
      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.img_video;
      ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.input_et;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      // The LinearLayout cast assumes bind was given the layout's root. Any other root type throws
      // ClassCastException even when every child was found.
      return new DialogInputFragmentBinding((LinearLayout) rootView, btnSend, imgPhoto, imgVideo,
          inputEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
