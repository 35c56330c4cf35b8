/*
 * Shows the user's own questions and their answers as a paged list with pull-to-refresh and
 * load-more. Each request posts HOME_ASKAND_LIST with a lastid cursor under flag 10015. onRefresh
 * sets the cursor to "0" and isRefresh to false so the reply replaces the list. onLoadMore sets
 * isRefresh to true and sends the last item's id, so the reply is appended. All three network
 * callbacks close the progress dialog and end both refresh animations. Tapping an item opens
 * AnswerDetilActivity with that item's askid.
 */
package com.fenvanex.rainbowcity.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvanex.rainbowcity.activity.AnswerDetilActivity;
import com.fenvanex.rainbowcity.adapter.MyProblemAdapter;
import com.fenvanex.rainbowcity.base.BaseFragment;
import com.fenvanex.rainbowcity.bean.AskBean;
import com.fenvanex.rainbowcity.bean.CommonalityModel;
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

/**
 * 解答列表
 */

public class MyAnswerFragment extends BaseFragment<FragmentProblemBinding> implements OnRefreshListener, OnLoadMoreListener, NetWorkListener {
    public MyProblemAdapter adapter;
    public List<AskBean> answersBeans = new ArrayList<>();
    /**
     * Sent as lastid. "0" asks for the first page; otherwise it holds the id of the last loaded
     * item.
     */
    private String lastidAns = "0";
    /**
     * True means the next page is appended (load more); false means it replaces the list (first
     * page).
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
        // The adapter gets the same list object that setAdpater later clears and fills.
        adapter = new MyProblemAdapter(this,answersBeans);
        viewBinding.recycleView.setAdapter(adapter);
        viewBinding.noDataView.textView.setText("暂无提问~");
    }

    private void query(){
        showProgressDialog(getActivity(),false);
        Map<String, String> map = OkHttpHelp.getParams();
        map.put("lastid",lastidAns);
        OkHttpHelp.post(ChatApi.HOME_ASKAND_LIST, map, 10015, this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSucceed(JSONObject jsonObj, int flag, CommonalityModel model) {
        if (jsonObj == null || model == null || Utility.isEmpty(model.ret)) {
            if (model != null) {
                ToastUtil.showToast(model.msg);
            }
        } else {
            if ("0".equals(model.code)) {
                switch (flag) {
                    case 10015:
                        List<AskBean> answersBean = FastJsonBean.getAskBeanJSON(jsonObj.toString());
                        // An empty first page clears the list and shows the no-data view. An empty
                        // load-more page leaves the list unchanged.
                        if (!Utility.isEmpty(answersBean)) {
                            setAdpater(answersBean);
                        } else {
                            if (!isRefresh) {
                                viewBinding.noDataView.setVisibility(View.VISIBLE);
                                if (adapter != null) {
                                    answersBeans.clear();
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                        break;
                    // No request in this class uses flag 10009. On such a reply the message is
                    // shown and query runs again with the current cursor and mode unchanged.
                    case 10009://删除成功
                        ToastUtil.showToast(model.msg);
                        query();
                        break;
                }
            } else {
                ToastUtil.showToast(model.msg);
            }
        }
        // Runs on every onSucceed path so neither the dialog nor a refresh spinner is left
        // running.
        stopProgressDialog();
        viewBinding.refreshLayout.finishRefresh();
        viewBinding.refreshLayout.finishLoadMore();
    }

    /**
     * On a first page the list is cleared before adding; on load more the items are appended.
     * Example: 10 items held and a page of 10 gives 20. The click listener is set again on each
     * call and indexes answersBeans by position.
     */
    private void setAdpater(List<AskBean> answersBean) {
        if (!isRefresh) {
            answersBeans.clear();
        }
        viewBinding.noDataView.setVisibility(View.GONE);
        answersBeans.addAll(answersBean);
        adapter.setData(answersBeans);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AskBean askBean = answersBeans.get(position);
                Intent intent = new Intent(getContext(), AnswerDetilActivity.class);
                intent.putExtra("id", askBean.askid);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onFail() {
        stopProgressDialog();
        viewBinding.refreshLayout.finishRefresh();
        viewBinding.refreshLayout.finishLoadMore();
    }

    @Override
    public void onError(Exception ex) {
        stopProgressDialog();
        viewBinding.refreshLayout.finishRefresh();
        viewBinding.refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh =false;
        lastidAns = "0";
        query();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh =true;
        if (!Utility.isEmpty(answersBeans)) {
            // Example: if the last held item has id "57", the next request sends lastid "57". When
            // the list is empty, the previous cursor is kept.
            lastidAns = answersBeans.get(answersBeans.size() - 1).id;
        }
        query();
    }
}
