/*
 * Shows a paged list of coupon beans from the collect endpoint with type 2, using the same flow as
 * its type-1 sibling but a different adapter. query posts the current page under tag 10034.
 * onSucceed feeds non-empty pages to setAdpater, and onFail and onError roll back a load-more
 * page. The gesture handlers set page and isRefresh before each request, and the callbacks read
 * both: isRefresh true means the reply extends couponBeans, false means it replaces them.
 */
package com.fenvanex.rainbowcity.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvanex.rainbowcity.adapter.ProblemAbleAdapter1;
import com.fenvanex.rainbowcity.base.BaseFragment;
import com.fenvanex.rainbowcity.bean.CommonalityModel;
import com.fenvanex.rainbowcity.bean.CouponBean;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.databinding.FragmentProblemBinding;
import com.fenvanex.rainbowcity.listener.NetWorkListener;
import com.fenvanex.rainbowcity.net.OkHttpHelp;
import com.fenvanex.rainbowcity.utils.FastJsonBean;
import com.fenvanex.rainbowcity.utils.ToastUtil;
import com.fenvanex.rainbowcity.utils.Utility;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FavourUnFragment extends BaseFragment<FragmentProblemBinding> implements OnRefreshListener, OnLoadMoreListener, NetWorkListener {





    /**
     * The adapter receives this exact list in initView, and later updates mutate it in place
     * before it is passed back through setData.
     */
    public List<CouponBean> couponBeans = new ArrayList<>();
    public ProblemAbleAdapter1 adapter;
    /**
     * Starts at 1 and is sent as p; onRefresh resets it and onLoadMore increments it.
     */
    private int page = 1;
    /**
     * true only while the latest gesture was a load-more; default false makes the lazyLoad request
     * behave like a refresh.
     */
    private boolean isRefresh;
    @Override
    protected void lazyLoad() {
        query();
    }

    @Override
    protected void initView() {
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        viewBinding.refreshLayout.setOnRefreshListener(this);
        viewBinding.recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ProblemAbleAdapter1(getContext(), couponBeans);
        viewBinding.recycleView.setAdapter(adapter);

        viewBinding.noDataView.textView.setText("暂无优惠券~");
    }


    @Override
    public void onClick(View v) {

    }


    /**
     * The dialog shown here stays open until one of the three network callbacks stops it.
     */
    private void query() {
        showProgressDialog(getActivity(), false);
        Map<String, String> params = OkHttpHelp.getParams();
        params.put("type", "2");
        params.put("p", page + "");
        OkHttpHelp.post(ChatApi.APP_COLLECT_ABLER, params, 10034, this);

    }

    @Override
    public void onSucceed(JSONObject jsonObject, int tag, CommonalityModel model) {
        // Replies lacking JSON or ret skip parsing, and the model's message is toasted if a model
        // came back.
        if (null != jsonObject && null != model && !Utility.isEmpty(model.ret)) {
            if ("0".equals(model.code)) {

                if (tag == 10034) {
                    List<CouponBean> tempData = FastJsonBean.getCouponBeanJson(jsonObject.toString());
                    if (!Utility.isEmpty(tempData)) {
                        viewBinding.noDataView.setVisibility(View.GONE);
                        viewBinding.refreshLayout.setVisibility(View.VISIBLE);
                        setAdpater(tempData);
                    } else {
                        // When a load-more returns nothing, the current rows stay; the no-data
                        // view replaces the list only for an empty first page. Example: empty page
                        // 1 shows no-data, empty page 4 keeps pages 1 to 3.
                        if (!isRefresh) {
                            viewBinding.noDataView.setVisibility(View.VISIBLE);
                            viewBinding.refreshLayout.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                ToastUtil.showToast(model.msg);
            }
        } else if (null != model) {
            ToastUtil.showToast(model.msg);
        }
        // Every success path ends here, so the dialog, refresh and load-more animations always
        // finish.
        stopProgressDialog();
        viewBinding.refreshLayout.finishRefresh();
        viewBinding.refreshLayout.finishLoadMore();
    }

    private void setAdpater(List<CouponBean> tempData) {
        // A refresh clears old rows first; a load-more keeps them. Example: 8 rows plus a 5-row
        // next page shows 13.
        if (!isRefresh) {
            couponBeans.clear();
        }
        viewBinding.noDataView.setVisibility(View.GONE);
        couponBeans.addAll(tempData);
        adapter.setData(couponBeans);
    }

    @Override
    public void onFail() {
        if (isRefresh) {
            page--;
        }
        stopProgressDialog();
        viewBinding.refreshLayout.finishRefresh();
        viewBinding.refreshLayout.finishLoadMore();
    }

    @Override
    public void onError(Exception e) {
        if (isRefresh) {
            page--;
        }
        stopProgressDialog();
        viewBinding.refreshLayout.finishRefresh();
        viewBinding.refreshLayout.finishLoadMore();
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
        // Incremented before the request. onFail and onError step it back after a failed load-more.
        page++;
        query();
    }

}
