/*
 * Shows question-and-answer messages in a paged list with pull-to-refresh and load-more. Each
 * request posts the current page number p under request code 10045. onRefresh restarts at page 1
 * and replaces the list, while onLoadMore advances the page and appends. isRefresh records which
 * of the two started the request, and onSucceed and updateView read it to choose between replacing
 * and appending.
 */
package com.fenvanex.rainbowcity.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.adapter.MassageListAdapter;
import com.fenvanex.rainbowcity.base.BaseActivity;
import com.fenvanex.rainbowcity.bean.AnskInfo;
import com.fenvanex.rainbowcity.bean.CommonalityModel;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.databinding.ActivityAskBinding;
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

public class AskListActivity extends BaseActivity<ActivityAskBinding> implements NetWorkListener, OnRefreshListener, OnLoadMoreListener {
    /**
     * Messages gathered across the loaded pages; the adapter is given this same list.
     */
    public List<AnskInfo> beanList = new ArrayList<>();
    private MassageListAdapter adapter;
    /**
     * Set true by onLoadMore and false by onRefresh; it starts false, so the first load replaces
     * the list.
     */
    private boolean isRefresh;
    /**
     * Page number sent with the next request, starting at 1.
     */
    private int page = 1;

    @Override
    public void initView() {
        binding.include.titleTextTv.setText("问答消息");
        binding.include.titleLeftBtn.setOnClickListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        adapter = new MassageListAdapter(this, beanList);
        binding.recycleView.setAdapter(adapter);
        // The first load runs with page 1 and isRefresh false, so it behaves like a refresh.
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
        showProgressDialog(AskListActivity.this, false);
        Map<String, String> params = OkHttpHelp.getParams();
        params.put("p", page + "");
        OkHttpHelp.post(ChatApi.HOME_ASKAND_DETIL1, params, 10045, this);
    }


    @Override
    public void onSucceed(JSONObject obj, int what, CommonalityModel model) {
        if (null != obj && null != model && !Utility.isEmpty(model.ret)) {
            if ("0".equals(model.code)) {
                switch (what) {
                    case 10045:
                        List<AnskInfo> beans = JsonParse.getAnswersBeanJSON(obj);
                        // An empty page on the first load or a refresh shows the no-data view; on
                        // load-more the current list stays visible.
                        if (null != beans && beans.size() > 0) {
                            binding.noDataView.setVisibility(View.GONE);
                            binding.refreshLayout.setVisibility(View.VISIBLE);
                            updateView(beans);
                        } else {
                            if (!isRefresh) {
                                binding.noDataView.setVisibility(View.VISIBLE);
                                binding.refreshLayout.setVisibility(View.GONE);
                            }
                        }
                        break;
                }
            } else {
                ToastUtil.showToast(model.msg);
            }
        } else {
            ToastUtil.showToast(model.msg);
        }
        // Both refresh-layout indicators are finished on every outcome, because either gesture may
        // have started the request; onFail and onError do the same.
        stopProgressDialog();
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    /**
     * Replaces the list unless a load-more page is being appended, then hands the whole list back
     * to the adapter.
     */
    private void updateView(List<AnskInfo> beans) {
        if (!isRefresh) {
            beanList.clear();
        }
        binding.noDataView.setVisibility(View.GONE);
        beanList.addAll(beans);
        adapter.setData(beanList);
    }

    @Override
    public void onFail() {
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
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = false;
        page = 1;
        query();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = true;
        // The page is advanced before the request, e.g. from 1 to 2, and stays advanced whatever
        // the reply contains.
        page++;
        query();
    }
}
