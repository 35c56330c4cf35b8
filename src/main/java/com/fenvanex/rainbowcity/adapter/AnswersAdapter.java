/*
 * Binds answer posts into item_answers rows for AnswersFragment: author, time, text, answer count
 * and avatar, then either a video player or a three-column thumbnail grid. It also shows an
 * optional adopted-reply block and a delete icon on the signed-in user's own posts. Choosing
 * delete in the bottom dialog hands the post id to the fragment's delete method. setData swaps in
 * a new list and redraws every row.
 */
package com.fenvanex.rainbowcity.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.activity.PhotoActivity;
import com.fenvanex.rainbowcity.bean.AdoptBean;
import com.fenvanex.rainbowcity.bean.AnswersBean;
import com.fenvanex.rainbowcity.bean.UserBean;
import com.fenvanex.rainbowcity.dialog.BottomListDialog;
import com.fenvanex.rainbowcity.fragment.AnswersFragment;
import com.fenvanex.rainbowcity.utils.SaveUtils;
import com.fenvanex.rainbowcity.utils.Utility;
import com.fenvanex.rainbowcity.view.GridSpaceItemDecoration;

import java.io.Serializable;
import java.util.List;

public class AnswersAdapter extends AutoRVAdapter {

    public AnswersFragment fragment;
    public List<AnswersBean> list;

    public AnswersAdapter(AnswersFragment fragment, List<AnswersBean> list) {
        super(fragment.getContext(), list);
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_answers;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AnswersBean answersBean = list.get(position);
        holder.getTextView(R.id.text_name).setText(answersBean.uinfo.user_nickname);
        holder.getTextView(R.id.text_date).setText(answersBean.add_time);
        holder.getTextView(R.id.text_desc).setText(answersBean.content);
        holder.getTextView(R.id.text_answers).setText(answersBean.ans + "回答");
        Glide.with(fragment).load(answersBean.uinfo.avatar).into(holder.getCircleImageView(R.id.head_iv));
        List<String> thumbs = answersBean.thumbs;

        JzvdStd jzVideo = holder.getJzvdStd(R.id.jz_video);
        RecyclerView recyclerView = holder.getRecyclerView(R.id.recyclerview);

        // A non-empty video wins over thumbnails: the player is shown, the grid is hidden, and the
        // first thumbnail, if there is one, becomes the poster.
        if (!Utility.isEmpty(answersBean.video)) {
            jzVideo.setUp(answersBean.video, "");
            if (!Utility.isEmpty(answersBean.thumbs)) {
                Glide.with(fragment).load(answersBean.thumbs.get(0)).into(jzVideo.posterImageView);
            }
            jzVideo.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            jzVideo.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            jzVideo.setVisibility(View.GONE);
            if (!Utility.isEmpty(thumbs)) {
                recyclerView.setVisibility(View.VISIBLE);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(fragment.getContext(), 3);
                // recycled holders already carry the spacing decoration
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new GridSpaceItemDecoration(3, 8, 8));
                }
                // The layout manager and PhotoAdapter are rebuilt on every bind, so the grid
                // always reflects this answer's thumbs.
                recyclerView.setLayoutManager(gridLayoutManager);
                PhotoAdapter photoAdapter = new PhotoAdapter(fragment.getContext(), thumbs);
                recyclerView.setAdapter(photoAdapter);
                photoAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(fragment.getContext(), PhotoActivity.class);
                        intent.putExtra("strings", (Serializable) answersBean.thumbs);
                        intent.putExtra("position", position);
                        fragment.startActivity(intent);
                    }
                });
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        }

        ImageView image_del = holder.getImageView(R.id.image_del);
        UserBean userBean = SaveUtils.getUserBean();
        // The icon shows only when a user is saved and their id equals the answer's uid. The click
        // listener is attached either way, but a GONE view receives no taps.
        if (userBean != null && userBean.id.equals(answersBean.uid)) {
            image_del.setVisibility(View.VISIBLE);
        } else {
            image_del.setVisibility(View.GONE);
        }
        holder.getImageView(R.id.image_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDel(answersBean.id);
            }
        });

        // adopt is turned into its string form, parsed as JSON and mapped to AdoptBean. The role
        // label is 题主 when isauthor is "1", else 讲师 when is_teacher is "1", otherwise 学员.
        if (!Utility.isEmpty(answersBean.adopt)) {
            holder.getRelativeLayout(R.id.rl_adopt).setVisibility(View.VISIBLE);
            JSONObject jsonObject = JSON.parseObject(answersBean.adopt.toString());
            AdoptBean adoptBean = JSON.toJavaObject(jsonObject, AdoptBean.class);
            if (adoptBean != null) {
                if (adoptBean.uinfo != null) {
                    Glide.with(fragment).load(adoptBean.uinfo.avatar).into(holder.getCircleImageView(R.id.head_bg));
                    holder.getTextView(R.id.text_name_adopt).setText(adoptBean.uinfo.user_nickname);
                    if ("1".equals(adoptBean.isauthor)) {
                        holder.getTextView(R.id.text_date_adopt).setText("(题主)");
                    } else if ("1".equals(adoptBean.is_teacher)) {
                        holder.getTextView(R.id.text_date_adopt).setText("(讲师)");
                    } else {
                        holder.getTextView(R.id.text_date_adopt).setText("(学员)");
                    }
                }
                // The adopted content is set whenever the bean parsed, whether or not uinfo was
                // present.
                holder.getTextView(R.id.text_desc_adopt).setText(adoptBean.content);
            }
        } else {
            holder.getRelativeLayout(R.id.rl_adopt).setVisibility(View.GONE);
        }
    }


    public void showDel(String id) {
        // The dialog has a single entry, so only which == 0 can occur, and it calls
        // fragment.delete with the captured id.
        String[] mStrings = {"删除"};
        BottomListDialog.Builder builder = new BottomListDialog.Builder(fragment.getContext()).addMenuListItem(mStrings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    fragment.delete(id);
                }
            }
        });
        builder.show();
    }


    /**
     * Only this adapter's list reference is replaced. The caller must pass the full data set,
     * because notifyDataSetChanged rebinds every row from it.
     */
    public void setData(List<AnswersBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
