/*
 * Binds HomeBean.NewBean course entries into recycler rows showing name, nickname, two images and
 * a price line, and opens the course detail screen when a row is tapped. The price line is built
 * from lessons and payval, and the click passes the bean's id as courseid.
 */
package com.fenvanex.rainbowcity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.activity.CourseDetilActivity;
import com.fenvanex.rainbowcity.bean.HomeBean;
import com.fenvanex.rainbowcity.utils.Utility;

import java.util.List;

public class NewAdapter extends AutoRVAdapter {

    public Context context;
    public List<HomeBean.NewBean> list;

    public NewAdapter(Context context, List<HomeBean.NewBean> list) {
        super(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_new;
    }

    @Override
    public void onBindViewHolder(ViewHolder helper, final int position) {
        final HomeBean.NewBean bean = list.get(position);
        helper.getTextView(R.id.text_name).setText(bean.name);
        helper.getTextView(R.id.text_title).setText(bean.user_nickname);
        // thumb loads into the rounded image and avatar into the circular one, both through Glide
        // with the adapter's context.
        Glide.with(context).load(bean.thumb).into(helper.getRoundImageView(R.id.head_iv));
        Glide.with(context).load(bean.avatar).into(helper.getCircleImageView(R.id.image_iv));
        // The price line is cleared when lessons is empty. A lesson count of "0" hides
        // the "节/" prefix, so the result is either "12节/¥99" or "¥99".
        if (!Utility.isEmpty(bean.lessons)){
            if (!"0".equals(bean.lessons)){
                // A payval of "免费" is shown without the ¥ sign, giving "12节/免费" rather than
                // "12节/¥免费".
                if ("免费".equals(bean.payval)){
                    helper.getTextView(R.id.text_monery).setText(bean.lessons+"节/"+bean.payval);
                }else {
                    helper.getTextView(R.id.text_monery).setText(bean.lessons+"节/¥"+bean.payval);
                }
            }else {
                if ("免费".equals(bean.payval)){
                    helper.getTextView(R.id.text_monery).setText(bean.payval);
                }else {
                    helper.getTextView(R.id.text_monery).setText("¥"+bean.payval);
                }
            }
        }else {
            // Clearing the text matters because rows are recycled and would otherwise keep an
            // earlier course's price.
            helper.getTextView(R.id.text_monery).setText("");
        }
        // The listener captures this row's bean, so rebinding a recycled row replaces it with the
        // new course id.
        helper.getShadowLayout(R.id.ll_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,CourseDetilActivity.class);
                intent.putExtra("courseid",bean.id);
                context.startActivity(intent);
            }
        });
    }

}
