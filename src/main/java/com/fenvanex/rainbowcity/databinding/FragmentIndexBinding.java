/*
 * Maps fragment_index's thirteen required child views onto final fields under a LinearLayout root:
 * a banner, seven lists, a refresh layout and four text views. inflate builds the views, attaches
 * the root only on request and hands it to bind. bind finds each id in field order and stops at
 * the first one it cannot find, throwing a NullPointerException with that id's resource name. The
 * holder is built once and never changes afterwards.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Views of fragment_index, the home tab: search bar, banner, the section lists and their
 * "换一批" buttons.
 */
public final class FragmentIndexBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so a root of another type fails there with
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView recycleHot;

  @NonNull
  public final RecyclerView recycleLecturer;

  @NonNull
  public final RecyclerView recycleMouth;

  @NonNull
  public final RecyclerView recycleNew;

  @NonNull
  public final RecyclerView recycleRecent;

  @NonNull
  public final RecyclerView recycleRecommend;

  /**
   * recycle_view is a separate list from the six named recycle_* sections; all seven share the
   * RecyclerView type, so picking the wrong field compiles and fills the wrong list.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textChange;

  /**
   * text_change and text_change1 are two separate views, and text_change_recommend is a third.
   */
  @NonNull
  public final TextView textChange1;

  @NonNull
  public final TextView textChangeRecommend;

  @NonNull
  public final TextView textSercher;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private FragmentIndexBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull RecyclerView recycleHot, @NonNull RecyclerView recycleLecturer,
      @NonNull RecyclerView recycleMouth, @NonNull RecyclerView recycleNew,
      @NonNull RecyclerView recycleRecent, @NonNull RecyclerView recycleRecommend,
      @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView textChange, @NonNull TextView textChange1,
      @NonNull TextView textChangeRecommend, @NonNull TextView textSercher) {
    this.rootView = rootView;
    this.banner = banner;
    this.recycleHot = recycleHot;
    this.recycleLecturer = recycleLecturer;
    this.recycleMouth = recycleMouth;
    this.recycleNew = recycleNew;
    this.recycleRecent = recycleRecent;
    this.recycleRecommend = recycleRecommend;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.textChange = textChange;
    this.textChange1 = textChange1;
    this.textChangeRecommend = textChangeRecommend;
    this.textSercher = textSercher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so attachToParent has to be false; true would fail when adding the root
    // to a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params here; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the exception names the first missing view.
    int id;
    // Every failed lookup shares one error path: break skips the constructor while id still holds
    // the id being checked. For example, if recycle_new is absent, the checks for banner through
    // recycle_mouth pass, id equals R.id.recycle_new, and the message names it.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.recycle_hot;
      RecyclerView recycleHot = ViewBindings.findChildViewById(rootView, id);
      if (recycleHot == null) {
        break missingId;
      }

      id = R.id.recycle_lecturer;
      RecyclerView recycleLecturer = ViewBindings.findChildViewById(rootView, id);
      if (recycleLecturer == null) {
        break missingId;
      }

      id = R.id.recycle_mouth;
      RecyclerView recycleMouth = ViewBindings.findChildViewById(rootView, id);
      if (recycleMouth == null) {
        break missingId;
      }

      id = R.id.recycle_new;
      RecyclerView recycleNew = ViewBindings.findChildViewById(rootView, id);
      if (recycleNew == null) {
        break missingId;
      }

      id = R.id.recycle_recent;
      RecyclerView recycleRecent = ViewBindings.findChildViewById(rootView, id);
      if (recycleRecent == null) {
        break missingId;
      }

      id = R.id.recycle_recommend;
      RecyclerView recycleRecommend = ViewBindings.findChildViewById(rootView, id);
      if (recycleRecommend == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.text_change;
      TextView textChange = ViewBindings.findChildViewById(rootView, id);
      if (textChange == null) {
        break missingId;
      }

      id = R.id.text_change1;
      TextView textChange1 = ViewBindings.findChildViewById(rootView, id);
      if (textChange1 == null) {
        break missingId;
      }

      id = R.id.text_change_recommend;
      TextView textChangeRecommend = ViewBindings.findChildViewById(rootView, id);
      if (textChangeRecommend == null) {
        break missingId;
      }

      id = R.id.text_sercher;
      TextView textSercher = ViewBindings.findChildViewById(rootView, id);
      if (textSercher == null) {
        break missingId;
      }

      return new FragmentIndexBinding((LinearLayout) rootView, banner, recycleHot, recycleLecturer,
          recycleMouth, recycleNew, recycleRecent, recycleRecommend, recycleView, refreshLayout,
          textChange, textChange1, textChangeRecommend, textSercher);
    }
    // getResourceName gives the package-qualified name, so a missing banner is reported with its
    // full id/banner name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
