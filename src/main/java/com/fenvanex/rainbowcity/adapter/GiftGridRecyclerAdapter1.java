/*
 * Shows one page of a gift grid, each cell holding a gift image, a name with its count, and a
 * frame when selected. mItemPosition identifies this page and goes back to the click listener
 * together with the tapped cell's index, so one listener can serve several pages. loadData
 * replaces the gift list and redraws every cell. A tap on a cell that is already selected is
 * ignored.
 */
package com.fenvanex.rainbowcity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.bean.GiftBean;
import com.fenvanex.rainbowcity.utils.DevicesUtil;

import java.util.ArrayList;
import java.util.List;

public class GiftGridRecyclerAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private int mItemPosition;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Starts as an empty list, so a grid shown before loadData has zero cells.
     */
    private List<GiftBean> mBeans = new ArrayList<>();

    /**
     * The constructor is package-private, so only classes in this package can create the adapter.
     */
    GiftGridRecyclerAdapter1(Context context, int itemPosition){
        this.mContext = context;
        this.mItemPosition = itemPosition;
    }

    /**
     * Passing null is allowed; getItemCount then reports zero cells.
     */
    public void loadData(List<GiftBean> beans){
        this.mBeans = beans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_gift_grid_recycler_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null bean in the list skips all binding for that cell.
        GiftBean bean = mBeans.get(position);
        MyViewHolder myHolder = (MyViewHolder)holder;
        if(bean != null){
            String giftUrl = bean.t_gift_still_url;
            if(!TextUtils.isEmpty(giftUrl)){
                // 50dp is converted to pixels so the image is decoded and cropped to the same size
                // on every screen density.
                int width = DevicesUtil.dp2px(mContext, 50.0F);
                int height = DevicesUtil.dp2px(mContext, 50.0F);
                Glide.with(mContext).load(giftUrl)
                        .override(width, height).centerCrop().into(myHolder.mGiftIv);
            } else {
                // Clearing removes an earlier image from a recycled holder when this gift has no
                // image URL.
                Glide.with(mContext).clear(myHolder.mGiftIv);
            }

            if (!TextUtils.isEmpty(bean.t_gift_name)){
                // The label reads name plus count, e.g. "Rose x3". It is cleared when the name is
                // empty.
                myHolder.mNameTv.setText(bean.t_gift_name+" x"+bean.gift_num);
            } else {
                myHolder.mNameTv.setText("");
            }

            // The gold label is always hidden.
            myHolder.mGoldTv.setVisibility(View.GONE);

            // The frame shows or hides only by the bean's isSelected flag, so selection shows only
            // after the flags change and the grid is redrawn.
            if(bean.isSelected){
                myHolder.mRectV.setVisibility(View.VISIBLE);
            }else{
                myHolder.mRectV.setVisibility(View.GONE);
            }
            // position is captured at bind time, and the listener receives that index.
            myHolder.mContentRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap does nothing.
                    if(!bean.isSelected && mOnItemClickListener != null){
                        mOnItemClickListener.onItemClick(position, mItemPosition);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return mBeans != null ? mBeans.size() : 0;
    }

    /**
     * Looks up each child view once per inflated row, so binding does not search the layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        View mContentRl;
        ImageView mGiftIv;
        TextView mNameTv;
        TextView mGoldTv;
        View mRectV;

        MyViewHolder(View itemView) {
            super(itemView);
            mContentRl = itemView.findViewById(R.id.content_rl);
            mGiftIv = itemView.findViewById(R.id.gift_iv);
            mNameTv = itemView.findViewById(R.id.name_tv);
            mGoldTv = itemView.findViewById(R.id.gold_tv);
            mRectV = itemView.findViewById(R.id.rect_v);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * position is the cell within this page, and itemPosition is the page index the adapter was
     * built with.
     */
    public interface OnItemClickListener{
        void onItemClick(int position, int itemPosition);
    }
}
