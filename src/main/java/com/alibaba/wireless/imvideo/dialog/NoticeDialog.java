package com.alibaba.wireless.imvideo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * The chat room's notice (the rules of being online), shown as a dialog in the given style.
 */
public class NoticeDialog extends Dialog {
    private final TextView contentView;

    public NoticeDialog(Context context, int themeResId) {
        super(context, themeResId);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        contentView = new TextView(context);
        contentView.setPadding(padding, padding, padding, padding);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
    }

    public void setDialogContent(String content) {
        contentView.setText(content);
    }
}
