/*
 * Finds the nine named child views of fragment_notifications under a LinearLayout root and keeps
 * them as final fields. inflate builds the layout, adds it to the given parent if asked, and hands
 * the root to bind. bind looks each id up in a fixed order, from head_iv to text_order, and stops
 * at the first one absent with a NullPointerException that names it. So any binding that is
 * returned has every field non-null.
 */
package com.fenvanex.rainbowcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvanex.rainbowcity.R;

import de.hdodenhof.circleimageview.CircleImageView;

import org.raphets.roundimageview.RoundImageView;

/**
 * Views of fragment_notifications, the mine tab: profile header, shortcut row, apply entry and
 * menu list.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView headIv;

  @NonNull
  public final RoundImageView imageRound;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView textColl;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textFoll;

  @NonNull
  public final TextView textMsg;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textOrder;

  private FragmentNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView headIv, @NonNull RoundImageView imageRound,
      @NonNull RecyclerView recyclerview, @NonNull TextView textColl, @NonNull TextView textDate,
      @NonNull TextView textFoll, @NonNull TextView textMsg, @NonNull TextView textName,
      @NonNull TextView textOrder) {
    this.rootView = rootView;
    this.headIv = headIv;
    this.imageRound = imageRound;
    this.recyclerview = recyclerview;
    this.textColl = textColl;
    this.textDate = textDate;
    this.textFoll = textFoll;
    this.textMsg = textMsg;
    this.textName = textName;
    this.textOrder = textOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is not attached; the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and the inflater never attaches. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the exception names the first missing view.
    int id;
    // Each step sets id before searching. If, say, text_coll is missing, the break leaves id at
    // R.id.text_coll, the message below names that entry, and the views after it are not searched.
    missingId: {
      id = R.id.head_iv;
      // findChildViewById searches the views below the root, not the root itself, so nested views
      // such as the header image are found at any depth.
      CircleImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.image_round;
      RoundImageView imageRound = ViewBindings.findChildViewById(rootView, id);
      if (imageRound == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.text_coll;
      TextView textColl = ViewBindings.findChildViewById(rootView, id);
      if (textColl == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_foll;
      TextView textFoll = ViewBindings.findChildViewById(rootView, id);
      if (textFoll == null) {
        break missingId;
      }

      id = R.id.text_msg;
      TextView textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_order;
      TextView textOrder = ViewBindings.findChildViewById(rootView, id);
      if (textOrder == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout, matching the return type of
      // getRoot.
      return new FragmentNotificationsBinding((LinearLayout) rootView, headIv, imageRound,
          recyclerview, textColl, textDate, textFoll, textMsg, textName, textOrder);
    }
    // getResourceName gives the full package:type/entry name of the id, for example one ending in
    // id/text_coll, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
