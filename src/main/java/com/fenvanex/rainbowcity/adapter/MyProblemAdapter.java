/*
 * Binds AskBean questions into recycler rows, each showing the question text, the text of its
 * ainfo answer when present, and a "已采纳" or "未采纳" label; setData swaps in a new list and redraws.
 */
package com.fenvanex.rainbowcity.adapter;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.bean.AskBean;
import com.fenvanex.rainbowcity.fragment.MyAnswerFragment;

import java.util.List;

public class MyProblemAdapter extends AutoRVAdapter {
    public MyAnswerFragment fragment;
    public List<AskBean> list;

    /**
     * The fragment supplies the context and must already be attached when the adapter is built, or
     * getContext yields null.
     */
    public MyProblemAdapter(MyAnswerFragment fragment, List<AskBean> list) {
        super(fragment.getContext(), list);
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_problem_my;
    }

    @Override
    public void onBindViewHolder(ViewHolder helper, final int position) {
        AskBean bean = list.get(position);
        helper.getTextView(R.id.text_name).setText(bean.content);
        // The adopted-answer text is cleared when ainfo is absent.
        if (bean.ainfo != null) {
            helper.getTextView(R.id.text_name_adopt).setText(bean.ainfo.content);
        } else {
            helper.getTextView(R.id.text_name_adopt).setText("");
        }
        // Only the exact string "1" in isadopt counts; null or any other value shows "未采纳".
        if ("1".equals(bean.isadopt)) {
            helper.getTextView(R.id.text_date_adopt).setText("已采纳");
        } else {
            helper.getTextView(R.id.text_date_adopt).setText("未采纳");
        }

    }

    public void setData(List<AskBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


}
