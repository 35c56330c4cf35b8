/*
 * Shows a growing chat log with one TextView per message. The sender's nickname and the message
 * are rendered as HTML, the name in #EB6100 and the text in #333333. Callers append through
 * addData, and getPosition returns the last index, for example to scroll to the newest line.
 */
package com.fenvanex.rainbowcity.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.bean.RoomTextBean;

import java.util.ArrayList;
import java.util.List;

public class ChatTextRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mContext;
    public List<RoomTextBean> mBeans = new ArrayList<>();

    public ChatTextRecyclerAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    public void addData(RoomTextBean bean) {
        mBeans.add(bean);
        // Only the appended row is announced, so existing rows are not rebound.
        notifyItemInserted(mBeans.size() - 1);
    }

    public int getPosition() {
        // Returns -1 while no message has been added.
        return mBeans.size() - 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_text_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RoomTextBean bean = mBeans.get(position);
        MyViewHolder viewHolder = (MyViewHolder) holder;
        if (bean != null) {
            viewHolder.text_name.setTextColor(Color.parseColor("#EB6100"));
            // Both parts pass through htmlText, so a message such as "a<b" becomes "a&lt;b" and
            // shows literally instead of being parsed as a tag.
            String Content = "<font color=\"#EB6100\">" + htmlText(bean.nickName) + ": </font><font color=\"#333333\">" + htmlText(bean.content) + "</font>";
            viewHolder.text_name.setText(Html.fromHtml(Content));
        }
    }

    // chat text is user input, so it is escaped before being placed in markup
    private static String htmlText(String text) {
        // A null field renders as the word "null", the same text that plain string concatenation
        // would produce.
        return text == null ? "null" : TextUtils.htmlEncode(text);
    }

    @Override
    public int getItemCount() {
        return mBeans != null ? mBeans.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text_name;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            text_name = itemView.findViewById(R.id.text_name);
        }
    }

}
