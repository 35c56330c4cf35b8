package com.fenvanex.rainbowcity.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The one play-time counter: once started it adds a second each second and shows the time
 * played (SystemTools.second2Time) in every TextView added. stop() pauses it, destroy() resets it
 * to zero and forgets the views.
 */
public class TimingX {
    private static final TimingX INSTANCE = new TimingX();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<TextView> views = new ArrayList<>();
    private long seconds;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            for (TextView view : views) {
                view.setText(SystemTools.second2Time(seconds));
            }
            handler.postDelayed(this, 1000);
        }
    };

    public static TimingX builder() {
        return INSTANCE;
    }

    public TimingX add(TextView view) {
        if (!views.contains(view)) {
            views.add(view);
        }
        return this;
    }

    public void start() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }

    public void destroy() {
        stop();
        seconds = 0;
        views.clear();
    }
}
