package com.taobao.taopai.business.image.edit.view;

import android.app.Dialog;
import android.content.Context;

public class ProgressDialog extends Dialog {
    private boolean showing;

    public ProgressDialog(Context context) {
        super(context);
    }

    public void show() {
    }

    public boolean isShowing() {
        return showing;
    }

    public void dismiss() {
    }
}
