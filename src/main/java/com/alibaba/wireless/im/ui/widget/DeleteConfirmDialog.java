package com.alibaba.wireless.im.ui.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog that asks before friend groups are deleted.
 */
public class DeleteConfirmDialog extends Dialog {

    public DeleteConfirmDialog(Context context) {
        super(context);
    }
}
