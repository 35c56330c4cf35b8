// Stand-in for the ExoPlayer video view (com.jarvanmo.exoplayerview.ui.ExoVideoView): a FrameLayout with a
// SurfaceView that plays a URL through android.media.MediaPlayer.
package com.jarvanmo.exoplayerview.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public class ExoVideoView extends FrameLayout implements SurfaceHolder.Callback {
    private final SurfaceView surfaceView;
    private SurfaceHolder holder;
    private MediaPlayer player;
    private boolean prepared;

    public ExoVideoView(Context context) {
        this(context, null);
    }

    public ExoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(this);
    }

    /** Never null: a player is made on first use and again after releasePlayer(). */
    public MediaPlayer getPlayer() {
        if (player == null) {
            player = new MediaPlayer();
            prepared = false;
        }
        return player;
    }

    public void play(String url) {
        final MediaPlayer p = getPlayer();
        p.reset();
        prepared = false;
        try {
            p.setDataSource(url);
            if (holder != null) {
                p.setDisplay(holder);
            }
            p.setOnPreparedListener(mp -> {
                prepared = true;
                mp.start();
            });
            p.prepareAsync();
        } catch (Exception e) {
            Log.e("ExoVideoView", "cannot play " + url, e);
        }
    }

    public void pause() {
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
    }

    public void resume() {
        if (player != null && prepared && !player.isPlaying()) {
            player.start();
        }
    }

    public void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
            prepared = false;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder h) {
        holder = h;
        if (player != null) {
            player.setDisplay(h);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder h, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder h) {
        holder = null;
        if (player != null) {
            player.setDisplay(null);
        }
    }
}
