/*
 * Wraps the apply_tv layout, whose root is a single TextView with no children to look up, so bind
 * only checks for null and casts.
 */
package com.fenvanex.rainbowcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvanex.rainbowcity.R;

public final class ApplyTvBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ApplyTvBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.apply_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyTvBinding bind(@NonNull View rootView) {
    // This explicit check takes the place of the ID lookups in the other bindings. A root that is
    // not a TextView still fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ApplyTvBinding((TextView) rootView);
  }
}
