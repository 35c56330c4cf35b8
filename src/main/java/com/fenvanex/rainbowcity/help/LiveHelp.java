/*
 * Single shared holder of the course page's player view. initExoPlayer releases any previous
 * player, takes the view from the activity's binding and starts the url.
 */
package com.fenvanex.rainbowcity.help;

import com.fenvanex.rainbowcity.activity.CourseDetilActivity;
import com.jarvanmo.exoplayerview.ui.ExoVideoView;

/**
 * Plays a course's or chapter's video in the course page's player view.
 */
public class LiveHelp {
    private static LiveHelp liveHelp;
    private ExoVideoView playerView;

    public static LiveHelp get() {
        if (liveHelp == null) {
            liveHelp = new LiveHelp();
        }
        return liveHelp;
    }

    public void initExoPlayer(CourseDetilActivity activity, String url) {
        release();
        playerView = activity.binding.playerView;
        playerView.play(url);
    }

    public void pause() {
        if (playerView != null) {
            playerView.pause();
        }
    }

    public void resume() {
        if (playerView != null) {
            playerView.resume();
        }
    }

    public void release() {
        if (playerView != null) {
            playerView.releasePlayer();
            // Cleared so that pause, resume and release do nothing until initExoPlayer runs again.
            playerView = null;
        }
    }
}
