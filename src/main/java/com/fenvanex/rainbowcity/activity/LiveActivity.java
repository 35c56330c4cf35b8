/*
 * Live room screen for one course, passed in the intent as "courseBean". initData loads the course
 * thumbnail as the background, posts the course id tagged 10047 and attaches the chat adapter; the
 * reply only produces a toast when it fails. Typed text is sent through LiveModel. Group text
 * messages that arrive while the activity is resumed are only logged, and the group is quit when
 * the activity is destroyed. Three tab labels act as a single selection shown by colour.
 */
package com.fenvanex.rainbowcity.activity;

import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.adapter.ChatTextRecyclerAdapter;
import com.fenvanex.rainbowcity.base.BaseActivity;
import com.fenvanex.rainbowcity.bean.CommonalityModel;
import com.fenvanex.rainbowcity.bean.CourseBean;
import com.fenvanex.rainbowcity.bean.RoomTextBean;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.databinding.ActivityLiveBinding;
import com.fenvanex.rainbowcity.im.GroupHelp;
import com.fenvanex.rainbowcity.listener.NetWorkListener;
import com.fenvanex.rainbowcity.net.OkHttpHelp;
import com.fenvanex.rainbowcity.utils.LogUtil;
import com.fenvanex.rainbowcity.utils.ToastUtil;
import com.fenvanex.rainbowcity.utils.Utility;
import com.fenvanex.rainbowcity.viewmodel.LiveModel;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * @Description:直播间
 */
public class LiveActivity extends BaseActivity<ActivityLiveBinding> implements NetWorkListener {
    /**
     * This is created in initData only when the intent carries a courseBean. Without it sendMsg
     * sends nothing, and query relies on courseBean being set.
     */
    public LiveModel liveModel;

    public CourseBean courseBean;

    public ChatTextRecyclerAdapter adapter;

    public List<RoomTextBean> beanList = new ArrayList<>();

    /**
     * Only logs incoming group text messages; nothing is added to beanList or the adapter here.
     */
    public V2TIMSimpleMsgListener simpleMsgListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
            super.onRecvGroupTextMessage(msgID, groupID, sender, text);

            LogUtil.e("msgID=" + msgID + "groupID=" + groupID + "text=" + text);
        }
    };

    @Override
    public void initView() {
        // Pans the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        binding.include.titleTextTv.setText("直播");
        binding.include.titleLeftBtn.setOnClickListener(this);
        binding.textTab1.setOnClickListener(this);
        binding.textTab2.setOnClickListener(this);
        binding.textTab3.setOnClickListener(this);
        binding.textSend.setOnClickListener(this);
        // The adapter is attached later in initData, and only when a course is present.
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(LiveActivity.this));
    }

    @Override
    public void initData() {
        courseBean = (CourseBean) getIntent().getSerializableExtra("courseBean");
        // Without a course nothing is loaded, no adapter is set and liveModel stays null.
        if (courseBean != null) {
            liveModel = new ViewModelProvider(LiveActivity.this).get(LiveModel.class);
            liveModel.initCreate(LiveActivity.this);
            Glide.with(LiveActivity.this).load(courseBean.thumb).into(binding.imgBg);
            query();
            adapter = new ChatTextRecyclerAdapter(LiveActivity.this);
            binding.recyclerview.setAdapter(adapter);
        }
    }

    private void query() {
        showProgressDialog(LiveActivity.this, false);
        Map<String, String> params = OkHttpHelp.getParams();
        // courseBean is non-null here because query is only called inside the null check in
        // initData.
        params.put("courseid", courseBean.id);
        OkHttpHelp.post(ChatApi.APP_LIVE_APP, params, 10047, this);
    }

    @Override
    public void onSucceed(JSONObject data, int id, CommonalityModel model) {
        // Gives failure feedback only. A missing body, model or ret shows the server message if
        // there is one, a non-"0" code shows it too, and a successful reply changes nothing on
        // screen.
        if (data == null || model == null || Utility.isEmpty(model.ret)) {
            if (model != null) {
                ToastUtil.showToast(model.msg);
            }
        } else if (!"0".equals(model.code)) {
            ToastUtil.showToast(model.msg);
        }
        // Closes the dialog opened in query on every reply branch, as onFail and onError also do.
        stopProgressDialog();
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
    protected void onResume() {
        super.onResume();
        // Added here and removed in onPause, so this listener gets no messages while the activity
        // is paused.
        V2TIMManager.getInstance().addSimpleMsgListener(simpleMsgListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        V2TIMManager.getInstance().removeSimpleMsgListener(simpleMsgListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_tab1:
                // Resets all three tabs to black first, so only the clicked tab stays highlighted
                // in blue.
                setTextColor();
                binding.textTab1.setTextColor(Color.parseColor("#0088EB"));
                break;
            case R.id.text_tab2:
                setTextColor();
                binding.textTab2.setTextColor(Color.parseColor("#0088EB"));
                break;
            case R.id.text_tab3:
                setTextColor();
                binding.textTab3.setTextColor(Color.parseColor("#0088EB"));
                break;
            case R.id.text_send:
                sendMsg();
                break;
            case R.id.title_left_btn:
                finish();
                break;
        }
    }

    private void sendMsg(){
        String content =  binding.editMsg.getText().toString();
        if (!Utility.isEmpty(content)){
            // Without a course there is no live room to send to.
            if (liveModel != null) liveModel.sendMassage(content);
        }else {
            ToastUtil.showToast("评论不能为空");
        }
    }

    public void setTextColor() {
        binding.textTab1.setTextColor(Color.parseColor("#000000"));
        binding.textTab2.setTextColor(Color.parseColor("#000000"));
        binding.textTab3.setTextColor(Color.parseColor("#000000"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaves the IM group after the base-class teardown; this runs even when no course was
        // passed.
        GroupHelp.get().quitGroup();
    }
}
