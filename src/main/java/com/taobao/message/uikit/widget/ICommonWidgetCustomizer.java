package com.taobao.message.uikit.widget;

import android.app.Activity;
import android.app.Dialog;

/**
 * Makes the common widgets of the message pages in the app's look.
 */
public interface ICommonWidgetCustomizer {

    Dialog createDialog(Activity activity, String title, String message, String okText, String cancelText,
                        boolean cancelable, ICommonDialogCb callback);
}
