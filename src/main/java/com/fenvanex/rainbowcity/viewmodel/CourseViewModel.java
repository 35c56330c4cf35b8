/*
 * Drives the course detail page. It builds three tabs (intro, directory, comments) and hands this
 * view model to the directory tab. It plays a chapter delivered through onOptionSuccess either as
 * audio in its own MediaPlayer or as video through LiveHelp's ExoPlayer. initCreate must run
 * first, because every method reaches the page's views through the activity field. It also runs
 * initTimer, so the progress runnable exists before startTimer posts it. The main-thread handler
 * polls the audio position once a second for the progress bar, while TimingX counts elapsed time
 * in textStart.
 */
package com.fenvanex.rainbowcity.viewmodel;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.activity.CourseDetilActivity;
import com.fenvanex.rainbowcity.bean.DirectoryBean;
import com.fenvanex.rainbowcity.event.EventPlay;
import com.fenvanex.rainbowcity.fragment.AboutFragment;
import com.fenvanex.rainbowcity.fragment.CommentFragment;
import com.fenvanex.rainbowcity.fragment.DirectoryFragment;
import com.fenvanex.rainbowcity.help.LiveHelp;
import com.fenvanex.rainbowcity.listener.OnOptionListener;
import com.fenvanex.rainbowcity.utils.BASE64Encoder;
import com.fenvanex.rainbowcity.utils.LogUtil;
import com.fenvanex.rainbowcity.utils.SystemTools;
import com.fenvanex.rainbowcity.utils.TimingX;
import com.fenvanex.rainbowcity.utils.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseViewModel extends ViewModel implements OnOptionListener {
    public CourseDetilActivity activity;
    /**
     * Same instances the adapter returns from getItem, in tab order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Indexed by getPageTitle with the fragment position, so its length and order must match the
     * fragments list.
     */
    private String[] title = {"简介", "目录", "评价"};
    /**
     * One player serves every audio chapter for the whole life of the view model; openAduio gives
     * it a new data source each time.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable runnable;
    /**
     * Set to true when a video opens and never reset in this class.
     */
    public boolean isVideoPlay = false;
    /**
     * Id of the chapter last opened as audio.
     */
    public String code;
    /**
     * Chapter last opened as video.
     */
    public DirectoryBean.ListBean directoryBean;

    public void initCreate(CourseDetilActivity activity) {
        this.activity = activity;
        initTab();
        initTimer();
    }

    public void initTab() {
        // The view model outlives a page recreated for a rotation, which builds its tabs anew.
        fragments.clear();
        fragments.add(AboutFragment.newInstance("简介"));
        fragments.add(DirectoryFragment.newInstance("目录", this));
        fragments.add(CommentFragment.newInstance("评价"));
        // The pager reads getCount and getItem from this adapter, and the tab strip reads the
        // titles when setupWithViewPager links them.
        activity.binding.viewpager.setAdapter(new FragmentStatePagerAdapter(activity.getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return title[position];
            }
        });
        activity.binding.tabs.setupWithViewPager(activity.binding.viewpager);
    }

    @Override
    public void onOptionSuccess(DirectoryBean.ListBean bean) {
        if (bean != null) {
            // A null bean is ignored; otherwise the bean's url goes through decypt before
            // playback.
            startPlay(bean, BASE64Encoder.decypt(bean.url));
        }
    }

    private void startPlay(DirectoryBean.ListBean bean, String url) {
        activity.binding.imgBg.setVisibility(View.GONE);
        // Runs for every chapter type, before the type is checked.
        activity.update(bean.id);
        // Type "2" opens video and "3" opens audio. Any other type only hides the background image
        // and calls update.
        switch (bean.type) {
            case "2":
                openVideo(bean, url);
                break;
            case "3":
                openAduio(bean, url);
                break;
        }
    }

    public void openAduio(DirectoryBean.ListBean directoryBean, String url) {
        // An empty url leaves the page and the player untouched.
        if (!Utility.isEmpty(url)) {
            code = directoryBean.id;
            activity.binding.rlAdio.setVisibility(View.VISIBLE);
            activity.binding.imgBg.setVisibility(View.GONE);
            activity.binding.rlLiveBg.setVisibility(View.GONE);
            activity.binding.rlExoView.setVisibility(View.GONE);
            try {
                mediaPlayer.setDataSource(url);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // A page left while the stream buffered stays silent until the chapter is tapped again.
                        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                            mediaPlayer.start();
                            startTimer();
                        }
                    }
                });
                // prepareAsync returns at once, so the UI changes below happen before any sound
                // plays; playback begins in onPrepared.
                mediaPlayer.prepareAsync();
                activity.binding.progressBarHorizontal.setProgress(0);
                // Posts state 1 with the chapter id when a chapter opens; the completion listener
                // posts state 2 for the same id.
                EventBus.getDefault().post(new EventPlay(directoryBean.id, 1));
                activity.binding.imgPlay.setImageResource(R.drawable.icon_play);
                // duration is text parsed with Long.valueOf before formatting as the end time.
                activity.binding.textEnd.setText(SystemTools.second2Time(Long.valueOf(directoryBean.duration)));
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        activity.binding.textStart.setText(SystemTools.second2Time(Long.valueOf(directoryBean.duration)));
                        EventBus.getDefault().post(new EventPlay(directoryBean.id, 2));
                        activity.binding.imgPlay.setImageResource(R.drawable.icon_unplay);
                        activity.binding.progressBarHorizontal.setProgress(0);
                        stopTimer();
                        // Rewinding on completion makes a later start play from the beginning.
                        mediaPlayer.seekTo(0);
                    }
                });
            } catch (IOException e) {
                // An IOException or IllegalStateException from setting the source or preparing is
                // only logged. The audio panel stays shown without playback.
                LogUtil.e("IOException=" + e.getMessage());
            } catch (IllegalStateException e) {
                LogUtil.e("illegalStateException=" + e.getMessage());
            }
        }
    }


    public void openVideo(DirectoryBean.ListBean directoryBean, String url) {
        if (!Utility.isEmpty(url)) {
            this.directoryBean = directoryBean;
            activity.binding.rlAdio.setVisibility(View.GONE);
            activity.binding.imgBg.setVisibility(View.GONE);
            activity.binding.llTitleTop.setVisibility(View.GONE);
            activity.binding.rlLiveBg.setVisibility(View.VISIBLE);
            activity.binding.rlExoView.setVisibility(View.VISIBLE);
            // Stops audio progress polling and TimingX before the view switches to video.
            stopTimer();
            // stop() is refused by a player that never got a source, so only a playing chapter is stopped.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // Video goes to LiveHelp's ExoPlayer, not to the MediaPlayer.
            LiveHelp.get().initExoPlayer(activity, url);
            isVideoPlay = true;
            EventBus.getDefault().post(new EventPlay(directoryBean.id, 1));
        }
    }

    public void startTimer() {
        TimingX.builder().add(activity.binding.textStart);
        TimingX.builder().start();
        // The first progress update comes one second after playback starts; the runnable then
        // keeps posting itself.
        handler.postDelayed(runnable, 1000);
    }

    public void stopTimer() {
        // Removing the pending runnable breaks its self-reposting loop.
        handler.removeCallbacks(runnable);
        TimingX.builder().stop();
    }

    public void initTimer() {
        runnable = new Runnable() {
            @Override
            public void run() {
                int duration = mediaPlayer.getDuration();//音频总时长
                int position = mediaPlayer.getCurrentPosition();//音频当前位置
                // Progress is a whole percentage: at 30000 ms of 120000 ms, 30000 * 100 / 120000
                // gives 25.
                activity.binding.progressBarHorizontal.setProgress(position * 100 / duration);
                // Reposting itself once a second keeps the bar moving until stopTimer removes it.
                handler.postDelayed(runnable, 1000);
            }
        };
    }

}
