/*
 * Binds the activity_sign layout, which has no included title. Its title button and title text are
 * looked up directly, alongside seven tab layouts, seven day labels, seven name labels and several
 * single views, thirty views in all. inflate builds the tree and hands its root to bind. bind
 * checks each id in a fixed order and, once all are found, passes them to the private constructor,
 * whose parameters follow the same order. The numbered fields share only a naming pattern; nothing
 * in this class ties llTab3 to text3Day or textName3.
 */
package com.fenvanex.rainbowcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvanex.rainbowcity.R;
import com.lihang.ShadowLayout;

public final class ActivitySignBinding implements ViewBinding {
  /**
   * The layout's own root, returned typed as RelativeLayout by getRoot. It is distinct from the
   * mRelativeLayout child field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * llTab1 to llTab7 are bound from ids ll_tab1 to ll_tab7, in that order, in bind.
   */
  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final LinearLayout llTab2;

  @NonNull
  public final LinearLayout llTab3;

  @NonNull
  public final LinearLayout llTab4;

  @NonNull
  public final LinearLayout llTab5;

  @NonNull
  public final LinearLayout llTab6;

  @NonNull
  public final LinearLayout llTab7;

  /**
   * A child RelativeLayout found by id, separate from the root view held in rootView.
   */
  @NonNull
  public final RelativeLayout mRelativeLayout;

  @NonNull
  public final ShadowLayout shadowLayout;

  /**
   * text1Day to text7Day come from ids text_1_day to text_7_day; the ids put underscores around
   * the digit, but the field names do not.
   */
  @NonNull
  public final TextView text1Day;

  @NonNull
  public final TextView text2Day;

  @NonNull
  public final TextView text3Day;

  @NonNull
  public final TextView text4Day;

  @NonNull
  public final TextView text5Day;

  @NonNull
  public final TextView text6Day;

  @NonNull
  public final TextView text7Day;

  @NonNull
  public final TextView textCont;

  @NonNull
  public final TextView textDay;

  @NonNull
  public final TextView textList;

  @NonNull
  public final TextView textMoney;

  /**
   * textName1 to textName7 likewise come from ids text_name_1 to text_name_7.
   */
  @NonNull
  public final TextView textName1;

  @NonNull
  public final TextView textName2;

  @NonNull
  public final TextView textName3;

  @NonNull
  public final TextView textName4;

  @NonNull
  public final TextView textName5;

  @NonNull
  public final TextView textName6;

  @NonNull
  public final TextView textName7;

  @NonNull
  public final TextView textSign;

  /**
   * Unlike the search and settings layouts, this layout has no include, so both title views are
   * bound directly as TextViews here.
   */
  @NonNull
  public final TextView titleLeftBtn;

  @NonNull
  public final TextView titleTextTv;

