/*
 * Binds the activity_seting layout to typed fields. inflate creates the tree and passes its root
 * to bind. bind looks up the included title plus five other required views by id, checks that each
 * is present, and stores them in the final fields of a new binding. The root is a LinearLayout,
 * returned by getRoot. bind can also be called on a tree inflated elsewhere, as long as all six
 * ids are present in it.
 */
package com.fenvanex.rainbowcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvanex.rainbowcity.R;
import com.lihang.ShadowLayout;

public final class ActivitySetingBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, which is declared as LinearLayout to match the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Title sub-binding produced in bind from the include view it finds.
   */
  @NonNull
  public final ActivityTitleBinding include;

  @NonNull
  public final ShadowLayout llTab;

  @NonNull
  public final TextView textBing;

  @NonNull
  public final TextView textCleal;

  @NonNull
  public final TextView textOut;

  @NonNull
  public final TextView textVersion;

  private ActivitySetingBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityTitleBinding include, @NonNull ShadowLayout llTab,
      @NonNull TextView textBing, @NonNull TextView textCleal, @NonNull TextView textOut,
      @NonNull TextView textVersion) {
    this.rootView = rootView;
    this.include = include;
    this.llTab = llTab;
    this.textBing = textBing;
    this.textCleal = textCleal;
    this.textOut = textOut;
    this.textVersion = textVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload whose result has no parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; any attaching is done by the explicit addView
    // below, not by the inflater.
    View root = inflater.inflate(R.layout.activity_seting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below, with its id kept in "id".
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Created right after the include check and before the later lookups. If a later view is
      // then missing, this sub-binding is discarded when the exception is thrown.
      ActivityTitleBinding binding_include = ActivityTitleBinding.bind(include);

      id = R.id.ll_tab;
      ShadowLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.text_bing;
      TextView textBing = ViewBindings.findChildViewById(rootView, id);
      if (textBing == null) {
        break missingId;
      }

      id = R.id.text_cleal;
      TextView textCleal = ViewBindings.findChildViewById(rootView, id);
      if (textCleal == null) {
        break missingId;
      }

      id = R.id.text_out;
      TextView textOut = ViewBindings.findChildViewById(rootView, id);
      if (textOut == null) {
        break missingId;
      }

      id = R.id.text_version;
      TextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type fails here with
      // ClassCastException.
      return new ActivitySetingBinding((LinearLayout) rootView, binding_include, llTab, textBing,
          textCleal, textOut, textVersion);
    }
    // The message names the first missing view in lookup order. For example, if text_bing and
    // text_cleal were found but text_out was not, the message names text_out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
