/*
 * Runs a paged keyword search and keeps each keyword in a saved history list. The Enter key, taps
 * on a category tag or a history tag, and the search button all lead to onRefresh, which resets
 * the cursor and calls query. onLoadMore instead sends the id of the last loaded item as the
 * cursor. query stores the keyword through SaveUtils before posting it. onSucceed hands non-empty
 * pages to setAdpater, and the isRefresh flag decides whether a page replaces beanList or is
 * appended to it.
 */
package com.fenvanex.rainbowcity.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.adapter.TabAdapter;
import com.fenvanex.rainbowcity.adapter.TagAdapter;
import com.fenvanex.rainbowcity.base.BaseActivity;
import com.fenvanex.rainbowcity.bean.CommonalityModel;
import com.fenvanex.rainbowcity.bean.TabBean;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.databinding.ActivitySearchBinding;
import com.fenvanex.rainbowcity.listener.NetWorkListener;
import com.fenvanex.rainbowcity.net.OkHttpHelp;
import com.fenvanex.rainbowcity.utils.FastJsonBean;
import com.fenvanex.rainbowcity.utils.SaveUtils;
import com.fenvanex.rainbowcity.utils.ToastUtil;
import com.fenvanex.rainbowcity.utils.Utility;
import com.fenvanex.rainbowcity.view.DividerItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Keyword search over courses. An empty box shows the category tags and saved history, and any
 * text swaps in the result list. Every request comes back through NetWorkListener with request
 * code 10023.
 */
public class SearchActivity extends BaseActivity<ActivitySearchBinding> implements NetWorkListener, OnRefreshListener, OnLoadMoreListener {
    /**
     * Result list adapter, built over beanList, which setAdpater then fills.
     */
    public TabAdapter adapter;
    @Override
    public void initData() {
        // Within this class the history grid is filled only here, so keywords saved later by query
        // do not show in it during this visit.
        hotAdapter();
    }

