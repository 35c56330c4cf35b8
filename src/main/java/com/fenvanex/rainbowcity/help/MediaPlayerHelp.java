package com.fenvanex.rainbowcity.help;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.fenvanex.rainbowcity.activity.CourseDetilActivity;
import com.fenvanex.rainbowcity.utils.TimingX;

/**
 * The course page's audio player: one shared MediaPlayer, the elapsed-time label and the progress
 * bar that follow it while it plays.
 */
public class MediaPlayerHelp {
    private static MediaPlayerHelp mediaPlayerHelp;
    public MediaPlayer mediaPlayer = new MediaPlayer();
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable runnable;

    public static MediaPlayerHelp get() {
        if (mediaPlayerHelp == null) {
            mediaPlayerHelp = new MediaPlayerHelp();
        }
        return mediaPlayerHelp;
    }

    public void initTimer(final CourseDetilActivity activity) {
        runnable = new Runnable() {
            @Override
            public void run() {
                int duration = mediaPlayer.getDuration();
                if (duration > 0) {
                    activity.binding.progressBarHorizontal.setProgress(mediaPlayer.getCurrentPosition() * 100 / duration);
                }
                handler.postDelayed(runnable, 1000);
            }
        };
    }

    public void startTimer(CourseDetilActivity activity) {
        TimingX.builder().add(activity.binding.textStart);
        TimingX.builder().start();
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000);
    }

    public void stopTimer() {
        handler.removeCallbacks(runnable);
        TimingX.builder().stop();
    }

    /**
     * Stops the timer and frees the player; the next get() makes a new one.
     */
    public void destroy() {
        stopTimer();
        mediaPlayer.release();
        mediaPlayerHelp = null;
    }
}
