/*
 * Shows a teacher's header, a follow button and a list filtered by four tabs, opened either from a
 * CourseBean extra or from a "courseid" extra. Both entry paths call queryDetile, whose 10032
 * response fills courseInfo; updateView then sets touid and iscollect and loads tab "0". Every
 * request goes through OkHttpHelp.post with this activity as the listener, and onSucceed
 * dispatches on the request code: 10008 for the list, 10033 for follow and 10032 for the detail.
 * query and fllow both read touid and iscollect, so they depend on the detail response having
 * arrived first.
 */
package com.fenvanex.rainbowcity.activity;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.adapter.LableAdapter;
import com.fenvanex.rainbowcity.base.BaseActivity;
import com.fenvanex.rainbowcity.bean.CommonalityModel;
import com.fenvanex.rainbowcity.bean.CourseBean;
import com.fenvanex.rainbowcity.bean.CourseInfo;
import com.fenvanex.rainbowcity.bean.LableBean;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.databinding.ActivityLableBinding;
import com.fenvanex.rainbowcity.listener.NetWorkListener;
import com.fenvanex.rainbowcity.net.OkHttpHelp;
import com.fenvanex.rainbowcity.utils.FastJsonBean;
import com.fenvanex.rainbowcity.utils.ToastUtil;
import com.fenvanex.rainbowcity.utils.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CourseLableActivity extends BaseActivity<ActivityLableBinding> implements NetWorkListener {

    /**
     * Replaced as a whole by each 10008 response and then handed to a newly built adapter.
     */
    private List<LableBean> beans = new ArrayList<>();
    public LableAdapter adapter;
    public CourseBean courseBean;
    /**
     * Sent as "touid" in the detail request. It comes from courseBean.uid or from the "courseid"
     * extra.
     */
    public String courseid;
    public CourseInfo courseInfo;
    public String iscollect;//1是关注
    /**
     * Null until updateView assigns courseInfo.id. Both the list query ("teacherid") and the
     * follow request ("touid") send this value.
     */
    public String touid;

    @Override
    public void initView() {
        // Null when the activity is started without this extra, which makes initData take the
        // courseid branch.
        courseBean = (CourseBean) getIntent().getSerializableExtra("courseBean");
        binding.textLable1.setOnClickListener(this);
        binding.textLable2.setOnClickListener(this);
        binding.textLable3.setOnClickListener(this);
        binding.textLable4.setOnClickListener(this);
        binding.textFlow.setOnClickListener(this);
        binding.rvAll.setLayoutManager(new LinearLayoutManager(this));
        binding.titleLeftBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {

        // The list query must run after touid is set, because query() sends touid as "teacherid".
        // updateView assigns it before calling query("0").
        if (courseBean != null){
            Glide.with(this).load(courseBean.userinfo.avatar_thumb).into(binding.headIv);
            Glide.with(this).load(courseBean.thumb).into(binding.imgeBg);
            binding.textName.setText(courseBean.userinfo.user_nickname);
            binding.textDesc.setText(courseBean.name);
            // Any sex value other than "1", including null, gets the women icon.
            if (!"1".equals(courseBean.userinfo.sex)){
                binding.imageSex.setImageResource(R.drawable.dynamic_sex_women);
            }else {
                binding.imageSex.setImageResource(R.drawable.dynamic_sex_man);
            }
            // The course's iscollect is its favourite flag: the follow state comes with the teacher.
            courseid = courseBean.uid;
            queryDetile();
        }else {
            // When this extra is also empty, no request is made and the screen keeps its layout
            // defaults.
            courseid = getIntent().getStringExtra("courseid");
            if(!Utility.isEmpty(courseid)){
                queryDetile();
            }
        }
    }

    /**
     * Fills the header from the fetched CourseInfo, whichever entry was used. touid comes from
     * courseInfo.id here, not from a uid field.
     */
    private void updateView(){
        Glide.with(this).load(courseInfo.avatar_thumb).into(binding.headIv);
        Glide.with(this).load(courseInfo.avatar).into(binding.imgeBg);
        binding.textName.setText(courseInfo.user_nickname);
        binding.textDesc.setText(courseInfo.signature);
        if (!"1".equals(courseInfo.sex)){
            binding.imageSex.setImageResource(R.drawable.dynamic_sex_women);
        }else {
            binding.imageSex.setImageResource(R.drawable.dynamic_sex_man);
        }
        if ("0".equals(courseInfo.iscollect)){
            courseInfo.iscollect = "1";
            binding.textFlow.setText("已关注");
            binding.textFlow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_collection_selected,0,0,0);
        }else{
            courseInfo.iscollect = "0";
            binding.textFlow.setText("关注");
            binding.textFlow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_collection_default,0,0,0);
        }
        // Copied into the field so that fllow and the 10033 handler can read and toggle it without
        // going through courseInfo.
        iscollect = courseInfo.iscollect;
        touid = courseInfo.id;
        // Loads type "0", the same type that text_lable1 requests.
        query("0");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Each tab sends a type one below its number: lable1 sends "0" and lable4 sends "3".
            // noView runs first, so only the tapped label ends up blue.
            case R.id.text_lable1:
                noView();
                binding.textLable1.setTextColor(Color.parseColor("#006bff"));
                query("0");
                break;
            case R.id.text_lable2:
                noView();
                binding.textLable2.setTextColor(Color.parseColor("#006bff"));
                query("1");
                break;
            case R.id.text_lable3:
                noView();
                binding.textLable3.setTextColor(Color.parseColor("#006bff"));
                query("2");
                break;
            case R.id.text_lable4:
                noView();
                binding.textLable4.setTextColor(Color.parseColor("#006bff"));
                query("3");
                break;
            case R.id.text_flow:
                fllow();
                break;
            case R.id.title_left_btn:
                finish();
                break;
        }
    }

    /**
     * Resets all four tab labels to grey. Callers then highlight the selected one.
     */
    public void noView(){
        binding.textLable1.setTextColor(Color.parseColor("#333333"));
        binding.textLable2.setTextColor(Color.parseColor("#333333"));
        binding.textLable3.setTextColor(Color.parseColor("#333333"));
        binding.textLable4.setTextColor(Color.parseColor("#333333"));
    }

    private void fllow() {
        showProgressDialog(CourseLableActivity.this,false);
        Map<String,String> params = OkHttpHelp.getParams();
        // Requests the opposite of the current state: "0" sends type "1", and any other value,
        // including "1" or null, sends "0".
        if ("0".equals(iscollect)){
            params.put("type","1");
        }else {
            params.put("type","0");
        }
        params.put("touid",touid);
        OkHttpHelp.post(ChatApi.APP_COLLECT_ATTENT, params,10033, this);
    }

    private void query(String type){
        showProgressDialog(CourseLableActivity.this,false);
        Map<String,String> params = OkHttpHelp.getParams();
        params.put("teacherid",touid);
        params.put("type",type);
        OkHttpHelp.post(ChatApi.APP_SAVE_GET, params,10008, this);
    }

    private void queryDetile(){
        showProgressDialog(CourseLableActivity.this,false);
        Map<String,String> params = OkHttpHelp.getParams();
        params.put("touid",courseid);
        OkHttpHelp.post(ChatApi.APP_COLLECT_HOME, params,10032, this);
    }

    @Override
    public void onSucceed(JSONObject jsonObject, int type, CommonalityModel model) {
        // A response is handled only when jsonObject, model and a non-empty model.ret are all
        // present and model.code is "0". Otherwise model.msg is shown as a toast.
        if (jsonObject != null && model != null && !Utility.isEmpty(model.ret)) {
            if ("0".equals(model.code)) {
                switch (type) {
                    case 10008:
                        // An empty or missing list hides the RecyclerView and shows noDataView
                        // instead.
                        beans = FastJsonBean.getLableBeanJSON(jsonObject.toString());
                        if (!Utility.isEmpty(beans)) {
                            binding.rvAll.setVisibility(View.VISIBLE);
                            binding.noDataView.setVisibility(View.GONE);
                            setAdpater();
                        } else {
                            binding.rvAll.setVisibility(View.GONE);
                            binding.noDataView.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 10033:
                        ToastUtil.showToast(model.msg);
                        // The flag and the button flip only after the server confirms, so a failed
                        // call leaves both as they were.
                        if ("0".equals(iscollect)){
                            iscollect = "1";
                            binding.textFlow.setText("已关注");
                            binding.textFlow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_collection_selected,0,0,0);
                        }else{
                            iscollect = "0";
                            binding.textFlow.setText("关注");
                            binding.textFlow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_collection_default,0,0,0);
                        }
                        break;
                    case 10032:
                        courseInfo = FastJsonBean.getCourseInfoJson(jsonObject.toString());
                        if (courseInfo != null){
                            updateView();
                        }
                        break;
                }
            } else {
                ToastUtil.showToast(model.msg);
            }
        } else {
            ToastUtil.showToast(model.msg);
        }
        // Runs once for every response on every branch, closing the dialog that the request
        // opened.
        stopProgressDialog();
    }

    /**
     * Builds a new adapter on every list response instead of updating the existing one.
     */
    private void setAdpater() {
        adapter = new LableAdapter(this,beans);
        binding.rvAll.setAdapter(adapter);
    }

    @Override
    public void onFail() {
        // Failures only close the dialog. The list and the follow state keep their previous
        // values.
        stopProgressDialog();
    }

    @Override
    public void onError(Exception e) {
        stopProgressDialog();
    }
}