    @Override
    public void initView() {
        binding.include.titleTextTv.setText("搜索");
        binding.include.titleLeftBtn.setOnClickListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.textSearch.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvList.setLayoutManager(layoutManager);
        // The adapter and setAdpater share beanList, so clearing or appending to it changes what
        // the list shows.
        adapter = new TabAdapter(this, beanList);
        binding.rvList.setAdapter(adapter);
        binding.textMsg.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one press of Enter fires one search rather than
                // one for the down event and one for the up event.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Returning true below consumes Enter even on an empty box. In that case no
                    // search is sent and no toast is shown.
                    if(!Utility.isEmpty(binding.textMsg.getText().toString().trim()))
                        onRefresh(binding.refreshLayout);
                    return true;
                }
                return false;
            }
        });
        binding.textMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is not trimmed here but it is trimmed in query. A box holding only
                // spaces shows the result panel, yet query rejects it as empty.
                if(Utility.isEmpty(binding.textMsg.getText().toString())){
                    binding.textSearch.setText("搜索");
                    binding.llLable.setVisibility(View.VISIBLE);
                    binding.refreshLayout.setVisibility(View.GONE);
                }else {
                    binding.llLable.setVisibility(View.GONE);
                    binding.textSearch.setText("取消");
                    binding.refreshLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Five-column grid for the fixed category tags. Nested scrolling is turned off so the grid
        // scrolls with its parent.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 5);
        binding.recyclerview1.addItemDecoration(new DividerItemDecoration(this, 8, 2));//设置分割线
        binding.recyclerview1.setLayoutManager(gridLayoutManager1);
        binding.recyclerview1.setNestedScrollingEnabled(false);

        // Same five-column setup for the history grid that hotAdapter fills.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        binding.recyclerview.addItemDecoration(new DividerItemDecoration(this, 8, 2));//设置分割线
        binding.recyclerview.setLayoutManager(gridLayoutManager);
        binding.recyclerview.setNestedScrollingEnabled(false);
        list.add("音频");list.add("视频");list.add("文章");list.add("图文");
        tagAdapter1 = new TagAdapter(this, list);
        binding.recyclerview1.setAdapter(tagAdapter1);

        // setText fires the TextWatcher first, which swaps in the result panel. onRefresh then
        // searches for the tapped word.
        tagAdapter1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                binding.textMsg.setText(list.get(position));
                binding.textMsg.setSelection(list.get(position).length());
                onRefresh(binding.refreshLayout);
            }
        });
    }
    public String id;
    /**
     * True for load-more and false for a fresh search. It decides both whether setAdpater clears
     * beanList and whether an empty page shows the no-data view.
     */
    private boolean isRefresh;
    /**
     * Paging cursor sent as lastid: "0" for the first page, otherwise the id of the last loaded
     * item.
     */
    public String lastId = "0";
    public List<TabBean> beanList = new ArrayList<>();
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A fresh search always starts from cursor "0" and marks the next page as a replacement.
        isRefresh = false;
        lastId = "0";
        query();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = true;
        // Example: if the last loaded item has id "57", the request sends lastid "57". With an
        // empty list the cursor keeps its old value, which is "0" after any onRefresh.
        if(!Utility.isEmpty(beanList)){
            lastId = beanList.get(beanList.size()-1).id;
        }
        query();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_btn:
                finish();
                break;
            case R.id.text_search:
                // With text in the box the button reads 取消: clearing the box brings back the tags
                // and history. On an empty box it reads 搜索.
                if (!Utility.isEmpty(binding.textMsg.getText().toString())) {
                    binding.textMsg.setText("");
                } else {
                    // On an empty box this reaches query, which only shows the empty-content toast
                    // and sends nothing.
                    onRefresh(binding.refreshLayout);
                }
                break;
        }
    }
    public TagAdapter tagAdapter;
    public TagAdapter tagAdapter1;
    public List<String> data = new ArrayList<>();
    /**
     * Backing list for the four category tags, which the tag click listener reads by position.
     */
    public List<String> list = new ArrayList<>();
    //搜索记录
    public void hotAdapter(){
        // This local list is captured by the click listener below, so positions map to the history
        // as it was loaded here.
        final List<String> data = SaveUtils.getKeyList();
        // With no saved history, neither an adapter nor a listener is set, and the history grid
        // stays empty.
        if(!Utility.isEmpty(data)){
            tagAdapter = new TagAdapter(this, data);
            binding.recyclerview.setAdapter(tagAdapter);
        }else return;
        tagAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                binding.textMsg.setText(data.get(position));
                binding.textMsg.setSelection(data.get(position).length());
                onRefresh(binding.refreshLayout);
            }
        });
    }
    //请求网络
    private void query() {
        String msg = binding.textMsg.getText().toString().trim();//内容
        if(Utility.isEmpty(msg)){
            ToastUtil.showToast("搜索内容不能为空");
            return;
        }
        // The keyword is appended on every call, including load-more and repeated searches, so the
        // same word can be stored several times. Neither duplicates nor size are limited here.
        List<String> keyList = SaveUtils.getKeyList();
        if(Utility.isEmpty(keyList)){
            keyList = new ArrayList<>();
        }
        keyList.add(msg);
        SaveUtils.saveKeyList(keyList);
        // Every response path below (onSucceed, onFail, onError) stops this dialog and ends both
        // refresh animations.
        showProgressDialog(this,false);//显示加载progressDialog
        Map<String, String> params = OkHttpHelp.getParams();
        params.put("keyword",msg);//keyword(关键字)
        params.put("lastid", lastId);
        OkHttpHelp.post(ChatApi.APP_SAVE_GET, params, 10023, this);//关键字搜索问答
    }

    @Override
    public void onSucceed(JSONObject jsonObject, int requestCode, CommonalityModel commonalityModel) {
        // Responses without a body, a model or a ret value only produce a toast of the model's
        // msg.
        if(jsonObject == null || commonalityModel == null || Utility.isEmpty(commonalityModel.ret)) {
            ToastUtil.showToast(commonalityModel.msg);
        } else {
            // Only code "0" is handled as success. Any other code shows the server message.
            if ("0".equals(commonalityModel.code)) {
                if (requestCode == 10023) {//关键字搜索问答
                    List<TabBean> data = FastJsonBean.getTabBeanJSON(jsonObject.toString());
                    if(!Utility.isEmpty(data)){
                        setAdpater(data);
                    }else {
                        // An empty page only changes the screen on a fresh search, where it clears
                        // the list and shows the no-data view. On load-more the list is kept as it
                        // was.
                        if(!isRefresh){
                            binding.noDataView.setVisibility(View.VISIBLE);
                            binding.refreshLayout.setVisibility(View.GONE);
                            if(adapter!=null){
                                beanList.clear();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            } else {
                ToastUtil.showToast(commonalityModel.msg);
            }
        }
        stopProgressDialog();
        // Both finish calls run whichever gesture started the request, so a search started by
        // Enter or a tap also clears any pending animation.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    /**
     * Clears beanList before adding on a fresh search and keeps it on load-more, then re-shows the
     * list. The click listener is set again on each call and reads beanList when tapped, so
     * positions match the current list.
     */
    private void setAdpater(List<TabBean> data){
        if(!isRefresh){
            beanList.clear();
        }
        binding.refreshLayout.setVisibility(View.VISIBLE);
        binding.noDataView.setVisibility(View.GONE);
        beanList.addAll(data);
        adapter.setData(beanList);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SearchActivity.this, CourseDetilActivity.class);
                // The detail screen receives the tapped item's id under the key "courseid".
                intent.putExtra("courseid",beanList.get(position).id);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onFail() {
        // Failures only undo the loading state. No message is shown and the list is left
        // unchanged.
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
}
