/*
 * Shows short toasts. toastShowOnce keeps one shared toast in a static field, so each new text
 * cancels the previous one.
 */
package com.taobao.taopai.business.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private static Toast sOnceToast;

    /** Shows the text in one shared toast, replacing the one still showing. */
    public static void toastShowOnce(Context context, String text) {
        if (sOnceToast != null) {
            sOnceToast.cancel();
        }
        // Built on the application context, so the static field never holds an activity.
        sOnceToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        sOnceToast.show();
    }

    public static void toastShow(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void toastShow(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
