package com.alibaba.wireless.imvideo.dialog;

import android.app.Dialog;
import android.content.Context;

public class NoticeDialog extends Dialog {
    private String dialogContent;

    public NoticeDialog(Context context) {
        super(context);
    }

    public void setDialogContent(String arg0) {
        this.dialogContent = arg0;
    }

    public void show() {
    }
}
