/*
 * Shows a searchable, paged list of TabBean items for one subject, whose title and id come from
 * the launching Intent's "name" and "id" extras. Each query posts the subject id, a "lastid"
 * cursor and, when the search field holds text, a trimmed keyword. Pull-to-refresh and searches
 * reset the cursor and replace the list; load-more uses the last item's id as the cursor and
 * appends, with isRefresh telling setAdpater which to do. Pressing Enter with text in the field
 * runs a search, and emptying the field reloads the list without a keyword. Tapping an item opens
 * CourseDetilActivity with that item's id as "courseid".
 */
package com.fenvanex.rainbowcity.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.adapter.TabAdapter;
import com.fenvanex.rainbowcity.base.BaseActivity;
import com.fenvanex.rainbowcity.bean.CommonalityModel;
import com.fenvanex.rainbowcity.bean.TabBean;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.databinding.ActivityTabBinding;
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
 * 栏目问答
 */
public class TabActivity extends BaseActivity<ActivityTabBinding> implements NetWorkListener, OnRefreshListener, OnLoadMoreListener {
    /**
     * False means the next page replaces the list, true means it is appended; it starts false so
     * the first load replaces.
     */
    private boolean isRefresh;
    /**
     * Subject id sent as "subjectid" on every query; initData reads it from the Intent before
     * making the first query.
     */
    public String id;
    public String lastId = "0";
    /**
     * Field shared with adapter and with the item-click handler, which reads positions from it at
     * click time.
     */
    public List<TabBean> beanList = new ArrayList<>();
    public TabAdapter adapter;

    @Override
    public void initView() {
        String  title=getIntent().getStringExtra("name");
        binding.include.titleTextTv.setText(title);

        binding.include.titleLeftBtn.setOnClickListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);


        LinearLayoutManager layoutManager=new LinearLayoutManager(this );
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycleView.setLayoutManager(layoutManager);
        binding.recycleView.setNestedScrollingEnabled(false);


        adapter=new TabAdapter(this,beanList);
        binding.recycleView.setAdapter(adapter);



        // Only ACTION_DOWN of Enter triggers, so one key press runs one search. Returning true
        // consumes Enter even when the field is blank, in which case nothing is queried.
        binding.textMsg.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //监听搜索按钮的点击事件

                    if (!Utility.isEmpty(binding.textMsg.getText().toString().trim())){
                        // Going through onRefresh resets the cursor to "0", so a search always
                        // starts from the first page and replaces the list.
                        onRefresh(binding.refreshLayout);}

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
                // Fires whenever an edit leaves the field empty, such as deleting the last
                // character, and reloads from the first page; because query omits an empty
                // keyword, this reload is unfiltered.
                if (Utility.isEmpty(binding.textMsg.getText().toString()) ) {
                    onRefresh(binding.refreshLayout);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void initData() {
       id=getIntent().getStringExtra("id");
        query();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_left_btn) {
            finish();
        }
    }

    private void query() {

        // The keyword is read at query time, so load-more pages keep whatever filter is typed in
        // the field at that moment.
        String  keyWord= binding.textMsg.getText().toString().trim();

        showProgressDialog(this, false);


        Map<String, String> map = OkHttpHelp.getParams();
        // Empty keywords are left out of the request rather than sent as an empty value.
        if(!Utility.isEmpty(keyWord)) {
            map.put("keyword", keyWord);
        }
        map.put("subjectid", id);
        map.put("lastid", lastId);

        OkHttpHelp.post(ChatApi.APP_SAVE_GET, map, 10023, this);
    }

    @Override
    public void onSucceed(JSONObject obj, int requestCode, CommonalityModel jsonBean) {
        if (obj == null || jsonBean == null || Utility.isEmpty(jsonBean.ret)) {
            ToastUtil.showToast(jsonBean.msg);
        } else {
            String code = jsonBean.code;
            if ("0".equals(code)) {


                switch (requestCode) {
                    case 10023:
                        // This local beanList hides the field of the same name, which is why the
                        // empty branch below uses this.beanList.
                        List<TabBean> beanList = FastJsonBean.getTabBeanJSON(obj.toString());
                        if (!Utility.isEmpty(beanList)) {
                            setAdpater(beanList);
                        } else {
                            // An empty page on refresh or search shows the no-data view and clears
                            // the list; an empty page on load-more keeps the items already shown.
                            if (!isRefresh) {
                                binding.noDataView.setVisibility(View.VISIBLE);
                                if (adapter != null) {
                                    this.beanList.clear();
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                        break;

                }
            } else {
                ToastUtil.showToast(jsonBean.msg);
            }
        }
        stopProgressDialog();
        binding.refreshLayout.finishRefresh();
        // Both animations are stopped whichever gesture started the request.
        binding.refreshLayout.finishLoadMore();
    }

    /**
     * On refresh the old items are cleared first; on load-more they are kept, so 10 shown plus a
     * page of 10 gives 20, while a refresh page of 10 gives 10.
     */
    private void setAdpater(List<TabBean> list) {
        if (!isRefresh) {
            beanList.clear();
        }
        binding.noDataView.setVisibility(View.GONE);
        beanList.addAll(list);
        adapter.setData(beanList);

        // The listener is set again on every loaded page. It reads the field list at click time,
        // so positions match the whole accumulated list and not just the latest page.
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(TabActivity.this,CourseDetilActivity.class);
                intent.putExtra("courseid",beanList.get(position).id);
                startActivity(intent);
            }
        });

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
        // With an empty list the cursor keeps its previous value.
        if (!Utility.isEmpty(beanList) ) {
            lastId =beanList.get(beanList.size() - 1).id;
        }
        query();
    }
}
