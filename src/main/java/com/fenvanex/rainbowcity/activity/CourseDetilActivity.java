/*
 * Shows the detail screen for one course. It reads a course id from the launching intent and posts
 * it to the course endpoint. On success it fills in the header, price, collect state, coupon strip
 * and a section that depends on the course type. Every network reply comes back through onSucceed,
 * told apart by request code: 10024 for details, 10031 for the collect toggle and 10030 for coupon
 * receipt. Audio courses play through the shared MediaPlayerHelp player, and otherwise the play
 * button toggles the CourseViewModel player; the audio field picks between them. courseBean stays
 * null until the details reply is parsed, and onPause stops the players and releases the helpers.
 */
package com.fenvanex.rainbowcity.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.adapter.CouponAdapter;
import com.fenvanex.rainbowcity.base.BaseActivity;
import com.fenvanex.rainbowcity.bean.CommonalityModel;
import com.fenvanex.rainbowcity.bean.CouponBean;
import com.fenvanex.rainbowcity.bean.CourseBean;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.databinding.ActivityCourseDetilBinding;
import com.fenvanex.rainbowcity.dialog.PreferentialDialog;
import com.fenvanex.rainbowcity.dialog.ShareDialog;
import com.fenvanex.rainbowcity.event.EventPlay;
import com.fenvanex.rainbowcity.help.IMHelper;
import com.fenvanex.rainbowcity.help.LiveHelp;
import com.fenvanex.rainbowcity.help.MediaPlayerHelp;
import com.fenvanex.rainbowcity.listener.NetWorkListener;
import com.fenvanex.rainbowcity.net.OkHttpHelp;
import com.fenvanex.rainbowcity.utils.BASE64Encoder;
import com.fenvanex.rainbowcity.utils.JsonParse;
import com.fenvanex.rainbowcity.utils.LogUtil;
import com.fenvanex.rainbowcity.utils.SaveUtils;
import com.fenvanex.rainbowcity.utils.SystemTools;
import com.fenvanex.rainbowcity.utils.TimingX;
import com.fenvanex.rainbowcity.utils.ToastUtil;
import com.fenvanex.rainbowcity.utils.Utility;
import com.fenvanex.rainbowcity.videoupload.ShareQQ;
import com.fenvanex.rainbowcity.videoupload.ShareWechatGraphic;
import com.fenvanex.rainbowcity.viewmodel.CourseViewModel;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 发现课程详情
 */
public class CourseDetilActivity extends BaseActivity<ActivityCourseDetilBinding> implements NetWorkListener {
    /**
     * Read from the "courseid" intent extra and put into the detail, collect and coupon requests;
     * if the extra is absent it is null and is still put into the params.
     */
    public String courseid;
    /**
     * Filled from the 10024 reply and null until then; its iscollect field is flipped locally only
     * after a successful collect reply.
     */
    public CourseBean courseBean;
    /**
     * Set only in the audio prepared listener and in startAudio, so it stays 0 for every other
     * course type and img_play then goes to isPlayDirectory.
     */
    public int audio = 0;//音频播放状态
    /**
     * Created in updateView through ViewModelProvider, so it is null before the first detail
     * reply; isPlayDirectory and onPause check for that.
     */
    public CourseViewModel courseViewModel;
    /**
     * Assigned only when the parsed course carries a non-empty coupon list.
     */
    public CouponAdapter adapter;

    @Override
    public void initView() {
        courseid = getIntent().getStringExtra("courseid");
        // A horizontal layout manager makes the coupon list scroll sideways as a single strip.
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerview.setLayoutManager(layout);
        // Every listener is the activity itself, so each tap goes through onClick, which switches
        // on the view id.
        binding.titleLeftBtn.setOnClickListener(this);
        binding.textLeft.setOnClickListener(this);
        binding.imgPlay.setOnClickListener(this);
        binding.textFlow.setOnClickListener(this);
        binding.textShare.setOnClickListener(this);
        binding.textChat.setOnClickListener(this);
        binding.textPay.setOnClickListener(this);
        binding.textLive.setOnClickListener(this);
        binding.textRead.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Only the request is sent here; the views are filled later in updateView, once the reply
        // arrives.
        query();
    }

