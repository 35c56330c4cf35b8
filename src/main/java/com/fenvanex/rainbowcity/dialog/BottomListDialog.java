/*
 * Bottom sheet menu built through Builder. The constructor inflates the shell, makes the dialog
 * and wires the cancel entry. addMenuListItem adds one row per string into menuContent, and show
 * displays the dialog. The Builder owns a single dialog and binding, so every call adds to the
 * same list. The window is made transparent, bottom-aligned and full width in the dialog's
 * constructor.
 */
package com.fenvanex.rainbowcity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.fenvanex.rainbowcity.databinding.CommonBottomListDialogBinding;
import com.fenvanex.rainbowcity.databinding.CommonBottomListDialogItemBinding;

/**
 * 底部菜单：每项一行，点第 i 行关闭并回调 onClick(dialog, i)；“取消”只关闭
 */
public class BottomListDialog extends Dialog {

    private BottomListDialog(Context context, View content) {
        super(context);
        // requestWindowFeature has to come before setContentView, or Android throws an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(content);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        // The transparent background lets the layout's own shape show. MATCH_PARENT width spans
        // the screen and WRAP_CONTENT height fits the rows.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static class Builder {
        private final LayoutInflater inflater;
        private final CommonBottomListDialogBinding binding;
        private final BottomListDialog dialog;

        public Builder(Context context) {
            inflater = LayoutInflater.from(context);
            binding = CommonBottomListDialogBinding.inflate(inflater);
            dialog = new BottomListDialog(context, binding.getRoot());
            binding.menuCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        public Builder addMenuListItem(String[] items, final DialogInterface.OnClickListener listener) {
            for (int i = 0; i < items.length; i++) {
                // which is the index within this call's array, so a second call numbers its rows
                // from 0 again.
                final int which = i;
                // Inflating with attach true adds the row to menuContent at once, so the count
                // checked below already includes it. The first row sees 1 and hides its line; the
                // second sees 2 and shows it.
                CommonBottomListDialogItemBinding item =
                        CommonBottomListDialogItemBinding.inflate(inflater, binding.menuContent, true);
                item.menuButton.setText(items[i]);
                // 分割线只在两行之间
                item.menuLine.setVisibility(binding.menuContent.getChildCount() > 1 ? View.VISIBLE : View.GONE);
                item.menuButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the listener runs. The listener receives
                        // this dialog and the row index.
                        dialog.dismiss();
                        listener.onClick(dialog, which);
                    }
                });
            }
            return this;
        }

        public void show() {
            dialog.show();
        }
    }
}
