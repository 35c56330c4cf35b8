/*
 * Shows the paged list of system messages with pull-to-refresh and load-more. Each query posts the
 * current page number with request code 10040, and onSucceed either replaces or appends the
 * returned items depending on isRefresh. Every reply, failure or error ends both refresh
 * indicators and the progress dialog.
 */
package com.fenvanex.rainbowcity.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.adapter.MsgAdapter;
import com.fenvanex.rainbowcity.base.BaseActivity;
import com.fenvanex.rainbowcity.bean.CommonalityModel;
import com.fenvanex.rainbowcity.bean.MsgBean;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.databinding.ActivityMassageBinding;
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

public class MassageActivity extends BaseActivity<ActivityMassageBinding> implements NetWorkListener, OnRefreshListener,
        OnLoadMoreListener {

    /**
     * The backing list shared with msgAdapter. It is cleared on a first-page load and appended to
     * on load-more, then handed back to the adapter.
     */
    public List<MsgBean> beanList = new ArrayList<>();

    public MsgAdapter msgAdapter;

    /**
     * True only after a load-more gesture. It decides whether updateView appends instead of
     * clearing, and whether an empty reply keeps the current list visible.
     */
    private boolean isRefresh;

    /**
     * The one-based page requested next. It is reset to 1 by pull-to-refresh and increased by one
     * on each load-more.
     */
    private int page = 1;


    @Override
    public void initView() {

        binding.include.titleTextTv.setText("系统消息");
        binding.include.titleLeftBtn.setOnClickListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        msgAdapter = new MsgAdapter(this, beanList);
        binding.recycleView.setAdapter(msgAdapter);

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


    private void query(){

        showProgressDialog(MassageActivity.this, false);
        Map<String, String> params = OkHttpHelp.getParams();
        // The page is sent as text, for example page 3 becomes "3".
        params.put("p", "" + page);
        OkHttpHelp.post(ChatApi.APP_MSG_API, params, 10040, this);
    }

    @Override
    public void onSucceed(JSONObject jsonObject, int code, CommonalityModel commonalityModel) {
        if (jsonObject != null && commonalityModel != null && !Utility.isEmpty(commonalityModel.ret)) {
            if (("0".equals(commonalityModel.code))){
                // Request code 10031 shows the server message and queries the current page again.
                // Code 10040 carries the message list.
                switch (code){
                    case 10031:
                        ToastUtil.showToast(commonalityModel.msg);
                        query();
                        break;
                    case 10040:
                        final List<MsgBean> msgBeanList = JsonParse.getMsgBeanJSon(jsonObject);
                        // An empty page on a first load shows the no-data view. An empty page
                        // after load-more leaves the existing items on screen.
                        if (!Utility.isEmpty(msgBeanList)){
                            binding.noDataView.setVisibility(View.GONE);
                            binding.refreshLayout.setVisibility(View.VISIBLE);
                            updateView(msgBeanList);
                        }else {
                            if (!isRefresh){
                                binding.noDataView.setVisibility(View.VISIBLE);
                                binding.refreshLayout.setVisibility(View.GONE);
                            }
                        }
                        break;
                }
            }else {
                ToastUtil.showToast(commonalityModel.msg);
            }
        }else {
            ToastUtil.showToast(commonalityModel.msg);
        }
        stopProgressDialog();
        // Both indicators are finished because the same handler serves either gesture.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }


    private void updateView(List<MsgBean> list){

        // For example, a refresh loads 10 items, then a load-more on page 2 adds 10 more, so the
        // adapter holds 20.
        if (!isRefresh) beanList.clear();
        binding.noDataView.setVisibility(View.GONE);
        beanList.addAll(list);
        msgAdapter.setData(beanList);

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
        // Starts over from the first page, and isRefresh false makes updateView clear the old
        // items.
        isRefresh = false;
        page = 1;
        query();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the next page, and isRefresh true makes updateView append to what is already
        // shown.
        isRefresh = true;
        page += 1;
        query();
    }
}
