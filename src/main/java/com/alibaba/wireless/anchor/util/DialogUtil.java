/*
 * Wraps showing and dismissing dialogs so that a finishing activity or a throwing window call does
 * not crash the caller. show and showWithState skip a dialog whose context is a finishing Activity
 * and catch exceptions from show(); showWithState also reports whether show() completed. dimiss
 * swallows every failure.
 */
package com.alibaba.wireless.anchor.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public final class DialogUtil {
    private DialogUtil() {

        // hide
    }

    public static void show(Dialog dialog) {
        if (dialog != null) {
            // context 活动已被销毁
            Context context = dialog.getContext();
            // A finishing activity can no longer host a new window, so the dialog is skipped; a
            // context that is not an Activity is shown anyway.
            if (context != null && context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void dimiss(DialogInterface dialog) {
        if (dialog != null) {
            try {
                if (dialog instanceof Dialog) {
                    // A Dialog is dismissed only while it is showing; any other DialogInterface is
                    // dismissed without that check.
                    if (((Dialog) dialog).isShowing()) {
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                }

            } catch (Exception e) {
                // ignore dismiss failures
            }

        }
    }

    public static boolean showWithState(Dialog dialog) {
        boolean isShowing = false;
        if (dialog != null) {
            Context context = dialog.getContext();
            if (context != null && context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isFinishing()) {
                    return isShowing;
                }
            }
            try {
                dialog.show();
                // Set only after show() returns, so false means a null dialog, a finishing
                // activity or a thrown exception.
                isShowing = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isShowing;
    }
}
