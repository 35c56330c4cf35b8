/*
 * Binds the activity_course_detil layout, a RelativeLayout root whose tree holds an app bar, a
 * collapsing toolbar, a video player, tabs, a pager, a list and many labels. inflate builds the
 * tree and passes its root to bind. bind resolves 36 required children by id, one after another in
 * a fixed order, and hands them all to the private constructor. The binding keeps no state beyond
 * those final references and the root. Unlike the other bindings shown, it has no include: its
 * title views are found as plain TextViews. A single missing child makes bind throw with that
 * view's resource name.
 */
package com.fenvanex.rainbowcity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jarvanmo.exoplayerview.ui.ExoVideoView;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.view.BoldTextView;

/**
 * Every public field is non-null once built, because bind reaches the constructor only after all
 * 36 lookups succeed. The fields are final, so a binding points at the same views for its whole
 * lifetime.
 */
public final class ActivityCourseDetilBinding implements ViewBinding {
  /**
   * Returned by getRoot already typed as RelativeLayout, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgStats;

  @NonNull
  public final LinearLayout llBottom1;

  @NonNull
  public final LinearLayout llPay;

  /**
   * Typed as RelativeLayout, so the ll_title_top element in the layout must be a RelativeLayout or
   * a subclass for bind to succeed.
   */
  @NonNull
  public final RelativeLayout llTitleTop;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final CollapsingToolbarLayout mainCollapsing;

  /**
   * Typed as the library's ExoVideoView; the player_view element must be that class or a subclass,
   * or bind fails at the assignment.
   */
  @NonNull
  public final ExoVideoView playerView;

  @NonNull
  public final ProgressBar progressBarHorizontal;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlAdio;

  @NonNull
  public final RelativeLayout rlExoView;

  @NonNull
  public final RelativeLayout rlLable;

  @NonNull
  public final RelativeLayout rlLiveBg;

  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView textChat;

  @NonNull
  public final TextView textEnd;

  @NonNull
  public final TextView textFlow;

  @NonNull
  public final TextView textHot;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textList;

  @NonNull
  public final TextView textLive;

  /**
   * Typed as the project's BoldTextView rather than TextView, so text_name must be declared with
   * that class in the layout.
   */
  @NonNull
  public final BoldTextView textName;

  @NonNull
  public final TextView textPay;

  @NonNull
  public final TextView textRead;

  @NonNull
  public final TextView textShare;

  @NonNull
  public final TextView textStart;

  @NonNull
  public final TextView textTitle;

  /**
   * titleLeftBtn and titleTextTv are direct TextView fields here. The other bindings shown reach
   * their title views through a nested ActivityTitleBinding instead.
   */
  @NonNull
  public final TextView titleLeftBtn;

