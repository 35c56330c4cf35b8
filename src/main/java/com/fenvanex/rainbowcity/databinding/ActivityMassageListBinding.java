/*
 * Holds typed references to the views of the activity_massage_list layout under a LinearLayout
 * root: a title bar wrapped as an ActivityTitleBinding, three RelativeLayouts, and nine TextViews
 * in three numbered sets of name, description and date. inflate builds the view tree and passes it
 * to bind, which checks all thirteen ids one after another and only then calls the private
 * constructor. If any lookup fails, bind throws instead of returning a partly filled binding.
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

public final class ActivityMassageListBinding implements ViewBinding {
  /**
   * This is returned by getRoot and typed as LinearLayout, so bind requires the view it is given
   * to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActivityTitleBinding include;

  @NonNull
  public final RelativeLayout rlAsk;

  @NonNull
  public final RelativeLayout rlCom;

  @NonNull
  public final RelativeLayout rlSys;

  @NonNull
  public final TextView textDate1;

  @NonNull
  public final TextView textDate2;

  @NonNull
  public final TextView textDate3;

  @NonNull
  public final TextView textDesc1;

  @NonNull
  public final TextView textDesc2;

  @NonNull
  public final TextView textDesc3;

  @NonNull
  public final TextView textName1;

  @NonNull
  public final TextView textName2;

  @NonNull
  public final TextView textName3;

  private ActivityMassageListBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityTitleBinding include, @NonNull RelativeLayout rlAsk,
      @NonNull RelativeLayout rlCom, @NonNull RelativeLayout rlSys, @NonNull TextView textDate1,
      @NonNull TextView textDate2, @NonNull TextView textDate3, @NonNull TextView textDesc1,
      @NonNull TextView textDesc2, @NonNull TextView textDesc3, @NonNull TextView textName1,
      @NonNull TextView textName2, @NonNull TextView textName3) {
    this.rootView = rootView;
    this.include = include;
    this.rlAsk = rlAsk;
    this.rlCom = rlCom;
    this.rlSys = rlSys;
    this.textDate1 = textDate1;
    this.textDate2 = textDate2;
    this.textDate3 = textDate3;
    this.textDesc1 = textDesc1;
    this.textDesc2 = textDesc2;
    this.textDesc3 = textDesc3;
    this.textName1 = textName1;
    this.textName2 = textName2;
    this.textName3 = textName3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMassageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMassageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; the view is attached by the explicit
    // addView below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_massage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMassageListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order, and id is overwritten before each one. The first null
    // breaks out of the block, so afterwards id names exactly that view. For example, with every
    // view present except text_desc2, id ends as R.id.text_desc2 and the three later ids are never
    // checked.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included view is wrapped straight away; if a later lookup breaks out, this title
      // binding is dropped.
      ActivityTitleBinding binding_include = ActivityTitleBinding.bind(include);

      id = R.id.rl_ask;
      RelativeLayout rlAsk = ViewBindings.findChildViewById(rootView, id);
      if (rlAsk == null) {
        break missingId;
      }

      id = R.id.rl_com;
      RelativeLayout rlCom = ViewBindings.findChildViewById(rootView, id);
      if (rlCom == null) {
        break missingId;
      }

      id = R.id.rl_sys;
      RelativeLayout rlSys = ViewBindings.findChildViewById(rootView, id);
      if (rlSys == null) {
        break missingId;
      }

      id = R.id.text_date1;
      TextView textDate1 = ViewBindings.findChildViewById(rootView, id);
      if (textDate1 == null) {
        break missingId;
      }

      id = R.id.text_date2;
      TextView textDate2 = ViewBindings.findChildViewById(rootView, id);
      if (textDate2 == null) {
        break missingId;
      }

      id = R.id.text_date3;
      TextView textDate3 = ViewBindings.findChildViewById(rootView, id);
      if (textDate3 == null) {
        break missingId;
      }

      id = R.id.text_desc1;
      TextView textDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (textDesc1 == null) {
        break missingId;
      }

      id = R.id.text_desc2;
      TextView textDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (textDesc2 == null) {
        break missingId;
      }

      id = R.id.text_desc3;
      TextView textDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (textDesc3 == null) {
        break missingId;
      }

      id = R.id.text_name1;
      TextView textName1 = ViewBindings.findChildViewById(rootView, id);
      if (textName1 == null) {
        break missingId;
      }

      id = R.id.text_name2;
      TextView textName2 = ViewBindings.findChildViewById(rootView, id);
      if (textName2 == null) {
        break missingId;
      }

      id = R.id.text_name3;
      TextView textName3 = ViewBindings.findChildViewById(rootView, id);
      if (textName3 == null) {
        break missingId;
      }

      // Execution reaches here only when all thirteen lookups returned non-null. The cast of
      // rootView to LinearLayout throws ClassCastException if the root has another type.
      return new ActivityMassageListBinding((LinearLayout) rootView, binding_include, rlAsk, rlCom,
          rlSys, textDate1, textDate2, textDate3, textDesc1, textDesc2, textDesc3, textName1,
          textName2, textName3);
    }
    // getResourceName turns the int id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
