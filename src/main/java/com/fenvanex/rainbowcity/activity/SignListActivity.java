/*
 * Displays a paged list of SignInfo records, fetching each page by posting a "lastid" cursor to
 * the server. Pull-to-refresh resets the cursor to "0" and replaces the list, while load-more uses
 * the id of the last shown item as the cursor and appends. The isRefresh flag is set before each
 * query and tells the response handler which of the two to do. The adapter is built over the same
 * data list the activity fills. The network callbacks end by closing the progress dialog and
 * stopping both the refresh and load-more animations.
 */
package com.fenvanex.rainbowcity.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.adapter.SignAdapter;
import com.fenvanex.rainbowcity.base.BaseActivity;
import com.fenvanex.rainbowcity.bean.CommonalityModel;
import com.fenvanex.rainbowcity.bean.SignInfo;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.databinding.ActivitySignListBinding;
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

/***
 * 积分明细
 */
public class SignListActivity extends BaseActivity<ActivitySignListBinding> implements OnRefreshListener, OnLoadMoreListener,NetWorkListener {
    /**
     * False means the next page replaces the list (first load or pull-to-refresh); true means it
     * is appended (load-more). The default false makes the first query from initData replace the
     * list.
     */
    private boolean isRefresh;
    /**
     * Paging cursor sent as "lastid": "0" asks for the first page, otherwise it holds the id of
     * the last item currently shown.
     */
    public String  lastId="0";
    /**
     * Cleared and refilled in place; the empty-page branch only calls notifyDataSetChanged, so it
     * relies on the adapter holding this same list.
     */
    public  List<SignInfo>  data=new ArrayList<>();
    public SignAdapter  signAdapter;



    @Override
    public void initView() {
        binding.include.titleTextTv.setText("积分明细");

        binding.include.titleLeftBtn.setOnClickListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);

        binding.recycleView.setLayoutManager(new LinearLayoutManager(this ));

        signAdapter=new SignAdapter(this,data);
        binding.recycleView.setAdapter(signAdapter);

        binding.noDataView.textView.setText("暂无积分，快去签到吧～");

    }

    @Override
    public void initData() {
        // The first load runs with isRefresh false and lastId "0", so it fetches the first page
        // and replaces the list.
        query();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_left_btn) {
            finish();
        }
    }

    /**
     * Request code 10022 is passed to post and matched in onSucceed to route the reply to the
     * list-loading branch.
     */
    private void query() {

        showProgressDialog(this, false);


        Map<String, String> map = OkHttpHelp.getParams();


        map.put("lastid", lastId);

        OkHttpHelp.post(ChatApi.APP_SAVE_INDEX, map, 10022, this);
    }

    @Override
    public void onSucceed(JSONObject obj, int requestCode, CommonalityModel jsonBean) {
        // A missing body or an empty ret only shows the message; the list is left as it is.
        if (obj == null || jsonBean == null || Utility.isEmpty(jsonBean.ret)) {
            ToastUtil.showToast(jsonBean.msg);
        } else {
            String code = jsonBean.code;
            // Only code "0" counts as success; any other code just shows the server message.
            if ("0".equals(code)) {
                switch (requestCode) {
                    case 10022:
                        List<SignInfo> beanList = FastJsonBean.getSignInfoJSon(obj.toString());
                        if (!Utility.isEmpty(beanList)) {
                            setAdpater(beanList);
                        } else {
                            // An empty page on refresh means there are no records, so the no-data
                            // view is shown and the list is cleared; an empty page on load-more
                            // leaves the shown items untouched.
                            if (!isRefresh) {
                                binding.noDataView.setVisibility(View.VISIBLE);
                                if (signAdapter != null) {
                                    data.clear();
                                    signAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        break;

                       case 10009:

                        ToastUtil.showToast(jsonBean.msg);
                      // Shows the message, then reissues the query with the current cursor and
                      // isRefresh value.
                      query();
                        break;
                }
            } else {
                ToastUtil.showToast(jsonBean.msg);
            }
        }
        stopProgressDialog();
        // Both finish calls are made whichever gesture started the request, so neither animation
        // is left running.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    /**
     * On refresh the old items are dropped before adding; on load-more they are kept. For example,
     * with 10 items shown, a load-more page of 10 gives 20, while a refresh page of 10 gives 10.
     */
    private void setAdpater(List<SignInfo> list) {
        if (!isRefresh) {
            data.clear();
        }
        binding.noDataView.setVisibility(View.GONE);
        data.addAll(list);
        signAdapter.setData(data);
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
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        lastId = "0";
        query();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        // With an empty list the previous lastId is kept, which is "0" after a refresh.
        if (!Utility.isEmpty(data) ) {
            lastId =data.get(data.size() - 1).id;
        }
        query();
    }
}
