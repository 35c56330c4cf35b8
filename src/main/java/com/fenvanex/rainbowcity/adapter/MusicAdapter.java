/*
 * Lists a course's chapters in item_music rows and drives playback from them. The row whose id
 * equals ids is the current chapter, and play, set together with ids through setPlay, picks its
 * playing or paused icons. Other rows show a trial label, a lock or a plain play button, depending
 * on status. Taps on any of the three controls go to chageMusic, which sends locked chapters to
 * PayActivity, asks DirectoryFragment.listener to start a chapter, or toggles the audio
 * MediaPlayer or video player of the hosting CourseDetilActivity.
 */
package com.fenvanex.rainbowcity.adapter;

import android.content.Intent;
import android.view.View;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.activity.CourseDetilActivity;
import com.fenvanex.rainbowcity.activity.PayActivity;
import com.fenvanex.rainbowcity.bean.DirectoryBean;
import com.fenvanex.rainbowcity.fragment.DirectoryFragment;
import com.fenvanex.rainbowcity.help.LiveHelp;
import com.fenvanex.rainbowcity.utils.TimingX;
import com.fenvanex.rainbowcity.utils.ToastUtil;
import com.fenvanex.rainbowcity.utils.Utility;

import java.util.List;

public class MusicAdapter extends AutoRVAdapter {
    public DirectoryFragment directoryFragment;
    public List<DirectoryBean.ListBean> list;
    /**
     * ids holds the id of the current chapter. When it is null or empty, no row matches as current
     * and chageMusic starts whichever chapter is tapped.
     */
    public String ids;
    public int play;//0,暂停,1播放

