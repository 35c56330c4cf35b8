package com.fenvanex.rainbowcity.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.fenvanex.rainbowcity.base.BaseApplition;

public class ClipboardUtils {

    /**
     * Puts text on the system clipboard as plain text.
     */
    public static void copy(String text) {
        ClipboardManager cm = (ClipboardManager) BaseApplition.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
