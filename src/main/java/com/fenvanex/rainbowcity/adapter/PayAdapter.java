/*
 * Lists PayInfo payment options with a name, a round icon and a check mark, marking the row whose
 * position equals pos as selected.
 */
package com.fenvanex.rainbowcity.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.bean.PayInfo;

import java.util.List;

public class PayAdapter extends AutoRVAdapter {

    public Context context;
    public List<PayInfo> list;
    /**
     * Selected row index; it starts at 0, so the first option is checked until setSelection is
     * called.
     */
    public int pos;

    public PayAdapter(Context context, List<PayInfo> list) {
        super(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_pay;
    }

    @Override
    public void onBindViewHolder(ViewHolder helper, final int position) {
        PayInfo info = list.get(position);
        helper.getTextView(R.id.text_name).setText(info.name);
        Glide.with(context).load(info.thumb).into(helper.getCircleImageView(R.id.image_iv));
        if (pos==position){
            helper.getImageView(R.id.img_check).setImageResource(R.drawable.coupon_use_sel);
        }else {
            helper.getImageView(R.id.img_check).setImageResource(R.drawable.coupon_use_nor);
        }

    }
    /**
     * Only stores the index; the caller must refresh the adapter, such as with
     * notifyDataSetChanged, for the check marks to move.
     */
    public void setSelection(int pos){
        this.pos=pos;
    }
}
