/*
 * A single shared instance hands out the customizer; the default one builds a fresh AlertDialog
 * per call and forwards each button click to the given callback with that dialog.
 */
package com.taobao.message.uikit.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Holds the customizer of the message pages' common widgets. Until the app hands in its own, the
 * host's alert dialog is used: its positive button confirms, its negative one cancels.
 */
public class CommonWidgetManager {

    private static final CommonWidgetManager INSTANCE = new CommonWidgetManager();

    /**
     * Volatile, so a thread reading it sees the last value written.
     */
    private volatile ICommonWidgetCustomizer customizer = new ICommonWidgetCustomizer() {
        @Override
        public Dialog createDialog(Activity activity, String title, String message, String okText, String cancelText,
                                   boolean cancelable, final ICommonDialogCb callback) {
            // The click listeners are made before the dialog exists, so they read it from this
            // array; create fills it before any click can happen.
            final AlertDialog[] holder = new AlertDialog[1];
            holder[0] = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(cancelable)
                    .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The callback gets the built AlertDialog, not the DialogInterface
                            // passed to onClick.
                            callback.onConfirm(holder[0]);
                        }
                    })
                    .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.onCancel(holder[0]);
                        }
                    })
                    .create();
            return holder[0];
        }
    };

    public static CommonWidgetManager getInstance() {
        return INSTANCE;
    }

    public ICommonWidgetCustomizer getCustomizer() {
        return customizer;
    }
}