  /**
   * Takes thirty-one parameters: the root, then the thirty views in the same order bind finds
   * them. Most parameters share the TextView type, so swapping two would still compile; keep this
   * list and the call in bind in step.
   */
  private ActivitySignBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llTab1,
      @NonNull LinearLayout llTab2, @NonNull LinearLayout llTab3, @NonNull LinearLayout llTab4,
      @NonNull LinearLayout llTab5, @NonNull LinearLayout llTab6, @NonNull LinearLayout llTab7,
      @NonNull RelativeLayout mRelativeLayout, @NonNull ShadowLayout shadowLayout,
      @NonNull TextView text1Day, @NonNull TextView text2Day, @NonNull TextView text3Day,
      @NonNull TextView text4Day, @NonNull TextView text5Day, @NonNull TextView text6Day,
      @NonNull TextView text7Day, @NonNull TextView textCont, @NonNull TextView textDay,
      @NonNull TextView textList, @NonNull TextView textMoney, @NonNull TextView textName1,
      @NonNull TextView textName2, @NonNull TextView textName3, @NonNull TextView textName4,
      @NonNull TextView textName5, @NonNull TextView textName6, @NonNull TextView textName7,
      @NonNull TextView textSign, @NonNull TextView titleLeftBtn, @NonNull TextView titleTextTv) {
    this.rootView = rootView;
    this.llTab1 = llTab1;
    this.llTab2 = llTab2;
    this.llTab3 = llTab3;
    this.llTab4 = llTab4;
    this.llTab5 = llTab5;
    this.llTab6 = llTab6;
    this.llTab7 = llTab7;
    this.mRelativeLayout = mRelativeLayout;
    this.shadowLayout = shadowLayout;
    this.text1Day = text1Day;
    this.text2Day = text2Day;
    this.text3Day = text3Day;
    this.text4Day = text4Day;
    this.text5Day = text5Day;
    this.text6Day = text6Day;
    this.text7Day = text7Day;
    this.textCont = textCont;
    this.textDay = textDay;
    this.textList = textList;
    this.textMoney = textMoney;
    this.textName1 = textName1;
    this.textName2 = textName2;
    this.textName3 = textName3;
    this.textName4 = textName4;
    this.textName5 = textName5;
    this.textName6 = textName6;
    this.textName7 = textName7;
    this.textSign = textSign;
    this.titleLeftBtn = titleLeftBtn;
    this.titleTextTv = titleTextTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree that is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here. The inflater always gets false, and attaching happens
    // once, through addView.
    View root = inflater.inflate(R.layout.activity_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below, with its id kept in "id".
    int id;
    missingId: {
      // Checks stop at the first null. For example, if ll_tab5 is absent, ll_tab1 to ll_tab4 are
      // found, then the error names ll_tab5, and no later id is looked up.
      id = R.id.ll_tab1;
      LinearLayout llTab1 = ViewBindings.findChildViewById(rootView, id);
      if (llTab1 == null) {
        break missingId;
      }

      id = R.id.ll_tab2;
      LinearLayout llTab2 = ViewBindings.findChildViewById(rootView, id);
      if (llTab2 == null) {
        break missingId;
      }

      id = R.id.ll_tab3;
      LinearLayout llTab3 = ViewBindings.findChildViewById(rootView, id);
      if (llTab3 == null) {
        break missingId;
      }

      id = R.id.ll_tab4;
      LinearLayout llTab4 = ViewBindings.findChildViewById(rootView, id);
      if (llTab4 == null) {
        break missingId;
      }

      id = R.id.ll_tab5;
      LinearLayout llTab5 = ViewBindings.findChildViewById(rootView, id);
      if (llTab5 == null) {
        break missingId;
      }

      id = R.id.ll_tab6;
      LinearLayout llTab6 = ViewBindings.findChildViewById(rootView, id);
      if (llTab6 == null) {
        break missingId;
      }

      id = R.id.ll_tab7;
      LinearLayout llTab7 = ViewBindings.findChildViewById(rootView, id);
      if (llTab7 == null) {
        break missingId;
      }

      id = R.id.mRelativeLayout;
      RelativeLayout mRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRelativeLayout == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      // The id names (text_1_day) differ in form from the field names (text1Day). Renaming an id
      // in the layout means changing the matching R.id reference here.
      id = R.id.text_1_day;
      TextView text1Day = ViewBindings.findChildViewById(rootView, id);
      if (text1Day == null) {
        break missingId;
      }

      id = R.id.text_2_day;
      TextView text2Day = ViewBindings.findChildViewById(rootView, id);
      if (text2Day == null) {
        break missingId;
      }

      id = R.id.text_3_day;
      TextView text3Day = ViewBindings.findChildViewById(rootView, id);
      if (text3Day == null) {
        break missingId;
      }

      id = R.id.text_4_day;
      TextView text4Day = ViewBindings.findChildViewById(rootView, id);
      if (text4Day == null) {
        break missingId;
      }

      id = R.id.text_5_day;
      TextView text5Day = ViewBindings.findChildViewById(rootView, id);
      if (text5Day == null) {
        break missingId;
      }

      id = R.id.text_6_day;
      TextView text6Day = ViewBindings.findChildViewById(rootView, id);
      if (text6Day == null) {
        break missingId;
      }

      id = R.id.text_7_day;
      TextView text7Day = ViewBindings.findChildViewById(rootView, id);
      if (text7Day == null) {
        break missingId;
      }

      id = R.id.text_cont;
      TextView textCont = ViewBindings.findChildViewById(rootView, id);
      if (textCont == null) {
        break missingId;
      }

      id = R.id.text_day;
      TextView textDay = ViewBindings.findChildViewById(rootView, id);
      if (textDay == null) {
        break missingId;
      }

      id = R.id.text_list;
      TextView textList = ViewBindings.findChildViewById(rootView, id);
      if (textList == null) {
        break missingId;
      }

      id = R.id.text_money;
      TextView textMoney = ViewBindings.findChildViewById(rootView, id);
      if (textMoney == null) {
        break missingId;
      }

      id = R.id.text_name_1;
      TextView textName1 = ViewBindings.findChildViewById(rootView, id);
      if (textName1 == null) {
        break missingId;
      }

      id = R.id.text_name_2;
      TextView textName2 = ViewBindings.findChildViewById(rootView, id);
      if (textName2 == null) {
        break missingId;
      }

      id = R.id.text_name_3;
      TextView textName3 = ViewBindings.findChildViewById(rootView, id);
      if (textName3 == null) {
        break missingId;
      }

      id = R.id.text_name_4;
      TextView textName4 = ViewBindings.findChildViewById(rootView, id);
      if (textName4 == null) {
        break missingId;
      }

      id = R.id.text_name_5;
      TextView textName5 = ViewBindings.findChildViewById(rootView, id);
      if (textName5 == null) {
        break missingId;
      }

      id = R.id.text_name_6;
      TextView textName6 = ViewBindings.findChildViewById(rootView, id);
      if (textName6 == null) {
        break missingId;
      }

      id = R.id.text_name_7;
      TextView textName7 = ViewBindings.findChildViewById(rootView, id);
      if (textName7 == null) {
        break missingId;
      }

      id = R.id.text_sign;
      TextView textSign = ViewBindings.findChildViewById(rootView, id);
      if (textSign == null) {
        break missingId;
      }

      // The title views are looked up last, so a layout missing both a tab and a title view
      // reports the tab.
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

      // The arguments must follow the constructor's parameter order exactly. A swapped pair of
      // TextViews would bind views to the wrong fields without any compile or runtime error.
      return new ActivitySignBinding((RelativeLayout) rootView, llTab1, llTab2, llTab3, llTab4,
          llTab5, llTab6, llTab7, mRelativeLayout, shadowLayout, text1Day, text2Day, text3Day,
          text4Day, text5Day, text6Day, text7Day, textCont, textDay, textList, textMoney, textName1,
          textName2, textName3, textName4, textName5, textName6, textName7, textSign, titleLeftBtn,
          titleTextTv);
    }
    // Only reached through a break, so id still holds the last id assigned, which is the missing
    // one; getResourceName resolves it into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