    private void query() {
        // The progress dialog opened here is closed in onSucceed, onFail or onError.
        showProgressDialog(this,false);
        Map<String,String> params= OkHttpHelp.getParams();
        params.put("courseid",courseid);
        // Request code 10024 is how onSucceed recognises this reply as the course detail.
        OkHttpHelp.post(ChatApi.APP_GET_COURSE,params,10024,this);
    }

    /**
     * 收藏
     */
    private void fllow() {
        showProgressDialog(this,false);
        Map<String,String> params= OkHttpHelp.getParams();
        // The opposite of the current state is sent: iscollect "0" sends type "1", and any other
        // value sends type "0"; local state is not changed until the reply succeeds.
        if ("0".equals(courseBean.iscollect)){
            params.put("type","1");
        }else {
            params.put("type","0");
        }

        params.put("courseid",courseid);
        OkHttpHelp.post(ChatApi.APP_COLLECT_SET,params,10031,this);
    }

    /**
     * 领取优惠券
     * @param couponid
     */
    public void update(String couponid) {
        // The coupon id is sent under the "lessonid" key; onSucceed has no case for 10030, so a
        // successful reply only closes the progress dialog.
        showProgressDialog(this,false);
        Map<String,String> params= OkHttpHelp.getParams();
        params.put("courseid",courseid);
        params.put("lessonid",couponid);
        OkHttpHelp.post(ChatApi.APP_RECEIVE_SET,params,10030,this);
    }

