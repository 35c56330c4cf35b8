/*
 * Builds the home screen's section rows. Each String in list is a section title, and each row
 * hosts a nested vertical RecyclerView filled from the fragment's homeBean according to position.
 * Row 0 shows single courses through TabTopAdapter, and rows 1 and 2 show special and series
 * through TabTopAdapter1. A tap in any nested list opens CourseDetilActivity with that course's
 * id. fragment.homeBean must be loaded before the first bind.
 */
package com.fenvanex.rainbowcity.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.activity.CourseDetilActivity;
import com.fenvanex.rainbowcity.bean.HomeBean;
import com.fenvanex.rainbowcity.fragment.IndexFragment;

import java.util.List;

public class MouthAdapter extends AutoRVAdapter {
    public IndexFragment fragment;
    public List<String> list;

    public MouthAdapter(IndexFragment fragment, List<String> list) {
        super(fragment.getContext(), list);
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.getTextView(R.id.text_name).setText(list.get(position));
        RecyclerView recyclerView = holder.getRecyclerView(R.id.recyclerview);
        // Each bind gives the nested RecyclerView a new vertical LinearLayoutManager and, for rows
        // 0 to 2 that have data, a new adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        List<HomeBean.SingleBean> beanList = fragment.homeBean.single;
        List<HomeBean.SpecialBean> beans = fragment.homeBean.special;
        List<HomeBean.SpecialBean> specialBeans = fragment.homeBean.series;
        // A section needs both a non-empty list and the matching position. A row at position 3 or
        // higher, or a section whose list is null or empty, gets no nested adapter from this
        // method. For example, with special holding 3 courses, row 1 gets a TabTopAdapter1 of 3
        // items, and a tap at pos 2 sends special.get(2).id as courseid.
        if (beanList != null && beanList.size() > 0 && position == 0) {
            TabTopAdapter tabTopAdapter = new TabTopAdapter(fragment.getContext(), beanList);
            recyclerView.setAdapter(tabTopAdapter);
            tabTopAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                    Intent intent = new Intent(fragment.getContext(), CourseDetilActivity.class);
                    intent.putExtra("courseid", beanList.get(pos).id);
                    // The activity is started through the fragment, not through the context.
                    fragment.startActivity(intent);
                }
            });
        }
        if (beans != null && beans.size() > 0 && position == 1) {
            TabTopAdapter1 tabTopAdapter1 = new TabTopAdapter1(fragment.getContext(), beans);
            recyclerView.setAdapter(tabTopAdapter1);
            tabTopAdapter1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                    Intent intent = new Intent(fragment.getContext(), CourseDetilActivity.class);
                    intent.putExtra("courseid", beans.get(pos).id);
                    fragment.startActivity(intent);
                }
            });
        }
        // Row 2 reads homeBean.series, which is typed as SpecialBean like row 1, so it reuses
        // TabTopAdapter1.
        if (specialBeans != null && specialBeans.size() > 0 && position == 2) {
            TabTopAdapter1 tabTopAdapter1 = new TabTopAdapter1(fragment.getContext(), specialBeans);
            recyclerView.setAdapter(tabTopAdapter1);
            tabTopAdapter1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                    Intent intent = new Intent(fragment.getContext(), CourseDetilActivity.class);
                    intent.putExtra("courseid", specialBeans.get(pos).id);
                    fragment.startActivity(intent);
                }
            });
        }

    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_mouth;
    }
}
