/*
 * Binds the bottom-menu entry layout common_bottom_list_dialog_item: a TextView and a plain View
 * under a LinearLayout root. Each inflate call yields a fresh tree and holder. bind finds
 * menu_button and then menu_line, and throws naming whichever is absent first.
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

/**
 * CommonBottomListDialogItemBinding 对应 common_bottom_list_dialog_item.xml 
 * <p>
 * ↓↓↓注意此类是自动生成的↓↓↓
 * </p>
 */
public final class CommonBottomListDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 菜单文案
   */
  @NonNull
  public final TextView menuButton;

  /**
   * 分割线
   */
  @NonNull
  public final View menuLine;

  private CommonBottomListDialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView menuButton, @NonNull View menuLine) {
    this.rootView = rootView;
    this.menuButton = menuButton;
    this.menuLine = menuLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBottomListDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBottomListDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the entry is added to parent after inflation, so a null parent
    // needs attachToParent false.
    View root = inflater.inflate(R.layout.common_bottom_list_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBottomListDialogItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menu_button;
      TextView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.menu_line;
      View menuLine = ViewBindings.findChildViewById(rootView, id);
      if (menuLine == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      return new CommonBottomListDialogItemBinding((LinearLayout) rootView, menuButton, menuLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
