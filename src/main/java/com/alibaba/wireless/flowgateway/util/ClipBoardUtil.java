/*
 * Reads and writes the primary clip through the application's clipboard service; a read gives the
 * text of the first item only, and "" whenever there is no manager, no clip or no text.
 */
package com.alibaba.wireless.flowgateway.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.alibaba.wireless.util.AppUtil;

/**
 * Plain text of the system clipboard.
 */
public class ClipBoardUtil {

    public static String getClipString() {
        ClipboardManager manager = manager();
        if (manager == null || !manager.hasPrimaryClip()) {
            return "";
        }
        ClipData clip = manager.getPrimaryClip();
        // An item holding only a URI or an intent has null text, so it yields "" as well.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }

    public static void setClipString(String text) {
        ClipboardManager manager = manager();
        if (manager != null) {
            // Replaces the whole clip with one plain-text item that has an empty label.
            manager.setPrimaryClip(ClipData.newPlainText("", text));
        }
    }

    private static ClipboardManager manager() {
        return (ClipboardManager) AppUtil.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
