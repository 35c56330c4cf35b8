/*
 * Binds StudentBean days into rows, each holding the day text and a nested vertical list of that
 * day's ListBean entries shown through StudentAdapter1. setData replaces the outer list and
 * redraws.
 */
package com.fenvanex.rainbowcity.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.bean.StudentBean;
import com.fenvanex.rainbowcity.utils.Utility;

import java.util.List;

public class StudentAdapter extends AutoRVAdapter {

    public Context context;
    public List<StudentBean> list;

    public StudentAdapter(Context context, List<StudentBean> list) {
        super(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_student_list;
    }

    @Override
    public void onBindViewHolder(ViewHolder helper, final int position) {
        // this.list is named explicitly because a local variable called list, holding the day's
        // entries, is declared below.
        StudentBean bean = this.list.get(position);
        helper.getTextView(R.id.text_name).setText(bean.day);
        RecyclerView recyclerView = helper.getRecyclerView(R.id.recyclerview);
        // A fresh LinearLayoutManager is set on each bind, so the nested list is vertical and uses
        // the adapter's context.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        List<StudentBean.ListBean> list = bean.list;
        // A new nested adapter is attached when the day has at least one entry; otherwise none.
        if (!Utility.isEmpty(list)) {
            StudentAdapter1 adapter1 = new StudentAdapter1(context, list);
            recyclerView.setAdapter(adapter1);
        } else {
            // Clearing the adapter keeps a recycled row from still showing another day's entries.
            recyclerView.setAdapter(null);
        }


    }

    public void setData(List<StudentBean> list){
        this.list=list;
        notifyDataSetChanged();
    }


}
