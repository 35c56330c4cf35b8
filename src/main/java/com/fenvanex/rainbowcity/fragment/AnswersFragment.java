/*
 * Shows a paged list of questions, loaded with a lastid cursor, with pull-to-refresh and
 * load-more. query posts the cursor with request code 10008, and onSucceed either replaces or
 * appends the returned page in beanList, which the adapter shares. delete posts code 10009 and, on
 * success, reloads from the first page. Every response path ends the progress dialog and both
 * refresh-layout animations, because one handler serves both gestures. Pausing the fragment
 * releases all video players.
 */
package com.fenvanex.rainbowcity.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jzvd.Jzvd;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.activity.AnswerDetilActivity;
import com.fenvanex.rainbowcity.activity.EditPostActivity;
import com.fenvanex.rainbowcity.activity.SignActivity;
import com.fenvanex.rainbowcity.adapter.AnswersAdapter;
import com.fenvanex.rainbowcity.base.BaseFragment;
import com.fenvanex.rainbowcity.bean.AnswersBean;
import com.fenvanex.rainbowcity.bean.CommonalityModel;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.databinding.FragmentDashboardBinding;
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

public class AnswersFragment extends BaseFragment<FragmentDashboardBinding> implements OnRefreshListener, OnLoadMoreListener, NetWorkListener {
    /**
     * The adapter displays this list; setAdpater clears or extends it in place and hands it back.
     */
    private List<AnswersBean> beanList = new ArrayList<>();
    public AnswersAdapter answersAdapter;
    /**
     * Paging cursor: "0" asks for the first page, otherwise it holds the id of the last item
     * already shown.
     */
    public String lastId = "0";
    /**
     * Despite its name, true means a load-more (append) and false means a refresh (replace).
     */
    private boolean isRefresh;

    @Override
    protected void lazyLoad() {
        query();
    }

    @Override
    protected void initView() {
        viewBinding.refreshLayout.setOnRefreshListener(this);
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        viewBinding.recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        answersAdapter = new AnswersAdapter(this, beanList);
        viewBinding.recycleView.setAdapter(answersAdapter);
        viewBinding.noDataView.textView.setText("快发布第一条问题吧～");
        viewBinding.imagEdit.setOnClickListener(this);
        viewBinding.imgSign.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imag_edit:
                startActivity(new Intent(getContext(), EditPostActivity.class));
                break;
            case R.id.img_sign:
                startActivity(new Intent(getContext(), SignActivity.class));
                break;
        }
    }

    private void query() {
        // The dialog opened here is closed in onSucceed, onFail or onError.
        showProgressDialog(getActivity(), false);
        Map<String, String> params = OkHttpHelp.getParams();
        params.put("lastid", lastId);
        OkHttpHelp.post(ChatApi.HOME_LIST_ASK, params, 10008, this);
    }

    public void delete(String id) {
        showProgressDialog(getActivity(), false);
        Map<String, String> params = OkHttpHelp.getParams();
        params.put("id", id);
        OkHttpHelp.post(ChatApi.HOME_DEL_ASK, params, 10009, this);
    }

    @Override
    public void onSucceed(JSONObject jsonObject, int requestCode, CommonalityModel model) {
        // A reply without ret is treated as a failure and only its message is toasted.
        if (jsonObject == null || model == null || Utility.isEmpty(model.ret)) {
            ToastUtil.showToast(model.msg);
        } else {
            // A code of "0" means success; any other code just shows the server message.
            if ("0".equals(model.code)) {
                switch (requestCode) {
                    case 10008:
                        List<AnswersBean> beans = FastJsonBean.getAnswersBeanJSON(jsonObject.toString());
                        if (!Utility.isEmpty(beans)) {
                            setAdpater(beans);
                        } else {
                            // An empty first page shows the no-data view and clears the list. An
                            // empty load-more page only means there is nothing further, so the
                            // list stays as it is.
                            if (isRefresh == false) {
                                viewBinding.noDataView.setVisibility(View.VISIBLE);
                                if (answersAdapter != null) {
                                    beanList.clear();
                                    answersAdapter.notifyDataSetChanged();
                                }
                            }

                        }
                        break;
                    case 10009:
                        ToastUtil.showToast(model.msg);
                        // After a delete the list restarts from cursor "0", so the removed item
                        // disappears.
                        onRefresh(viewBinding.refreshLayout);
                        break;
                }

            } else {
                ToastUtil.showToast(model.msg);
            }
        }
        stopProgressDialog();
        // Both animations are finished because the response cannot tell which gesture started the
        // request.
        viewBinding.refreshLayout.finishRefresh();
        viewBinding.refreshLayout.finishLoadMore();
    }

    private void setAdpater(List<AnswersBean> beans) {
        // Example: after a refresh, 10 old items are dropped and the new 10 are shown; after a
        // load-more, 10 new items follow the existing 10, making 20.
        if (isRefresh == false) {
            beanList.clear();
        }
        viewBinding.noDataView.setVisibility(View.GONE);
        beanList.addAll(beans);
        answersAdapter.setData(beanList);
        // The listener is re-set on every page; position indexes the same beanList the adapter
        // shows.
        answersAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), AnswerDetilActivity.class);
                intent.putExtra("id", beanList.get(position).id);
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
    public void onError(Exception e) {
        stopProgressDialog();
        viewBinding.refreshLayout.finishRefresh();
        viewBinding.refreshLayout.finishLoadMore();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing list video so it does not continue while the fragment is off screen.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = false;
        lastId = "0";
        query();

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = true;
        // With an empty list the cursor stays at its current value, so a load-more on an empty
        // screen asks for the first page again.
        if (!Utility.isEmpty(beanList)) {
            AnswersBean bean = beanList.get(beanList.size() - 1);
            lastId = bean.id;
        }
        query();
    }
}
