/*
 * Binds the apply form's layout to a holder for its four edit fields, two tag flow layouts, a
 * shadow container, a relative layout and four text views. The inflate overloads load the layout
 * and pass its root to bind. bind resolves the twelve views in a fixed order and reports the first
 * missing id as a NullPointerException. The root here is a NestedScrollView, so the whole form
 * scrolls as one view and getRoot returns that type.
 */
package com.fenvanex.rainbowcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvanex.rainbowcity.R;
import com.lihang.ShadowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityApplyBinding implements ViewBinding {
  /**
   * The root is typed as NestedScrollView, not RelativeLayout, so bind casts to that class and
   * getRoot narrows its return type to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etMoblie;

  @NonNull
  public final EditText etName;

  /**
   * Two separate TagFlowLayout views, resolved from different ids; neither can stand in for the
   * other.
   */
  @NonNull
  public final TagFlowLayout flowlayoutType;

  @NonNull
  public final TagFlowLayout idFlowlayout;

  @NonNull
  public final ShadowLayout llTab;

  /**
   * Looked up as a child by its own id, so it is a view inside the scroll root and not the root
   * itself.
   */
  @NonNull
  public final RelativeLayout mRelativeLayout;

  @NonNull
  public final TextView textCode;

  @NonNull
  public final TextView textLogin;

  @NonNull
  public final TextView titleLeftBtn;

  @NonNull
  public final TextView titleTextTv;

  private ActivityApplyBinding(@NonNull NestedScrollView rootView, @NonNull EditText etCode,
      @NonNull EditText etDesc, @NonNull EditText etMoblie, @NonNull EditText etName,
      @NonNull TagFlowLayout flowlayoutType, @NonNull TagFlowLayout idFlowlayout,
      @NonNull ShadowLayout llTab, @NonNull RelativeLayout mRelativeLayout,
      @NonNull TextView textCode, @NonNull TextView textLogin, @NonNull TextView titleLeftBtn,
      @NonNull TextView titleTextTv) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etDesc = etDesc;
    this.etMoblie = etMoblie;
    this.etName = etName;
    this.flowlayoutType = flowlayoutType;
    this.idFlowlayout = idFlowlayout;
    this.llTab = llTab;
    this.mRelativeLayout = mRelativeLayout;
    this.textCode = textCode;
    this.textLogin = textLogin;
    this.titleLeftBtn = titleLeftBtn;
    this.titleTextTv = titleTextTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both overloads end in bind, so the same checks run whether the root comes from here or from an
   * already inflated view.
   */
  @NonNull
  public static ActivityApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent; the manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order with id updated first each time, so the error always names the
    // earliest view that is missing.
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_desc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_moblie;
      EditText etMoblie = ViewBindings.findChildViewById(rootView, id);
      if (etMoblie == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.flowlayout_type;
      TagFlowLayout flowlayoutType = ViewBindings.findChildViewById(rootView, id);
      if (flowlayoutType == null) {
        break missingId;
      }

      id = R.id.id_flowlayout;
      TagFlowLayout idFlowlayout = ViewBindings.findChildViewById(rootView, id);
      if (idFlowlayout == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      ShadowLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.mRelativeLayout;
      RelativeLayout mRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRelativeLayout == null) {
        break missingId;
      }

      id = R.id.text_code;
      TextView textCode = ViewBindings.findChildViewById(rootView, id);
      if (textCode == null) {
        break missingId;
      }

      id = R.id.text_login;
      TextView textLogin = ViewBindings.findChildViewById(rootView, id);
      if (textLogin == null) {
        break missingId;
      }

      id = R.id.title_left_btn;
      TextView titleLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftBtn == null) {
        break missingId;
      }

      id = R.id.title_text_tv;
      TextView titleTextTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTextTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a NestedScrollView; any other root type throws
      // ClassCastException at this point.
      return new ActivityApplyBinding((NestedScrollView) rootView, etCode, etDesc, etMoblie, etName,
          flowlayoutType, idFlowlayout, llTab, mRelativeLayout, textCode, textLogin, titleLeftBtn,
          titleTextTv);
    }
    // Example: if et_code and et_desc are found but et_moblie is not, id stays R.id.et_moblie and
    // the message ends with "<package>:id/et_moblie".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
