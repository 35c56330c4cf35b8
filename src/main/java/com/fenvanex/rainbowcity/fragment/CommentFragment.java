/*
 * Lists the comments for the course held by the host CourseDetilActivity. lazyLoad takes the
 * course from the activity and requests its comments with code 10026. onResume requests them again
 * once the course is known, so the list updates after returning from AddCommentActivity. The first
 * element of the parsed response supplies both the rating text and the nested comment list bound
 * to a new adapter. Tapping the add button opens AddCommentActivity with the course.
 */
package com.fenvanex.rainbowcity.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.activity.AddCommentActivity;
import com.fenvanex.rainbowcity.activity.CourseDetilActivity;
import com.fenvanex.rainbowcity.adapter.CourseCommentAdapter;
import com.fenvanex.rainbowcity.base.BaseFragment;
import com.fenvanex.rainbowcity.bean.CommonalityModel;
import com.fenvanex.rainbowcity.bean.CourseBean;
import com.fenvanex.rainbowcity.bean.CourseCommentBean;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.databinding.FragmentCommentBinding;
import com.fenvanex.rainbowcity.listener.NetWorkListener;
import com.fenvanex.rainbowcity.net.OkHttpHelp;
import com.fenvanex.rainbowcity.utils.FastJsonBean;
import com.fenvanex.rainbowcity.utils.ToastUtil;
import com.fenvanex.rainbowcity.utils.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

//评论
public class CommentFragment extends BaseFragment<FragmentCommentBinding> implements NetWorkListener {
    /**
     * Replaced by every parse result; only its first element is ever read.
     */
    public List<CourseCommentBean> beanList = new ArrayList<>();
    public CourseCommentAdapter adapter;
    public CourseBean courseBean;

    @Override
    protected void lazyLoad() {
        // Assumes the host is CourseDetilActivity; the query runs only when that activity already
        // has a course.
        CourseDetilActivity activity = (CourseDetilActivity) getActivity();
        if (activity != null) {
            if (activity.courseBean != null) {
                courseBean = activity.courseBean;
                query();
            }
        }
    }

    /**
     * param1 is ignored; the course is taken from the host activity.
     */
    public static CommentFragment newInstance(String param1) {
        return new CommentFragment();
    }

    @Override
    protected void initView() {
        viewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.textAdd.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // query dereferences courseBean.id, so resumes before lazyLoad has set the course are
        // skipped.
        if (courseBean != null) {
            query();
        }
    }

    private void query() {
        Map<String, String> params = OkHttpHelp.getParams();
        params.put("courseid", courseBean.id);
        OkHttpHelp.post(ChatApi.APP_COMMENT_LESSON, params, 10026, this);
    }

    @Override
    public void onSucceed(JSONObject jsonObject, int requestCode, CommonalityModel model) {
        if (jsonObject == null || model == null || Utility.isEmpty(model.ret)) {
            ToastUtil.showToast(model.msg);
        } else {
            if ("0".equals(model.code)) {
                switch (requestCode) {
                    case 10026:
                        // The assignment happens even when the result is empty; in that case
                        // nothing is rebound, and the previous adapter keeps showing the older
                        // comments.
                        if (Utility.isEmpty(beanList=FastJsonBean.getCourseCommentJson(jsonObject.toString()))){
                        }else {
                            setAdapter();
                        }
                        break;
                }

            } else {
                ToastUtil.showToast(model.msg);
            }
        }
    }
    private void setAdapter() {
        if (!Utility.isEmpty(beanList)) {
            // comrate and the comment list both come from element 0 of the response.
            viewBinding.textPre.setText(beanList.get(0).comrate);
            CourseCommentBean courseCommentBean = beanList.get(0);
            // Each successful response builds a fresh adapter instead of updating the old one.
            adapter=new CourseCommentAdapter(this,courseCommentBean.list);
            viewBinding.recyclerview.setAdapter(adapter);
        }
    }

    /**
     * Network failures are ignored here; no message or retry is shown.
     */
    @Override
    public void onFail() {
    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.text_add:
                Intent intent=new Intent(getContext(), AddCommentActivity.class);
                intent.putExtra("courseBean",courseBean);
                startActivity(intent);
                break;
        }
    }
}
