/*
 * Shows the user's collected items as a paged list with pull-to-refresh and load-more. query posts
 * the current page. The reply either replaces beanList or is appended to it, depending on
 * isRefresh, and the adapter gets the whole list each time. fllow sends type 0 with a course id,
 * and on success the list reloads from page 1. Every reply, failure or error closes the progress
 * dialog and ends both the refresh and the load-more animations.
 */
package com.fenvanex.rainbowcity.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.adapter.CollectAdapter;
import com.fenvanex.rainbowcity.base.BaseActivity;
import com.fenvanex.rainbowcity.bean.CollectBean;
import com.fenvanex.rainbowcity.bean.CommonalityModel;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.databinding.ActivityCollectBinding;
import com.fenvanex.rainbowcity.listener.NetWorkListener;
import com.fenvanex.rainbowcity.net.OkHttpHelp;
import com.fenvanex.rainbowcity.utils.JsonParse;
import com.fenvanex.rainbowcity.utils.ToastUtil;
import com.fenvanex.rainbowcity.utils.Utility;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CollectActivity extends BaseActivity<ActivityCollectBinding> implements NetWorkListener, OnRefreshListener, OnLoadMoreListener {
    /**
     * Backing list for the adapter, which is handed this same list on each update.
     */
    public List<CollectBean> beanList = new ArrayList<>();
    public CollectAdapter adapter;
    /**
     * Page number sent as "p". It starts at 1, is reset to 1 on refresh and is incremented for
     * each load-more.
     */
    private int page = 1;
    /**
     * True during a load-more and false for a refresh or the first load. It decides whether
     * results are appended and whether an empty page shows the no-data view.
     */
    private boolean isRefresh;

    @Override
    public void initView() {
        binding.include.titleTextTv.setText("收藏");
        binding.include.titleLeftBtn.setOnClickListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CollectAdapter(this, beanList);
        binding.recycleView.setAdapter(adapter);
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
        OkHttpHelp.post(ChatApi.APP_COLLECT_API, params, 10038, this);
    }

    /**
     * Sends type 0 with the given course id to the collect-setting endpoint. On success, onSucceed
     * shows the message and reloads from page 1.
     */
    public void fllow(String id) {
        showProgressDialog(this, false);
        Map<String, String> params = OkHttpHelp.getParams();
        params.put("type", "0");
        params.put("courseid", id);
        OkHttpHelp.post(ChatApi.APP_COLLECT_SET, params, 10031, this);
    }

    @Override
    public void onSucceed(JSONObject json, int flag, CommonalityModel info) {
        if (json != null && info != null && !Utility.isEmpty(info.ret)) {
            if ("0".equals(info.code)) {
                switch (flag) {
                    case 10038:
                        List<CollectBean> temp = JsonParse.getCollectBeanJSon(json);
                        // An empty page during load-more keeps the current list on screen. Only an
                        // empty first load or refresh switches to the no-data view.
                        if (!Utility.isEmpty(temp)) {
                            binding.noDataView.setVisibility(View.GONE);
                            binding.refreshLayout.setVisibility(View.VISIBLE);
                            updateView(temp);
                        } else {
                            if (!isRefresh) {
                                binding.noDataView.setVisibility(View.VISIBLE);
                                binding.refreshLayout.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 10031:
                        ToastUtil.showToast(info.msg);
                        // Reloads from page 1 so the list shows the result of the change.
                        onRefresh(binding.refreshLayout);
                        break;
                }
            } else {
                ToastUtil.showToast(info.msg);
            }
        } else {
            ToastUtil.showToast(info.msg);
        }
        stopProgressDialog();
        // Both finish calls run after every request, whatever gesture started it, including the
        // first load and fllow.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }


    private void updateView(List<CollectBean> infos) {
        // On a refresh or first load the old rows are dropped first, so page 1 replaces the list.
        // On load-more the rows are appended, so 10 rows plus a page of 10 gives 20.
        if (!isRefresh) {
            beanList.clear();
        }
        binding.noDataView.setVisibility(View.GONE);
        beanList.addAll(infos);
        adapter.setData(beanList);
    }

    @Override
    public void onFail() {
        stopProgressDialog();
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void onError(Exception error) {
        stopProgressDialog();
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        page = 1;
        query();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        // The page is advanced before the request is sent. The reply handlers never change it.
        page++;
        query();
    }
}
