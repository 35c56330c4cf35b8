/*
 * Binds AnswersBean questions into rows with their text and a solved or unsolved label. A tap on
 * the row opens AnswerDetilActivity for that id, and the more icon opens a one-item bottom menu
 * whose delete choice hands the id back to the owning ProblemFragment. setData replaces the list
 * and redraws.
 */
package com.fenvanex.rainbowcity.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.activity.AnswerDetilActivity;
import com.fenvanex.rainbowcity.bean.AnswersBean;
import com.fenvanex.rainbowcity.dialog.BottomListDialog;
import com.fenvanex.rainbowcity.fragment.ProblemFragment;

import java.util.List;

public class ProblemAdapter extends AutoRVAdapter {
    public ProblemFragment fragment;
    public List<AnswersBean> list;

    /**
     * The fragment supplies the context and must be attached when the adapter is built.
     */
    public ProblemAdapter(ProblemFragment fragment, List<AnswersBean> list) {
        super(fragment.getContext(), list);
        this.fragment=fragment;
        this.list=list;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_problem;
    }

    @Override
    public void onBindViewHolder(ViewHolder helper, final int position) {
        final AnswersBean bean=list.get(position);
        helper.getTextView(R.id.text_name).setText(bean.content);
        // Only isans equal to "1" reads "已解决"; any other value, null included, reads "未解决".
        if ("1".equals(bean.isans)){
            helper.getTextView(R.id.text_result).setText("已解决");
        }else {
            helper.getTextView(R.id.text_result).setText("未解决");
        }

        helper.getImageView(R.id.img_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDel(bean.id);
            }
        });
        helper.getLinearLayout(R.id.ll_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(fragment.getContext(), AnswerDetilActivity.class);
                intent.putExtra("id",bean.id);
                // Fragment.startActivity goes through the fragment's host, so the fragment must
                // still be attached when the row is tapped.
                fragment.startActivity(intent);
            }
        });
    }
    public void showDel(final String id){
        String[] strings={"删除提问"};
        new BottomListDialog.Builder(fragment.getContext()).addMenuListItem(strings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index 0 is the only menu entry, "删除提问"; the deletion itself is left to
                // fragment.delete.
                if (which==0){
                    fragment.delete(id);
                }
            }
        }).show();
    }

    public void setData(List<AnswersBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