    @Override
    public void onSucceed(JSONObject jsonObject,int requestCode, CommonalityModel commonalityModel) {
        // A reply counts as successful only with a non-null body and model, a non-empty ret and
        // code "0"; anything else shows the server message.
        if (jsonObject!=null&&commonalityModel!=null &&!Utility.isEmpty(commonalityModel.ret)&&"0".equals(commonalityModel.code)){
            switch (requestCode){
                case 10024:
                    //课程详情
                    courseBean=JsonParse.getCourseBeanJson(jsonObject);
                    // If parsing yields null, the screen keeps its layout defaults and the click
                    // handlers that check courseBean do nothing.
                    if (courseBean!=null){
                        updateView();
                    }
                    break;
                case 10031:
                    //收藏/取消收藏
                    ToastUtil.showToast(commonalityModel.msg);
                    // Example: with iscollect "0", fllow sent type "1"; on success iscollect
                    // becomes "1" and the button reads 已收藏 with the selected icon.
                    if ("0".equals(courseBean.iscollect)){
                        courseBean.iscollect="1";
                       binding.textFlow.setText("已收藏");
                       binding.textFlow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_collection_selected,0,0,0);
                    }else {
                        courseBean.iscollect="0";
                        binding.textFlow.setText("收藏");
                        binding.textFlow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_collection_default,0,0,0);
                    }
                    break;
                default:
                    break;
            }
        }else {
            ToastUtil.showToast(commonalityModel.msg);
        }
        // Closed after every reply, whether it succeeded or not.
        stopProgressDialog();
    }

    /**
     * 设置数据展示
     */
    private void updateView() {
        // The price is hidden for a bought course (isbuy "1") or a free one (paytype "0");
        // otherwise it reads "¥" plus payval, so payval "9.9" shows ¥9.9.
        if ("1".equals(courseBean.isbuy)||"0".equals(courseBean.paytype)){
            binding.textPay.setVisibility(View.GONE);
        }else {
            binding.textPay.setVisibility(View.VISIBLE);
            binding.textPay.setText("¥"+courseBean.payval);
        }

        // The timer helper and the view model are set up before the type switch, because
        // chageVideo writes courseViewModel.isVideoPlay and chageAudio drives MediaPlayerHelp.
        MediaPlayerHelp.get().initTimer(this);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        courseViewModel.initCreate(this);
        Glide.with(this).load(courseBean.thumb).into(binding.imgBg);
        binding.titleTextTv.setText(courseBean.name);
        binding.textTitle.setText(courseBean.name);
        binding.textName.setText(courseBean.name);
        // The lesson text is used when present; when empty, the count plus 节 is shown, so lessons
        // 12 gives "12节".
        if (Utility.isEmpty(courseBean.lesson)){
            binding.textList.setText(courseBean.lessons+"节");
        }else {
            binding.textList.setText(courseBean.lesson);
        }
        if ("0".equals(courseBean.iscollect)){
            binding.textFlow.setText("收藏");
            binding.textFlow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_collection_default,0,0,0);
        }else {
            binding.textFlow.setText("已收藏");
            binding.textFlow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_collection_selected,0,0,0);
        }
        // The sales count gets 热度 appended, so sales 350 shows "350热度".
        binding.textHot.setText(courseBean.sales+"热度");
        List<CouponBean> list=courseBean.coupon;
        if (!Utility.isEmpty(list)){
            adapter = new CouponAdapter(this,list);
            binding.recyclerview.setAdapter(adapter);
            // Every coupon item opens the same PreferentialDialog built from the whole course; the
            // tapped position is not used.
            adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    PreferentialDialog dialog = new PreferentialDialog(CourseDetilActivity.this,courseBean);
                    dialog.show(getSupportFragmentManager(),"Tag1");
                }
            });
        }
        // type is matched as a string, and Java's switch on a String throws NullPointerException
        // when it is null, so the parsed type must be set.
        switch (courseBean.type){
            case "1":
                //图文

                if ("1".equals(courseBean.isbuy)||"0".equals(courseBean.paytype)){
                    binding.textRead.setVisibility(View.VISIBLE);
                }
                break;
            case "2"://视频
                chageVideo();
                break;
            case "3"://音频
                chageAudio();
                break;
            case "4"://直播
                chageLive();
                break;
            case"0":
                if ("1".equals(courseBean.isbuy)||"0".equals(courseBean.paytype)){
                    binding.llPay.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 直播课程
     */
    private void chageLive() {
        BASE64Encoder.decypt(courseBean.url);
        // Live courses show the time icon and keep the cover image visible.
        binding.textList.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_time,0,0,0);
        binding.imgBg.setVisibility(View.VISIBLE);
        // chageLive is called only from the "4" case, so the live button is made visible.
        if ("4".equals(courseBean.type)){
            binding.textLive.setVisibility(View.VISIBLE);
        }else {
            binding.textLive.setVisibility(View.GONE);
        }

    }

    /**
     * 视频课程
     */
    public void chageVideo() {
        // The pay bar is removed for free or bought courses, while the player setup below runs
        // either way.
        if ("0".equals(courseBean.paytype)||"1".equals(courseBean.isbuy)){
            binding.llPay.setVisibility(View.GONE);
        }

        binding.textList.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_time,0,0,0);
        String url=BASE64Encoder.decypt(courseBean.url);
        // An empty decoded url leaves the cover image and title bar in place, and no player is
        // created.
        if (!Utility.isEmpty(url)){
            binding.imgBg.setVisibility(View.GONE);
            binding.llTitleTop.setVisibility(View.GONE);
            binding.rlLiveBg.setVisibility(View.VISIBLE);
            binding.rlExoView.setVisibility(View.VISIBLE);
            courseViewModel.isVideoPlay=true;
            // The decoded url is handed to LiveHelp's ExoPlayer setup, which is released again in
            // onBackPressed and onPause.
            LiveHelp.get().initExoPlayer(this,url);
        }
    }

    /**
     * 音频课程
     */
    public void chageAudio() {
        // Same pay bar rule as for video: it is hidden when paytype is "0" or isbuy is "1".
        if ("0".equals(courseBean.paytype)||"1".equals(courseBean.isbuy)){
            binding.llPay.setVisibility(View.GONE);
        }
        binding.textList.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_time,0,0,0);
        String url=BASE64Encoder.decypt(courseBean.url);
        try {
            // The shared MediaPlayer only accepts a new data source after reset(), so this must
            // run before setDataSource. prepareAsync() buffers the stream off the main thread.
            MediaPlayerHelp.get().mediaPlayer.reset();
            MediaPlayerHelp.get().mediaPlayer.setDataSource(url);
            MediaPlayerHelp.get().mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Once prepared, the play button shows in audio mode: 0 means the button drives
                    // video, 1 means the audio is prepared but not started, and 2 (set in
                    // startAudio) means later taps toggle pause and resume.
                    audio=1;
                    binding.rlAdio.setVisibility(View.VISIBLE);
                    binding.imgBg.setVisibility(View.GONE);
                }
            });
            MediaPlayerHelp.get().mediaPlayer.prepareAsync();
            // The bar starts at zero; the MediaPlayerHelp timer started in startAudio advances it
            // during playback.
            binding.progressBarHorizontal.setProgress(0);
            // The duration must be a numeric string because it is parsed with Long.parseLong. A
            // source that cannot be opened is logged like an IllegalStateException from the
            // shared player, and the play button stays hidden.
            binding.textEnd.setText(SystemTools.second2Time(Long.parseLong(courseBean.duration)));
            // On completion, the elapsed label is set to the full duration, the progress bar is
            // rewound, the timer is stopped and the player is rewound, so that the next tap plays
            // it again from the start.
            MediaPlayerHelp.get().mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    binding.textStart.setText(SystemTools.second2Time(Long.parseLong(courseBean.duration)));
                    // The play icon is reset to the unplayed image when playback ends.
                    binding.imgPlay.setImageResource(R.drawable.icon_unplay);
                    binding.progressBarHorizontal.setProgress(0);
                    MediaPlayerHelp.get().stopTimer();
                    MediaPlayerHelp.get().mediaPlayer.seekTo(0);
                }
            });


        } catch (IOException e) {
            LogUtil.e("IOException="+e.getMessage());
        }catch (IllegalStateException e){
            LogUtil.e("illegalStateException="+e.getMessage());
        }


    }

    /**
     * 开始音频播放
     */
    public void startAudio() {
        // An unbought paid course (paytype "1", isbuy "0") only shows a toast; audio stays 1, so
        // the next tap checks again.
        if ("1".equals(courseBean.paytype)&&"0".equals(courseBean.isbuy)){
            ToastUtil.showToast("课程尚未购买,快去购买课程吧~");
        }else {
            audio=2;
            // The timer is started with the player, and the pause branch in onClick and
            // onCompletion stop it, which keeps the progress display in step.
            MediaPlayerHelp.get().mediaPlayer.start();
            MediaPlayerHelp.get().startTimer(this);
            binding.imgPlay.setImageResource(R.drawable.icon_play);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_live://点击直播
                // The current courseBean is passed as an extra, and it is null if the details have
                // not arrived yet.
                Intent intent=new Intent(this, LiveActivity.class);
                intent.putExtra("courseBean",courseBean);
                startActivity(intent);
                break;
            case R.id.text_chat://即时聊天界面(课程老师信息)
                if (courseBean!=null){
                    // The chat is opened with the teacher's nickname and avatar from userinfo and
                    // the course's uid.
                    IMHelper.toChat(this,courseBean.userinfo.user_nickname,courseBean.uid,courseBean.userinfo.avatar);
                }
                break;
            case R.id.text_share://分享
                if (courseBean!=null){
                    showShareDialog();
                }
                break;
            case R.id.text_flow://收藏课程
                if (courseBean!=null){
                    fllow();
                }
                break;
            case R.id.text_pay://支付
                if (courseBean!=null){
                    // PayActivity gets the course, and this screen finishes, so it is not returned
                    // to after paying.
                    Intent payIntent=new Intent(this, PayActivity.class);
                    payIntent.putExtra("courseBean",courseBean);
                    startActivity(payIntent);
                    finish();
                }
                break;
            case R.id.img_play:
                // A positive value means audio mode: 1 starts playback for the first time, and 2
                // toggles pause and resume.
                if(audio>0){
                    if(audio==1){//音频
                        startAudio();
                    }else {//播放暂停
                        // While playing, it pauses and stops the timer; otherwise it resumes and
                        // restarts the timer, swapping the play icon to match.
                        if (MediaPlayerHelp.get().mediaPlayer.isPlaying()){
                            //播放状态, 暂停
                            MediaPlayerHelp.get().mediaPlayer.pause();
                            binding.imgPlay.setImageResource(R.drawable.vf_button_play);
                            MediaPlayerHelp.get().stopTimer();
                        }else {//暂停状态，开始
                            MediaPlayerHelp.get().mediaPlayer.start();
                            MediaPlayerHelp.get().startTimer(this);
                            binding.imgPlay.setImageResource(R.drawable.vf_button_unplay);
                        }

                    }
                }else {//视频播放
                    isPlayDirectory();
                }
                break;
            case R.id.title_left_btn:
            case R.id.text_left:
                finish();
                break;
            case R.id.text_read://点击阅读
                if (courseBean!=null){
                    // The reader URL joins the base URL, the course id, lesson id 0, and the saved
                    // user's id and token.
                    String lurl=ChatApi.BASE_URL+"/appapi/course/content?courseid="+courseBean.id+"&lessonid=0&uid="+SaveUtils.getUserBean().id+"&token="+ SaveUtils.getUserBean().token;
                    Intent readIntent=new Intent(this, CommonWebViewActivity.class);
                    readIntent.putExtra("url",lurl);
                    readIntent.putExtra("title",courseBean.name);
                    startActivity(readIntent);
                }

                break;
        }
    }

    //视频暂停播放
    public void isPlayDirectory() {
        // Toggles the view model's player and posts EventPlay with 1 on start and 2 on pause,
        // tagged with courseViewModel.code.
        if(courseViewModel!=null){
            // The player's isPlaying() decides the direction, so repeated taps alternate between
            // start and pause.
            if (!courseViewModel.mediaPlayer.isPlaying()){
                courseViewModel.mediaPlayer.start();
                courseViewModel.startTimer();
                binding.imgPlay.setImageResource(R.drawable.vf_button_unplay);
                EventBus.getDefault().post(new EventPlay(courseViewModel.code,1));
            }else {
                courseViewModel.mediaPlayer.pause();
                binding.imgPlay.setImageResource(R.drawable.vf_button_play);
                courseViewModel.stopTimer();
                EventBus.getDefault().post(new EventPlay(courseViewModel.code,2));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The LiveHelp player is released before the normal back handling finishes the activity.
        LiveHelp.get().release();
        super.onBackPressed();
    }


    @Override
    public void onFail() {
        stopProgressDialog();
    }

    @Override
    public void onError(Exception e) {
        stopProgressDialog();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // onPause runs whenever another screen covers this one, such as LiveActivity, PayActivity
        // or the reader, so playback is stopped and the helpers are released then as well.
        if (courseViewModel!=null) {
            if (courseViewModel.mediaPlayer!=null){
                courseViewModel.mediaPlayer.stop();
                TimingX.builder().destroy();
            }

        }
        LiveHelp.get().release();
        // The shared audio player helper is destroyed here, so chageAudio has to run again before
        // audio can play.
        MediaPlayerHelp.get().destroy();
        if (courseViewModel!=null) {
            courseViewModel.stopTimer();
        }
    }
    protected void showShareDialog() {

        // Builds WeChat and QQ share entries from the course name and share_url and shows them in
        // one dialog.
        List<ShareDialog.ShareInfo> shareInfoList = Arrays.asList(
                new ShareDialog.ShareInfo(R.drawable.share_wx, getString(R.string.wx_friends), new ShareWechatGraphic(courseBean.name, courseBean.share_url)),
                new ShareDialog.ShareInfo(R.drawable.share_qq, getString(R.string.wx_QQ), new ShareQQ(courseBean.name,  courseBean.share_url)));
        // mContext comes from BaseActivity; the dialog is shown only from the share click, after
        // courseBean has been checked.
        new ShareDialog(mContext, shareInfoList).show();
    }
}
