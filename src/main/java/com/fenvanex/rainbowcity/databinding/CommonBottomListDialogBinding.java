/*
 * Binds common_bottom_list_dialog: the root LinearLayout, a cancel TextView and an inner
 * LinearLayout, menuContent. bind takes menuBaseContent from the root and looks up only
 * menu_cancel and menu_content. A layout missing either of those throws a NullPointerException
 * that names it.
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
 * CommonBottomListDialogBinding 对应 common_bottom_list_dialog.xml 
 * <p>
 * ↓↓↓注意此类是自动生成的↓↓↓
 * </p>
 */
public final class CommonBottomListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 整体布局
   */
  @NonNull
  public final LinearLayout menuBaseContent;

  /**
   * 取消
   */
  @NonNull
  public final TextView menuCancel;

  /**
   * 菜单列表
   */
  @NonNull
  public final LinearLayout menuContent;

  private CommonBottomListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout menuBaseContent, @NonNull TextView menuCancel,
      @NonNull LinearLayout menuContent) {
    this.rootView = rootView;
    this.menuBaseContent = menuBaseContent;
    this.menuCancel = menuCancel;
    this.menuContent = menuContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBottomListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBottomListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_bottom_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBottomListDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is first assigned just below, before the first break can happen, so the message after
      // the block always has an ID to name.
      LinearLayout menuBaseContent = (LinearLayout) rootView;

      id = R.id.menu_cancel;
      TextView menuCancel = ViewBindings.findChildViewById(rootView, id);
      if (menuCancel == null) {
        break missingId;
      }

      id = R.id.menu_content;
      LinearLayout menuContent = ViewBindings.findChildViewById(rootView, id);
      if (menuContent == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root behind getRoot and once as the public
      // menuBaseContent, so both refer to the same object.
      return new CommonBottomListDialogBinding((LinearLayout) rootView, menuBaseContent, menuCancel,
          menuContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
