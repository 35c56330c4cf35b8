/*
 * Caches the child views of one item view so that repeated lookups by id skip findViewById. A
 * holder is obtained through getViewHolder, which stores it in the item view's tag. Every typed
 * getter goes through the generic get, which casts the cached view to whatever type the caller
 * asks for.
 */
package com.fenvanex.rainbowcity.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.fenvanex.rainbowcity.view.BoldTextView;
import com.fenvanex.rainbowcity.view.CountDownView;
import com.lihang.ShadowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import org.raphets.roundimageview.RoundImageView;

import xyz.zpayh.hdimage.HDImageView;

public class ViewHolder {
    private SparseArray<View> viewHolder;
    private View view;

    /**
     * Returns the holder kept in the view's tag and creates one on the first call. The tag must be
     * null or a ViewHolder, because any other object fails the cast with ClassCastException. The
     * setTag here runs after the constructor's and replaces its SparseArray tag with the holder.
     */
    public static ViewHolder getViewHolder(View convertView) {
        ViewHolder viewholder = (ViewHolder) convertView.getTag();
        if (viewholder == null) {
            viewholder = new ViewHolder(convertView);
            convertView.setTag(viewholder);
        }
        return viewholder;
    }
    private ViewHolder(View convertView) {
        view=convertView;
        viewHolder = new SparseArray<View>();
        convertView.setTag(viewHolder);
    }
    /***
     * 获取子View
     */
    public <T extends View> T get(int id) {
        // A missed id is stored as null, which reads the same as absent, so a failed lookup is
        // retried on every call.
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        // The cast is unchecked, so a wrong type shows up as ClassCastException at the caller's
        // assignment, not here.
        return (T) childView;
    }
    public View getConvertView(){
        return view;
    }
    public TextView getTextView(int id){
        return get(id);
    }
    public ShadowLayout getShadowLayout(int id){
        return get(id);
    }
    public JzvdStd getJzvdStd(int id){
        return get(id);
    }
    public BoldTextView getBoldTextView(int id){
        return get(id);
    }
    public AppCompatButton getAppCompatButton(int id){
        return get(id);
    }
    public ProgressBar getProgressBar(int id){
        return get(id);
    }
    public RatingBar getRatingBar(int id){
        return get(id);
    }
    public ViewGroup getViewGroup(int id){
        return get(id);
    }
    public FrameLayout getFrameLayout(int id){
        return get(id);
    }
    public LinearLayout getLinearLayout(int id){
        return get(id);
    }
    public RelativeLayout getRelativeLayout(int id){
        return get(id);
    }
    public RecyclerView getRecyclerView(int id){
        return get(id);
    }
    public Button getButton(int id){
        return get(id);
    }
    public CheckBox getCheckBox(int id){
        return get(id);
    }
    public ImageView getImageView(int id){
        return get(id);
    }
    public View getView(int id){
        return get(id);
    }
    public CountDownView getCountDownView(int id){
        return get(id);
    }
    public CircleImageView getCircleImageView(int id){
        return get(id);
    }
    public RoundImageView getRoundImageView(int id){
        return get(id);
    }
    public HDImageView getHDImageView(int id){
        return get(id);
    }
    /**
     * An id with no matching view yields null here and a NullPointerException on setText.
     */
    public void setTextView(int id,CharSequence charSequence){
        getTextView(id).setText(charSequence);
    }
    /**
     * Searches the given view directly and neither reads nor fills the cache.
     */
    public <T extends View> T getView(View view, int id){
        return view.findViewById(id);
    }
}
