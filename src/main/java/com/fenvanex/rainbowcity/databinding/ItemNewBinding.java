/*
 * Binds the item_new layout: it inflates the layout or takes a root that is already inflated,
 * finds seven required child views by ID, and keeps them as final fields next to the
 * RelativeLayout root. Both inflate overloads end in bind, which checks the views in a fixed order
 * and throws at the first one that is absent. Only bind calls the private constructor, after every
 * check has passed, so a returned object never holds a null view.
 */
package com.fenvanex.rainbowcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvanex.rainbowcity.R;
import com.lihang.ShadowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import org.raphets.roundimageview.RoundImageView;

public final class ItemNewBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as RelativeLayout so callers
   * need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView headIv;

  @NonNull
  public final CircleImageView imageIv;

  @NonNull
  public final ShadowLayout llTab;

  @NonNull
  public final TextView textAbout;

  @NonNull
  public final TextView textMonery;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTitle;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view.
   */
  private ItemNewBinding(@NonNull RelativeLayout rootView, @NonNull RoundImageView headIv,
      @NonNull CircleImageView imageIv, @NonNull ShadowLayout llTab, @NonNull TextView textAbout,
      @NonNull TextView textMonery, @NonNull TextView textName, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.headIv = headIv;
    this.imageIv = imageIv;
    this.llTab = llTab;
    this.textAbout = textAbout;
    this.textMonery = textMonery;
    this.textName = textName;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML root's layout_ attributes get no parent LayoutParams to
   * fill; use the three-argument form when the item goes into a container.
   */
  @NonNull
  public static ItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the inflated item root is returned
    // rather than the parent; the parent still supplies LayoutParams. Attaching then happens by
    // hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first missing view, and the order below fixes which one is reported. Example: if
    // head_iv is found but image_iv is not, id is R.id.image_iv at the break and the message ends
    // with its resource name, com.fenvanex.rainbowcity:id/image_iv.
    missingId: {
      id = R.id.head_iv;
      RoundImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.image_iv;
      CircleImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      ShadowLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.text_about;
      TextView textAbout = ViewBindings.findChildViewById(rootView, id);
      if (textAbout == null) {
        break missingId;
      }

      id = R.id.text_monery;
      TextView textMonery = ViewBindings.findChildViewById(rootView, id);
      if (textMonery == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a RelativeLayout.
      return new ItemNewBinding((RelativeLayout) rootView, headIv, imageIv, llTab, textAbout,
          textMonery, textName, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