  @NonNull
  public final TextView titleTextTv;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Arguments are matched by position and many share a type: fourteen TextView and eight
   * RelativeLayout, counting the root. A swapped pair in the bind call still compiles but wires
   * the wrong view to a field, so keep the call's order identical to this list.
   */
  private ActivityCourseDetilBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imgBg,
      @NonNull ImageView imgPlay, @NonNull ImageView imgStats, @NonNull LinearLayout llBottom1,
      @NonNull LinearLayout llPay, @NonNull RelativeLayout llTitleTop,
      @NonNull LinearLayout llTop, @NonNull AppBarLayout mainAppbar,
      @NonNull CollapsingToolbarLayout mainCollapsing, @NonNull ExoVideoView playerView,
      @NonNull ProgressBar progressBarHorizontal, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout rlAdio, @NonNull RelativeLayout rlExoView,
      @NonNull RelativeLayout rlLable, @NonNull RelativeLayout rlLiveBg,
      @NonNull RelativeLayout rlPlay, @NonNull RelativeLayout rlTitle, @NonNull TabLayout tabs,
      @NonNull TextView textChat, @NonNull TextView textEnd, @NonNull TextView textFlow,
      @NonNull TextView textHot, @NonNull TextView textLeft, @NonNull TextView textList,
      @NonNull TextView textLive, @NonNull BoldTextView textName, @NonNull TextView textPay,
      @NonNull TextView textRead, @NonNull TextView textShare, @NonNull TextView textStart,
      @NonNull TextView textTitle, @NonNull TextView titleLeftBtn, @NonNull TextView titleTextTv,
      @NonNull ViewPager viewpager) {
    // Only plain stores; the constructor does no checking and relies on bind having found every
    // view.
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.imgBg = imgBg;
    this.imgPlay = imgPlay;
    this.imgStats = imgStats;
    this.llBottom1 = llBottom1;
    this.llPay = llPay;
    this.llTitleTop = llTitleTop;
    this.llTop = llTop;
    this.mainAppbar = mainAppbar;
    this.mainCollapsing = mainCollapsing;
    this.playerView = playerView;
    this.progressBarHorizontal = progressBarHorizontal;
    this.recyclerview = recyclerview;
    this.rlAdio = rlAdio;
    this.rlExoView = rlExoView;
    this.rlLable = rlLable;
    this.rlLiveBg = rlLiveBg;
    this.rlPlay = rlPlay;
    this.rlTitle = rlTitle;
    this.tabs = tabs;
    this.textChat = textChat;
    this.textEnd = textEnd;
    this.textFlow = textFlow;
    this.textHot = textHot;
    this.textLeft = textLeft;
    this.textList = textList;
    this.textLive = textLive;
    this.textName = textName;
    this.textPay = textPay;
    this.textRead = textRead;
    this.textShare = textShare;
    this.textStart = textStart;
    this.textTitle = textTitle;
    this.titleLeftBtn = titleLeftBtn;
    this.titleTextTv = titleTextTv;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetilBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout params from any
    // container until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because inflating with true would return the parent rather than the
    // RelativeLayout root that bind needs. Attaching, when asked, is done by addView below.
    View root = inflater.inflate(R.layout.activity_course_detil, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetilBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor call. The block
    // otherwise ends in a return, so the code after it runs only when a view is missing.
    missingId: {
      id = R.id.coordinatorLayout;
      // Every lookup starts from rootView and searches its whole subtree. Views nested inside
      // coordinatorLayout, main_appbar or main_collapsing are therefore found directly, without
      // first reaching their parents. With duplicate ids, the match under the earliest child wins.
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.img_stats;
      ImageView imgStats = ViewBindings.findChildViewById(rootView, id);
      if (imgStats == null) {
        break missingId;
      }

      id = R.id.ll_bottom1;
      LinearLayout llBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (llBottom1 == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.ll_title_top;
      RelativeLayout llTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (llTitleTop == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.main_appbar;
      AppBarLayout mainAppbar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppbar == null) {
        break missingId;
      }

      id = R.id.main_collapsing;
      CollapsingToolbarLayout mainCollapsing = ViewBindings.findChildViewById(rootView, id);
      if (mainCollapsing == null) {
        break missingId;
      }

      id = R.id.player_view;
      // findChildViewById is generic, so assigning its result to ExoVideoView inserts a runtime
      // cast. A view with this id but of another class throws ClassCastException here instead of
      // taking the break path.
      ExoVideoView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar_horizontal;
      ProgressBar progressBarHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHorizontal == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_adio;
      RelativeLayout rlAdio = ViewBindings.findChildViewById(rootView, id);
      if (rlAdio == null) {
        break missingId;
      }

      id = R.id.rl_exo_view;
      RelativeLayout rlExoView = ViewBindings.findChildViewById(rootView, id);
      if (rlExoView == null) {
        break missingId;
      }

      id = R.id.rl_lable;
      RelativeLayout rlLable = ViewBindings.findChildViewById(rootView, id);
      if (rlLable == null) {
        break missingId;
      }

      // The id keeps its mixed case, rl_Live_bg; resource ids are case-sensitive, so the layout
      // must spell it the same way.
      id = R.id.rl_Live_bg;
      RelativeLayout rlLiveBg = ViewBindings.findChildViewById(rootView, id);
      if (rlLiveBg == null) {
        break missingId;
      }

      id = R.id.rl_play;
      RelativeLayout rlPlay = ViewBindings.findChildViewById(rootView, id);
      if (rlPlay == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // bind only finds tabs and viewpager; it does not connect them to each other.
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.text_chat;
      TextView textChat = ViewBindings.findChildViewById(rootView, id);
      if (textChat == null) {
        break missingId;
      }

      id = R.id.text_end;
      TextView textEnd = ViewBindings.findChildViewById(rootView, id);
      if (textEnd == null) {
        break missingId;
      }

      id = R.id.text_flow;
      TextView textFlow = ViewBindings.findChildViewById(rootView, id);
      if (textFlow == null) {
        break missingId;
      }

      id = R.id.text_hot;
      TextView textHot = ViewBindings.findChildViewById(rootView, id);
      if (textHot == null) {
        break missingId;
      }

      id = R.id.text_left;
      TextView textLeft = ViewBindings.findChildViewById(rootView, id);
      if (textLeft == null) {
        break missingId;
      }

      id = R.id.text_list;
      TextView textList = ViewBindings.findChildViewById(rootView, id);
      if (textList == null) {
        break missingId;
      }

      id = R.id.text_live;
      TextView textLive = ViewBindings.findChildViewById(rootView, id);
      if (textLive == null) {
        break missingId;
      }

      id = R.id.text_name;
      // Same implicit cast as above: a plain TextView under text_name fails here with
      // ClassCastException.
      BoldTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_pay;
      TextView textPay = ViewBindings.findChildViewById(rootView, id);
      if (textPay == null) {
        break missingId;
      }

      id = R.id.text_read;
      TextView textRead = ViewBindings.findChildViewById(rootView, id);
      if (textRead == null) {
        break missingId;
      }

      id = R.id.text_share;
      TextView textShare = ViewBindings.findChildViewById(rootView, id);
      if (textShare == null) {
        break missingId;
      }

      id = R.id.text_start;
      TextView textStart = ViewBindings.findChildViewById(rootView, id);
      if (textStart == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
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

      // Last lookup; getting past it means all 36 children exist.
      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast, and the argument order must match
      // the constructor's parameter list exactly.
      return new ActivityCourseDetilBinding((RelativeLayout) rootView, coordinatorLayout, imgBg,
          imgPlay, imgStats, llBottom1, llPay, llTitleTop, llTop, mainAppbar, mainCollapsing,
          playerView, progressBarHorizontal, recyclerview, rlAdio, rlExoView, rlLable, rlLiveBg,
          rlPlay, rlTitle, tabs, textChat, textEnd, textFlow, textHot, textLeft, textList, textLive,
          textName, textPay, textRead, textShare, textStart, textTitle, titleLeftBtn, titleTextTv,
          viewpager);
    }
    // id is the first failed lookup in source order, so a tree missing both img_bg and viewpager
    // reports only img_bg. getResourceName gives the full name, ending in id/img_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
