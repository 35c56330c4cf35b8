/*
 * Loads course comments and shows them in a list, or shows the empty view when there are none.
 * query posts page "p", which stays 1 in this class. The reply is parsed by FastJsonBean into a
 * list, and the inner list of its first element feeds a new CommentInfoAdapter.
 */
package com.fenvanex.rainbowcity.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.adapter.CommentInfoAdapter;
import com.fenvanex.rainbowcity.base.BaseActivity;
import com.fenvanex.rainbowcity.bean.CommonalityModel;
import com.fenvanex.rainbowcity.bean.CourseCommentBean;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.databinding.ActivityAskCommentBinding;
import com.fenvanex.rainbowcity.listener.NetWorkListener;
import com.fenvanex.rainbowcity.net.OkHttpHelp;
import com.fenvanex.rainbowcity.utils.FastJsonBean;
import com.fenvanex.rainbowcity.utils.ToastUtil;
import com.fenvanex.rainbowcity.utils.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CommentListActivity extends BaseActivity<ActivityAskCommentBinding> implements NetWorkListener {
    public List<CourseCommentBean> beanList = new ArrayList<>();
    private CommentInfoAdapter adapter;
    private int page = 1;
    private boolean isRefresh;

    @Override
    public void initView() {
        binding.include.titleTextTv.setText("评论");
        binding.include.titleLeftBtn.setOnClickListener(this);
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        query();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_btn:
                finish();
                break;
        }
    }

    private void query() {
        showProgressDialog(this, false);
        Map<String, String> params = OkHttpHelp.getParams();
        params.put("p", page + "");
        OkHttpHelp.post(ChatApi.APP_COMMENT_LESSON, params, 10045, this);
    }

    @Override
    public void onSucceed(JSONObject json, int flag, CommonalityModel info) {
        if (json != null && info != null && !Utility.isEmpty(info.ret)) {
            if ("0".equals(info.code)) {
                switch (flag) {
                    case 10045:
                        // beanList is replaced by the parsed result, not appended to.
                        beanList = FastJsonBean.getCourseCommentJson(json.toString());
                        // Rows come only from the first parsed element's list. An empty outer list
                        // or an empty inner list both show the no-data view.
                        if (!Utility.isEmpty(beanList) && beanList.get(0).list.size() > 0) {
                            binding.noDataView.setVisibility(View.GONE);
                            binding.recycleView.setVisibility(View.VISIBLE);
                            updateView();
                        } else {
                            binding.noDataView.setVisibility(View.VISIBLE);
                            binding.recycleView.setVisibility(View.GONE);
                        }
                        break;
                }
            } else {
                ToastUtil.showToast(info.msg);
            }
        } else {
            ToastUtil.showToast(info.msg);
        }
        // Runs after every reply, whether or not it was a success.
        stopProgressDialog();
    }

    private void updateView() {
        // A new adapter is built for each reply from beanList.get(0).list, which onSucceed has
        // already checked is not empty.
        adapter = new CommentInfoAdapter(this, beanList.get(0).list);
        binding.recycleView.setAdapter(adapter);
    }

    @Override
    public void onFail() {
        stopProgressDialog();
    }

    @Override
    public void onError(Exception error) {
        stopProgressDialog();
    }
}
