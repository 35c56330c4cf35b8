/*
 * Shows a countdown of days, hours, minutes and seconds in an inflated layout, refreshed once a
 * second by a CountDownTimer. Each call to start replaces any running timer. show turns a count of
 * seconds into the displayed fields.
 */
package com.fenvanex.rainbowcity.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.fenvanex.rainbowcity.databinding.CountDownBinding;

/**
 * 倒计时：显示剩余的 天 时:分:秒
 */
public class CountDownView extends LinearLayout {
    private final CountDownBinding binding;
    /**
     * The running timer, kept so that the next start can cancel it.
     */
    private CountDownTimer timer;

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CountDownBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * 从 seconds 秒开始倒数；再次调用时换成新的倒计时（列表行会被复用）
     */
    public void start(int seconds) {
        if (timer != null) {
            timer.cancel();
        }
        // The first value is drawn at once instead of waiting for the first tick.
        show(seconds);
        // The long multiplier keeps large second counts from overflowing int.
        timer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up so the display does not drop a second early: 4001 ms left shows 5, and
                // 4000 ms left shows 4.
                show((int) ((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                show(0);
            }
        };
        timer.start();
    }

    private void show(int seconds) {
        // The day field and its separator appear only when at least one whole day is left. For
        // example, 90061 seconds shows 1 day and 01:01:01, and the hours stay below 24.
        int day = seconds / 86400;
        binding.countDownDay.setText(String.valueOf(day));
        binding.countDownDay.setVisibility(day > 0 ? View.VISIBLE : View.GONE);
        binding.countDownHourSpot1.setVisibility(day > 0 ? View.VISIBLE : View.GONE);
        binding.countDownHour.setText(String.format("%02d", seconds % 86400 / 3600));
        binding.countDownMinute.setText(String.format("%02d", seconds % 3600 / 60));
        binding.countDownSecond.setText(String.format("%02d", seconds % 60));
    }
}
