/*
 * Shows a paged list of coupon beans fetched from the collect endpoint with type 1, inside a
 * pull-to-refresh layout. lazyLoad and both refresh gestures go through query, which posts page
 * number p under tag 10034 with this fragment as the listener. onSucceed parses the reply and
 * passes non-empty pages to setAdpater, while onFail and onError only close the spinners and undo
 * a load-more page step. page and isRefresh are shared between the gesture handlers and the
 * callbacks: isRefresh is true only after a load-more, and it decides whether results replace or
 * extend couponBeans.
 */
package com.fenvanex.rainbowcity.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvanex.rainbowcity.adapter.ProblemAbleAdapter;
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

public class FavourFragment extends BaseFragment<FragmentProblemBinding> implements OnRefreshListener, OnLoadMoreListener, NetWorkListener {





    /**
     * This fragment owns the list and hands it to the adapter in initView; setAdpater clears and
     * refills this same list rather than swapping in a new one.
     */
    public List<CouponBean> couponBeans = new ArrayList<>();
    public ProblemAbleAdapter adapter;
    /**
     * 1-based page number sent as p; onRefresh resets it to 1 and onLoadMore raises it.
     */
    private int page = 1;
    /**
     * onLoadMore sets it true and onRefresh sets it false; it starts false, so the first lazyLoad
     * request replaces the list just as a refresh does.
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
        adapter = new ProblemAbleAdapter(getContext(), couponBeans);
        viewBinding.recycleView.setAdapter(adapter);

        viewBinding.noDataView.textView.setText("暂无优惠券~");
    }


    @Override
    public void onClick(View v) {

    }


    /**
     * onSucceed, onFail or onError closes the progress dialog opened here, whichever of them runs.
     */
    private void query() {
        showProgressDialog(getActivity(), false);
        Map<String, String> params = OkHttpHelp.getParams();
        params.put("type", "1");
        params.put("p", page + "");
        OkHttpHelp.post(ChatApi.APP_COLLECT_ABLER, params, 10034, this);

    }

    @Override
    public void onSucceed(JSONObject jsonObject, int tag, CommonalityModel model) {
        // A reply missing its JSON or ret is not parsed; its message is toasted when a model
        // exists.
        if (null != jsonObject && null != model && !Utility.isEmpty(model.ret)) {
            if ("0".equals(model.code)) {

                if (tag == 10034) {
                    List<CouponBean> tempData = FastJsonBean.getCouponBeanJson(jsonObject.toString());
                    if (!Utility.isEmpty(tempData)) {
                        viewBinding.noDataView.setVisibility(View.GONE);
                        viewBinding.refreshLayout.setVisibility(View.VISIBLE);
                        setAdpater(tempData);
                    } else {
                        // An empty page after a load-more keeps the rows already shown; only an
                        // empty first page or refresh swaps the list for the no-data view.
                        // Example: an empty page 1 shows no-data, while an empty page 3 leaves
                        // pages 1 and 2 visible.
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
        // Reached on every success path, so the spinner and both refresh animations always stop.
        stopProgressDialog();
        viewBinding.refreshLayout.finishRefresh();
        viewBinding.refreshLayout.finishLoadMore();
    }

    private void setAdpater(List<CouponBean> tempData) {
        // A refresh replaces the rows and a load-more appends them. Example: 10 rows plus a 10-row
        // page 2 gives 20.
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
        // The page is advanced before the response arrives. A failed load-more steps it back in
        // onFail and onError, so the next load-more asks for it again.
        page++;
        query();
    }

}
