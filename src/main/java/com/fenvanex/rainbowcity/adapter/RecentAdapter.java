/*
 * Binds HomeBean.HotBean courses into rows showing the name, a heat figure from sales, a rounded
 * thumbnail and a content-kind label. Tapping a row opens the course detail screen with the bean's
 * id as courseid.
 */
package com.fenvanex.rainbowcity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.activity.CourseDetilActivity;
import com.fenvanex.rainbowcity.bean.HomeBean;

import java.util.List;

public class RecentAdapter extends AutoRVAdapter {

    public Context context;
    public List<HomeBean.HotBean> list;

    public RecentAdapter(Context context, List<HomeBean.HotBean> list) {
        super(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_recent;
    }

    @Override
    public void onBindViewHolder(ViewHolder helper, final int position) {
        final HomeBean.HotBean bean = list.get(position);
        helper.getTextView(R.id.text_name).setText(bean.name);
        // sales is followed by "热度", so a sales value of 350 shows "350热度".
        helper.getTextView(R.id.text_desc).setText(bean.sales+"热度");
        Glide.with(context).load(bean.thumb).into(helper.getRoundImageView(R.id.image_round));
        // The listener captures this row's bean, so a recycled row opens the course it now shows.
        helper.getShadowLayout(R.id.ll_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,CourseDetilActivity.class);
                intent.putExtra("courseid",bean.id);
                context.startActivity(intent);
            }
        });
        // sort "1" takes the label from type ("1" 图文, "2" 视频, "3" 音频, "4" 直播), sort "2" gives
        // "专栏", and any other sort, null included, gives "系列课".
        if ("1".equals(bean.sort)){
            // Switching on a String throws NullPointerException when type is null, so rows with
            // sort "1" need a type.
            switch (bean.type){
                case "1":
                    helper.getTextView(R.id.text_type).setText("图文");
                    break;
                case "2":
                    helper.getTextView(R.id.text_type).setText("视频");
                    break;
                case "3":
                    helper.getTextView(R.id.text_type).setText("音频");
                    break;
                case "4":
                    helper.getTextView(R.id.text_type).setText("直播");
                    break;
            }
        }else if ("2".equals(bean.sort)){
            helper.getTextView(R.id.text_type).setText("专栏");
        }else {
            helper.getTextView(R.id.text_type).setText("系列课");
        }
    }
}
