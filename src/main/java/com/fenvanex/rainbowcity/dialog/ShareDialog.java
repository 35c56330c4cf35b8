/*
 * Bottom share panel. The constructor inflates the layout, sets the window to a transparent
 * full-width strip at the bottom, and fills a four-column grid from the given list through
 * ShareAdapter. Each cell shows the icon and name of a ShareInfo. Clicking a cell calls that
 * entry's IShare with the dialog's context as an Activity, then closes the dialog.
 */
package com.fenvanex.rainbowcity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.databinding.DialogShareBinding;
import com.fenvanex.rainbowcity.listener.IShare;

import java.util.List;

/**
 * 底部分享面板：点一项用创建时给的 Activity 分享，然后关闭
 */
public class ShareDialog extends Dialog {
    private final Context context;
    /**
     * Kept by reference; the adapter reads its size and entries from this list on every count and
     * bind.
     */
    private final List<ShareInfo> list;

    public ShareDialog(Context context, List<ShareInfo> list) {
        super(context);
        this.context = context;
        this.list = list;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogShareBinding binding = DialogShareBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Four columns: six entries make a row of four and a row of two.
        binding.contentRv.setLayoutManager(new GridLayoutManager(context, 4));
        binding.contentRv.setAdapter(new ShareAdapter());
    }

    public static class ShareInfo {
        /**
         * A drawable resource id, passed to setImageResource when the cell is bound.
         */
        public int icon;
        public String name;
        /**
         * Called with the host Activity when this entry is clicked.
         */
        public IShare share;

        public ShareInfo(int icon, String name, IShare share) {
            this.icon = icon;
            this.name = name;
            this.share = share;
        }
    }

    private class ShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_item, parent, false);
            // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract. The cell's
            // views are found by id at bind time.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ShareInfo info = list.get(position);
            ((ImageView) holder.itemView.findViewById(R.id.share_icon)).setImageResource(info.icon);
            ((TextView) holder.itemView.findViewById(R.id.share_name)).setText(info.name);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context given to the constructor must be an Activity, or this cast
                    // throws ClassCastException on click.
                    info.share.share((Activity) context);
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
