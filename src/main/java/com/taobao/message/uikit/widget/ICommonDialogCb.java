package com.taobao.message.uikit.widget;

import android.app.Dialog;

/**
 * The two buttons of a common dialog.
 */
public interface ICommonDialogCb {

    void onConfirm(Dialog dialog);

    void onCancel(Dialog dialog);
}
