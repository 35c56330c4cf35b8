/*
 * Shows the user's orders as a paged list with pull-to-refresh and load-more, and can resubmit
 * payment for an order. initData attaches the adapter to the shared beanList and fetches page 1.
 * onRefresh resets to page 1 and onLoadMore advances the page; both then call query(). Every reply
 * lands in onSucceed, which routes by request code: 10045 fills the list through updateView, and
 * 10043 (from pay) shows the message and reloads page 1. isRefresh is true only after a load-more,
 * and it decides whether results replace beanList or are appended to it.
 */
package com.fenvanex.rainbowcity.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.adapter.OrderAdapter;
import com.fenvanex.rainbowcity.base.BaseActivity;
import com.fenvanex.rainbowcity.bean.CommonalityModel;
import com.fenvanex.rainbowcity.bean.OrderBean;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.databinding.ActivityOrderBinding;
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
 * 订单
 */
public class OrderActivity extends BaseActivity<ActivityOrderBinding> implements NetWorkListener, OnRefreshListener,
        OnLoadMoreListener {
    /**
     * This is the same list instance handed to the adapter in initData; updateView changes it in
     * place and passes it back through setData.
     */
    public List<OrderBean> beanList = new ArrayList<>();
    /**
     * One-based page number sent as the "p" parameter; onRefresh resets it to 1 and onLoadMore
     * increments it before querying.
     */
    private int page = 1;
    private OrderAdapter adapter;
    /**
     * Starts false, is set true by onLoadMore and false by onRefresh; false means the next page of
     * results replaces the list, true means it is appended.
     */
    private boolean isRefresh;

    @Override
    public void initView() {
        binding.include.titleTextTv.setText("订单");
        binding.include.titleLeftBtn.setOnClickListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        // The adapter must exist before query() runs, because the 10045 reply reaches updateView,
        // which calls adapter.setData.
        adapter = new OrderAdapter(this, beanList);
        binding.recycleView.setAdapter(adapter);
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
        // The dialog opened here is closed in onSucceed, onFail and onError alike.
        showProgressDialog(this, false);
        Map<String, String> params = OkHttpHelp.getParams();
        params.put("p", "" + page);
        OkHttpHelp.post(ChatApi.APP_ORDER_APP, params, 10045, this);
    }

    // 支付
    public void pay(OrderBean bean) {
        Map<String, String> params = OkHttpHelp.getParams();
        // Only the first goods entry's id is sent as the course id; couponid, paytype and integral
        // are copied from the order as they are.
        params.put("courseid", bean.goods.get(0).id);
        params.put("couponid", bean.couponid);
        params.put("payid", bean.paytype);
        params.put("is_integral", bean.integral);
        OkHttpHelp.post(ChatApi.APP_ORDER_API, params, 10043, this);
    }

    @Override
    public void onSucceed(JSONObject jsonObject, int requestCode, CommonalityModel commonalityModel) {
        // A null reply, a null model or an empty ret all count as failure; the model's message is
        // toasted only when the model exists.
        if (null == jsonObject || null == commonalityModel || Utility.isEmpty(commonalityModel.ret)) {
            if (null != commonalityModel) {
                ToastUtil.showToast(commonalityModel.msg);
            }
        } else {
            if ("0".equals(commonalityModel.code)) {
                switch (requestCode) {
                    case 10043:
                        ToastUtil.showToast(commonalityModel.msg);
                        // After paying, the list is reloaded from page 1 through the same path a
                        // pull-to-refresh takes.
                        onRefresh(binding.refreshLayout);
                        break;
                    case 10045:
                        List<OrderBean> orderBeans = JsonParse.getOrderBeanJSon(jsonObject);
                        if (!Utility.isEmpty(orderBeans)) {
                            binding.noDataView.setVisibility(View.GONE);
                            binding.refreshLayout.setVisibility(View.VISIBLE);
                            updateView(orderBeans);
                        } else {
                            // An empty page on a refresh swaps the list for the no-data view; an
                            // empty page during load-more leaves the existing rows on screen, and
                            // page stays at the advanced value.
                            if (!isRefresh) {
                                binding.noDataView.setVisibility(View.VISIBLE);
                                binding.refreshLayout.setVisibility(View.GONE);
                            }
                        }
                        break;
                }
            } else {
                ToastUtil.showToast(commonalityModel.msg);
            }
        }
        // Reached on every outcome of this callback, so the dialog and both refresh indicators
        // stop whichever request it was.
        stopProgressDialog();
        binding.refreshLayout.finishRefresh();//传入false表示刷新失败
        binding.refreshLayout.finishLoadMore();
    }

    private void updateView(List<OrderBean> orderBeans) {
        // Example: page 1 returns 10 orders, so the list is cleared and then holds 10; a load-more
        // for page 2 returning 10 more skips the clear and gives 20.
        if (!isRefresh) {
            beanList.clear();
        }
        binding.noDataView.setVisibility(View.GONE);
        beanList.addAll(orderBeans);
        adapter.setData(beanList);
    }

    @Override
    public void onFail() {
        // Failures only stop the dialog and indicators; beanList and page are left as they were.
        stopProgressDialog();
        binding.refreshLayout.finishRefresh();//传入false表示刷新失败
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void onError(Exception e) {
        stopProgressDialog();
        binding.refreshLayout.finishRefresh();//传入false表示刷新失败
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
        page++;
        query();
    }

}
