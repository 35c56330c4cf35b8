/*
 * Shows the followed users as a paged list that supports pull-to-refresh and load-more. initData
 * fetches page 1, onRefresh resets to page 1 and onLoadMore advances the page, all through query,
 * whose reply reaches onSucceed tagged 10039 and is merged into beanList by updateView. fllow
 * posts a separate request tagged 10031, and its success triggers a full refresh. The shared
 * isRefresh flag is false for first-page loads, which replace the list, and true for load-more,
 * which appends. Success, failure and error all close the progress dialog and end both refresh
 * animations.
 */
package com.fenvanex.rainbowcity.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.adapter.FlowAdapter;
import com.fenvanex.rainbowcity.base.BaseActivity;
import com.fenvanex.rainbowcity.bean.CommonalityModel;
import com.fenvanex.rainbowcity.bean.FlowBean;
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

/**
 * @Description:關注
 */
public class FlowActivity extends BaseActivity<ActivityCollectBinding> implements NetWorkListener,
        OnRefreshListener, OnLoadMoreListener {

    /**
     * Backing list shared by reference with the adapter; updateView changes it in place and hands
     * it back through setData.
     */
    public List<FlowBean> beanList = new ArrayList<>();

    public FlowAdapter adapter;

    /**
     * False means the next list reply replaces beanList, true means it is appended; it also
     * decides whether an empty reply shows the no-data view.
     */
    private boolean isRefresh;

    /**
     * Page number sent as "p". onRefresh resets it to 1 and onLoadMore adds 1, so three load-mores
     * after the first load request page 4.
     */
    private int page = 1;

    @Override
    public void initView() {
        binding.include.titleTextTv.setText("关注");
        binding.include.titleLeftBtn.setOnClickListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.recycleView.setLayoutManager(new LinearLayoutManager(FlowActivity.this));
        adapter = new FlowAdapter(FlowActivity.this, beanList);
        binding.recycleView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        query();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_left_btn:
                finish();
                break;
        }
    }

    private void query() {
        showProgressDialog(FlowActivity.this, false);
        Map<String, String> params = OkHttpHelp.getParams();
        params.put("p", page+"");
        // The 10039 tag lets onSucceed tell list replies apart from follow replies, and this
        // activity receives the callback.
        OkHttpHelp.post(ChatApi.APP_FOLLOW_API, params, 10039, this);
    }

    /**
     * Posts type 0 for the given user. On success the list is reloaded from the first page.
     */
    public void fllow(String id){
        showProgressDialog(FlowActivity.this, false);
        Map<String, String> params = OkHttpHelp.getParams();
        params.put("type", "0");
        params.put("touid", id);
        // The 10031 tag routes the reply to the branch that shows the message and reloads the
        // list.
        OkHttpHelp.post(ChatApi.APP_COLLECT_ATTENT, params, 10031, this);
    }

    @Override
    public void onSucceed(JSONObject data, int id, CommonalityModel model) {
        // A missing body, a missing model or an empty ret counts as failure. The server message is
        // shown when a model exists, and the list stays unchanged.
        if (data == null || model == null || Utility.isEmpty(model.ret)) {
            if (model != null) {
                ToastUtil.showToast(model.msg);
            }
        } else if ("0".equals(model.code)) {
            switch (id) {
                case 10031:
                    ToastUtil.showToast(model.msg);
                    // Reloads from page 1, so the list is rebuilt rather than appended to.
                    onRefresh(binding.refreshLayout);
                    break;
                case 10039:
                    List<FlowBean> flowBeanJSon = JsonParse.getFlowBeanJSon(data);
                    if (!Utility.isEmpty(flowBeanJSon)) {
                        binding.noDataView.setVisibility(View.GONE);
                        binding.refreshLayout.setVisibility(View.VISIBLE);
                        updateView(flowBeanJSon);
                    } else if (!isRefresh) {
                        binding.noDataView.setVisibility(View.VISIBLE);
                        binding.refreshLayout.setVisibility(View.GONE);
                    }
                    break;
            }
        } else {
            ToastUtil.showToast(model.msg);
        }
        // Reached on every branch, so the dialog and both refresh-layout animations stop whatever
        // the outcome.
        stopProgressDialog();
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    private void updateView(List<FlowBean> flowBeanJSon) {
        // Page-1 results replace the list and load-more results are appended. For example, 10
        // existing rows plus 10 new ones give 20.
        if (!isRefresh) beanList.clear();
        binding.noDataView.setVisibility(View.GONE);
        beanList.addAll(flowBeanJSon);
        adapter.setData(beanList);
    }

    @Override
    public void onFail() {
        // Network failure leaves the list and page as they were and only ends the loading
        // indicators.
        stopProgressDialog();
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void onError(Exception e) {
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
        page = page + 1;
        query();

    }
}