    public MusicAdapter(DirectoryFragment directoryFragment, List<DirectoryBean.ListBean> list) {
        super(directoryFragment.getContext(), list);
        this.directoryFragment = directoryFragment;
        this.list = list;
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, int position) {
        DirectoryBean.ListBean directoryBean = list.get(position);
        // Chapter numbers are 1-based: position 0 shows "1".
        vh.getTextView(R.id.text_num).setText(position + 1 + "");
        vh.getTextView(R.id.text_name).setText(directoryBean.name);
        vh.getTextView(R.id.text_date).setText(directoryBean.time);
        // A type outside "1" to "4" matches no case and leaves text_type as it was; a null type
        // throws, because a switch on a String dereferences it.
        switch (directoryBean.type) {
            // 1 图文 2 视频 3 音频 4直播
            case "1":
                vh.getTextView(R.id.text_type).setText("图文");
                break;
            case "2":
                vh.getTextView(R.id.text_type).setText("视频");
                break;
            case "3":
                vh.getTextView(R.id.text_type).setText("音频");
                break;
            case "4":
                vh.getTextView(R.id.text_type).setText("直播");
                break;
        }
        // id must be non-null. The current chapter shows its label and icons in ll_bg when it is a
        // trial, otherwise in img_play, never the lock.
        if (directoryBean.id.equals(ids)) {
            vh.getLinearLayout(R.id.ll_lock).setVisibility(View.GONE);
            vh.getLinearLayout(R.id.ll_bg).setVisibility("1".equals(directoryBean.status) ? View.VISIBLE : View.GONE);
            vh.getImageView(R.id.img_play).setVisibility("1".equals(directoryBean.status) ? View.GONE : View.VISIBLE);
            if (play == 1) {
                //播放状态
                vh.getTextView(R.id.text_test).setText("");
                vh.getTextView(R.id.text_test).setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_play_test, 0, 0, 0);
                vh.getImageView(R.id.img_play).setImageResource(R.drawable.icon_play);
            } else {
                //暂停状态
                vh.getTextView(R.id.text_test).setText("试学");
                vh.getTextView(R.id.text_test).setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_unplay_test, 0, 0, 0);
                vh.getImageView(R.id.img_play).setImageResource(R.drawable.icon_unplay);
            }
        } else {
            // Every branch sets the visibility of ll_lock, img_play and ll_bg, so a recycled row
            // does not keep controls from its previous chapter.
            if ("1".equals(directoryBean.status)) {
                //试学状态
                vh.getLinearLayout(R.id.ll_lock).setVisibility(View.GONE);
                vh.getImageView(R.id.img_play).setVisibility(View.GONE);
                vh.getLinearLayout(R.id.ll_bg).setVisibility(View.VISIBLE);
                vh.getTextView(R.id.text_test).setText("试学");
                vh.getTextView(R.id.text_test).setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_unplay_test, 0, 0, 0);
                vh.getImageView(R.id.img_play).setImageResource(R.drawable.icon_unplay);
            } else {
                if ("4".equals(directoryBean.status)) {
                    //锁定状态
                    vh.getLinearLayout(R.id.ll_bg).setVisibility(View.GONE);
                    vh.getImageView(R.id.img_play).setVisibility(View.GONE);
                    vh.getLinearLayout(R.id.ll_lock).setVisibility(View.VISIBLE);
                } else {
                    //其它状态
                    vh.getLinearLayout(R.id.ll_bg).setVisibility(View.GONE);
                    vh.getLinearLayout(R.id.ll_lock).setVisibility(View.GONE);
                    vh.getImageView(R.id.img_play).setVisibility(View.VISIBLE);
                }
            }
        }
        // All three controls share one handler, which captures the row's bean and holder so
        // chageMusic can update this row's icons directly.
        vh.getLinearLayout(R.id.ll_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chageMusic(directoryBean, vh);
            }
        });
        vh.getLinearLayout(R.id.ll_lock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chageMusic(directoryBean, vh);
            }
        });
        vh.getImageView(R.id.img_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chageMusic(directoryBean, vh);
            }
        });

    }

    /**
     * Handles a tap on a chapter. With a host activity present, a locked chapter (status "4") ends
     * in the pay flow. Otherwise: with no current chapter, the listener starts the tapped one; a
     * different chapter first tears down the current player; and the current chapter toggles
     * between play and pause.
     */
    public void chageMusic(DirectoryBean.ListBean bean, ViewHolder holder) {
        // The fragment's host must be a CourseDetilActivity, whose courseViewModel, binding and
        // courseBean are used below.
        CourseDetilActivity activity = (CourseDetilActivity) directoryFragment.getActivity();
        if (activity != null && "4".equals(bean.status)) {
            ToastUtil.showToast("本章节尚未购买,快去购买课程吧~");
            Intent intent = new Intent(activity, PayActivity.class);
            intent.putExtra("courseBean", activity.courseBean);
            activity.startActivity(intent);
            // After PayActivity is started, the course page finishes and the method returns, so no
            // playback state changes.
            activity.finish();
            return;
        }
        if (Utility.isEmpty(ids)) {
            //为空，直接播放点击的章节
            DirectoryFragment.listener.onOptionSuccess(bean);
        } else {
            //不为空
            if (!bean.id.equals(ids)) {
                //切换点击的播放
                if ("3".equals(bean.type)) {
                    //暂停停止Timer，释放原来播放器，播放新的播放器
                    activity.courseViewModel.stopTimer();
                    // For audio, the timer stops before the player, and stop followed by reset
                    // returns the MediaPlayer to its idle state so it can take a new source.
                    // TimingX is destroyed and the elapsed label goes back to "00:00".
                    activity.courseViewModel.mediaPlayer.stop();
                    activity.courseViewModel.mediaPlayer.reset();
                    TimingX.builder().destroy();
                    activity.binding.textStart.setText("00:00");

                } else if ("2".equals(bean.type)) {
                    // For video, the LiveHelp player is released instead; types 1 and 4 tear
                    // nothing down.
                    LiveHelp.get().release();
                }
                // The listener is told which chapter to start, then every row rebinds. ids is not
                // changed here, so rows compare against whatever ids holds at rebind time.
                DirectoryFragment.listener.onOptionSuccess(bean);
                notifyDataSetChanged();
            } else {
                //点击播放
                if ("3".equals(bean.type)) {
                    //判断是否正在播放
                    if (activity.courseViewModel.mediaPlayer.isPlaying()) {
                        //正在播放,
                        activity.courseViewModel.mediaPlayer.pause();
                        // Pausing also stops the timer, and both the activity's main play button
                        // and this row's icons switch to the paused look.
                        activity.courseViewModel.stopTimer();
                        activity.binding.imgPlay.setImageResource(R.drawable.icon_unplay);
                        holder.getImageView(R.id.img_play).setImageResource(R.drawable.icon_unplay);
                        holder.getTextView(R.id.text_test).setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_unplay_test, 0, 0, 0);
                        holder.getTextView(R.id.text_test).setText("试学");
                    } else {
                        //暂停状体,
                        activity.courseViewModel.startTimer();
                        // Resuming restarts the timer before the player and switches the same two
                        // sets of icons to the playing look.
                        activity.courseViewModel.mediaPlayer.start();
                        activity.binding.imgPlay.setImageResource(R.drawable.icon_play);
                        holder.getImageView(R.id.img_play).setImageResource(R.drawable.icon_play);
                        holder.getTextView(R.id.text_test).setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_play_test, 0, 0, 0);
                        holder.getTextView(R.id.text_test).setText("");
                    }
                } else if ("2".equals(bean.type)) {
                    // Video state is read from the player attached to playerView, while pause and
                    // resume go through LiveHelp; only this row's icons change, not the activity's
                    // imgPlay.
                    if (activity.binding.playerView.getPlayer().isPlaying()) {
                        //正在播放,
                        LiveHelp.get().pause();
                        holder.getTextView(R.id.text_test).setText("试学");
                        holder.getImageView(R.id.img_play).setImageResource(R.drawable.icon_unplay);
                        holder.getTextView(R.id.text_test).setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_unplay_test, 0, 0, 0);
                    } else {
                        //暂停状体,
                        LiveHelp.get().resume();
                        holder.getTextView(R.id.text_test).setText("");
                        holder.getImageView(R.id.img_play).setImageResource(R.drawable.icon_play);
                        holder.getTextView(R.id.text_test).setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_play_test, 0, 0, 0);
                    }

                }
            }
        }
    }

    /**
     * Sets the current chapter id and play state together and rebinds every row. For example,
     * setPlay("12", 1) shows chapter 12 with the playing icons and every other row according to
     * its status.
     */
    public void setPlay(String ids, int play) {
        this.ids = ids;
        this.play = play;
        notifyDataSetChanged();
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_music;
    }
}
