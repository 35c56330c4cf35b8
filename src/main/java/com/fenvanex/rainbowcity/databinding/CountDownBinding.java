/*
 * Binds the count_down layout: a LinearLayout holding seven TextViews, one each for day, hour,
 * minute and second, plus three views named as spots. inflate produces the tree. bind looks up
 * each TextView by ID among the root's children in a fixed order and returns one holder with all
 * seven, or throws naming the first one absent.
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

public final class CountDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countDownDay;

  @NonNull
  public final TextView countDownHour;

  /**
   * countDownHourSpot and countDownHourSpot1 are separate views with their own IDs, and bind
   * requires both.
   */
  @NonNull
  public final TextView countDownHourSpot;

  @NonNull
  public final TextView countDownHourSpot1;

  @NonNull
  public final TextView countDownMinute;

  @NonNull
  public final TextView countDownMinuteSpot;

  @NonNull
  public final TextView countDownSecond;

  private CountDownBinding(@NonNull LinearLayout rootView, @NonNull TextView countDownDay,
      @NonNull TextView countDownHour, @NonNull TextView countDownHourSpot,
      @NonNull TextView countDownHourSpot1, @NonNull TextView countDownMinute,
      @NonNull TextView countDownMinuteSpot, @NonNull TextView countDownSecond) {
    this.rootView = rootView;
    this.countDownDay = countDownDay;
    this.countDownHour = countDownHour;
    this.countDownHourSpot = countDownHourSpot;
    this.countDownHourSpot1 = countDownHourSpot1;
    this.countDownMinute = countDownMinute;
    this.countDownMinuteSpot = countDownMinuteSpot;
    this.countDownSecond = countDownSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach the view; adding it
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountDownBinding bind(@NonNull View rootView) {
    int id;
    // The search order is day, hour, hour_spot, hour_spot1, minute, minute_spot, second, and it
    // stops at the first null. For example, if count_down_minute and count_down_second are both
    // absent, the break at minute is taken with id equal to R.id.count_down_minute, so only that
    // name appears in the message and second is never searched.
    missingId: {
      id = R.id.count_down_day;
      TextView countDownDay = ViewBindings.findChildViewById(rootView, id);
      if (countDownDay == null) {
        break missingId;
      }

      id = R.id.count_down_hour;
      TextView countDownHour = ViewBindings.findChildViewById(rootView, id);
      if (countDownHour == null) {
        break missingId;
      }

      id = R.id.count_down_hour_spot;
      TextView countDownHourSpot = ViewBindings.findChildViewById(rootView, id);
      if (countDownHourSpot == null) {
        break missingId;
      }

      id = R.id.count_down_hour_spot1;
      TextView countDownHourSpot1 = ViewBindings.findChildViewById(rootView, id);
      if (countDownHourSpot1 == null) {
        break missingId;
      }

      id = R.id.count_down_minute;
      TextView countDownMinute = ViewBindings.findChildViewById(rootView, id);
      if (countDownMinute == null) {
        break missingId;
      }

      id = R.id.count_down_minute_spot;
      TextView countDownMinuteSpot = ViewBindings.findChildViewById(rootView, id);
      if (countDownMinuteSpot == null) {
        break missingId;
      }

      id = R.id.count_down_second;
      TextView countDownSecond = ViewBindings.findChildViewById(rootView, id);
      if (countDownSecond == null) {
        break missingId;
      }

      // All seven lookups passed. Every argument is a TextView, so the argument order must match
      // the constructor's parameter order by hand; a swap would not be caught by type checks.
      return new CountDownBinding((LinearLayout) rootView, countDownDay, countDownHour,
          countDownHourSpot, countDownHourSpot1, countDownMinute, countDownMinuteSpot,
          countDownSecond);
    }
    // getResourceName returns the package, type and entry together, so the message is "Missing
    // required view with ID: " followed by a name ending in, for example, id/count_down_minute.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
