/*
 * Shows the public question square as a paged list with pull-to-refresh and load-more, and posts
 * deletions through delete(id). Pages come from HOME_ASK_LIST under flag 10015 with a lastid
 * cursor. onRefresh resets the cursor to "0" and clears isRefresh so the reply replaces the list.
 * onLoadMore sets isRefresh and sends the last item's id so the reply is appended. A delete reply
 * goes through onRefresh to reload from the first page. All three network callbacks end the
 * refresh and load-more animations.
 */
package com.fenvanex.rainbowcity.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvanex.rainbowcity.adapter.ProblemAdapter;
import com.fenvanex.rainbowcity.base.BaseFragment;
import com.fenvanex.rainbowcity.bean.AnswersBean;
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
 * 提问广场
 */

public class ProblemFragment extends BaseFragment<FragmentProblemBinding> implements OnRefreshListener, OnLoadMoreListener, NetWorkListener {
    public ProblemAdapter adapter;
    public List<AnswersBean> answersBeans = new ArrayList<>();
    /**
     * Paging cursor: "0" means first page, otherwise the id of the last item held.
     */
    private String lastidAns = "0";
    /**
     * True makes the next reply append (load more); false makes it replace the list.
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
        // The adapter gets this fragment and the same list object that setAdpater fills.
        adapter = new ProblemAdapter(this,answersBeans);
        viewBinding.recycleView.setAdapter(adapter);
        viewBinding.noDataView.textView.setText("暂无提问~");
    }


    /**
     * Unlike delete, this sends the cursor rather than an id, and no progress dialog is opened
     * here.
     */
    private void query(){
        Map<String, String> map = OkHttpHelp.getParams();
        map.put("lastid",lastidAns);
        OkHttpHelp.post(ChatApi.HOME_ASK_LIST, map, 10015, this);
    }

    /**
     * Posts the id to HOME_DEL_ASK under flag 10009. On success a toast is shown and the list is
     * loaded again from the first page.
     */
    public void delete(String id){
        Map<String, String> map = OkHttpHelp.getParams();
        map.put("id",id);
        OkHttpHelp.post(ChatApi.HOME_DEL_ASK, map, 10009, this);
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
                        List<AnswersBean> answersBean = FastJsonBean.getAnswersBeanJSON(jsonObj.toString());
                        if (!Utility.isEmpty(answersBean)) {
                            setAdpater(answersBean);
                        } else {
                            // An empty first page clears the shared list and shows the no-data
                            // view. An empty load-more page keeps what is shown.
                            if (!isRefresh) {
                                viewBinding.noDataView.setVisibility(View.VISIBLE);
                                if (adapter != null) {
                                    answersBeans.clear();
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                        break;
                    case 10009://删除成功
                        ToastUtil.showToast(model.msg);
                        // Going through onRefresh rather than query resets both the cursor and the
                        // mode, so the list is rebuilt from page one.
                        onRefresh(viewBinding.refreshLayout);
                        break;
                }
            } else {
                ToastUtil.showToast(model.msg);
            }
        }
        // Runs on every onSucceed path so the spinners always stop.
        stopProgressDialog();
        viewBinding.refreshLayout.finishRefresh();
        viewBinding.refreshLayout.finishLoadMore();
    }

    /**
     * A first page replaces the list and a load-more page is appended. Example: 15 held plus 10
     * received gives 25.
     */
    private void setAdpater(List<AnswersBean> answersBean) {
        if (!isRefresh) {
            answersBeans.clear();
        }
        viewBinding.noDataView.setVisibility(View.GONE);
        answersBeans.addAll(answersBean);
        adapter.setData(answersBeans);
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
            // Example: if the last item's id is "120", the next page is requested after it. With
            // an empty list the old cursor is sent again.
            lastidAns = answersBeans.get(answersBeans.size() - 1).id;
        }
        query();
    }
}
