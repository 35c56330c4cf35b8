/*
 * Study-record list page on the shared problem layout. initView sets up the refresh layout without
 * load-more, the list and the empty text. lazyLoad and each pull-to-refresh call query, which
 * shows a progress dialog and posts APP_STUDY_LIST with tag 10050. The reply lands in onSucceed,
 * onFail or onError, and each of the three closes the progress dialog and ends the refresh.
 */
package com.fenvanex.rainbowcity.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvanex.rainbowcity.adapter.StudentAdapter;
import com.fenvanex.rainbowcity.base.BaseFragment;
import com.fenvanex.rainbowcity.bean.CommonalityModel;
import com.fenvanex.rainbowcity.bean.StudentBean;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.databinding.FragmentProblemBinding;
import com.fenvanex.rainbowcity.listener.NetWorkListener;
import com.fenvanex.rainbowcity.net.OkHttpHelp;
import com.fenvanex.rainbowcity.utils.JsonParse;
import com.fenvanex.rainbowcity.utils.ToastUtil;
import com.fenvanex.rainbowcity.utils.Utility;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 学习: one row per day with the courses whose chapters the user played that day, from
 * APP_STUDY_LIST, with pull-to-refresh.
 */
public class StudentFragment extends BaseFragment<FragmentProblemBinding> implements OnRefreshListener, NetWorkListener {

    /**
     * Filled only by onSucceed, which replaces all entries on each successful reply.
     */
    public List<StudentBean> studentBeans = new ArrayList<>();
    public StudentAdapter adapter;

    @Override
    protected void lazyLoad() {
        query();
    }

    @Override
    protected void initView() {
        viewBinding.refreshLayout.setOnRefreshListener(this);
        // Load-more is off, because each query fetches the whole list and replaces it.
        viewBinding.refreshLayout.setEnableLoadMore(false);
        viewBinding.recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new StudentAdapter(getContext(), studentBeans);
        viewBinding.recycleView.setAdapter(adapter);
        viewBinding.noDataView.textView.setText("暂无学习记录~");
    }

    @Override
    public void onClick(View v) {

    }

    private void query() {
        showProgressDialog(getActivity(), false);
        // The tag 10050 comes back in onSucceed, which parses only a reply carrying it.
        OkHttpHelp.post(ChatApi.APP_STUDY_LIST, OkHttpHelp.getParams(), 10050, this);
    }

    @Override
    public void onSucceed(JSONObject jsonObject, int tag, CommonalityModel model) {
        // A usable reply needs both objects and a non-empty ret. If model is present but ret is
        // empty or jsonObject is null, only its msg is toasted. If model is null, nothing is
        // shown.
        if (null != jsonObject && null != model && !Utility.isEmpty(model.ret)) {
            // Code "0" marks success; any other code shows the server's msg and keeps the old
            // list.
            if ("0".equals(model.code)) {
                if (tag == 10050) {
                    List<StudentBean> tempData = JsonParse.getStudentBeanJSON(jsonObject);
                    // Clearing before adding replaces the list, so a refresh never duplicates
                    // days. An empty result leaves the list empty and shows noDataView.
                    studentBeans.clear();
                    studentBeans.addAll(tempData);
                    adapter.notifyDataSetChanged();
                    viewBinding.noDataView.setVisibility(Utility.isEmpty(tempData) ? View.VISIBLE : View.GONE);
                }
            } else {
                ToastUtil.showToast(model.msg);
            }
        } else if (null != model) {
            ToastUtil.showToast(model.msg);
        }
        // Runs after every branch, so the progress dialog and the refresh header close whatever
        // the reply held.
        stopProgressDialog();
        viewBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void onFail() {
        stopProgressDialog();
        viewBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void onError(Exception e) {
        stopProgressDialog();
        viewBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        query();
    }
}
