/*
 * Binds RecommendBean items into rows with a rounded thumbnail, the item name and a content-kind
 * label chosen from sort and type by the same rule as the recent-courses list. No click handling
 * or setData is defined here.
 */
package com.fenvanex.rainbowcity.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.bean.RecommendBean;

import java.util.List;

public class RecommendAdapter extends AutoRVAdapter {

    public Context context;
    public List<RecommendBean> list;

    public RecommendAdapter(Context context, List<RecommendBean> list) {
        super(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_recommend;
    }

    @Override
    public void onBindViewHolder(ViewHolder helper, final int position) {
        RecommendBean bean=list.get(position);
        // Here text_desc receives the name and text_name receives the kind label.
        helper.getTextView(R.id.text_desc).setText(bean.name);
        Glide.with(context).load(bean.thumb).into(helper.getRoundImageView(R.id.image_round));
        if ("1".equals(bean.sort)){
            // Under sort "1", type "1" to "4" map onto 图文, 视频, 音频 and 直播; a null type throws
            // NullPointerException in the switch.
            switch (bean.type){
                case "1":
                    helper.getTextView(R.id.text_name).setText("图文");
                    break;
                case "2":
                    helper.getTextView(R.id.text_name).setText("视频");
                    break;
                case "3":
                    helper.getTextView(R.id.text_name).setText("音频");
                    break;
                case "4":
                    helper.getTextView(R.id.text_name).setText("直播");
                    break;
            }
        }else if ("2".equals(bean.sort)){
            helper.getTextView(R.id.text_name).setText("专栏");
        }else {
            helper.getTextView(R.id.text_name).setText("系列课");
        }
    }
}
