package com.alibaba.wireless.util;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toasts from any thread: shown on the main thread, with the application context unless a
 * context is given.
 */
public class ToastUtil {

    private static Toast sLastToast;

    /** Binds the main thread handler before the first toast. */
    public static void initToastCompat() {
        Handler_.getInstance();
    }

    public static void showToast(String msg) {
        showToast(msg, false);
    }

    public static void showToast(int resId) {
        showToast(AppUtil.getApplication().getString(resId));
    }

    /**
     * @param longTime LENGTH_LONG instead of LENGTH_SHORT
     */
    public static void showToast(String msg, boolean longTime) {
        show(AppUtil.getApplication(), msg, longTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String msg) {
        show(context, msg);
    }

    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    private static void show(final Context context, final String msg, final int duration) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Runnable showRunnable = new Runnable() {
            @Override
            public void run() {
                // A new toast replaces the one still showing.
                if (sLastToast != null) {
                    sLastToast.cancel();
                }
                sLastToast = Toast.makeText(context.getApplicationContext() == null ? context : context.getApplicationContext(), msg, duration);
                sLastToast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showRunnable.run();
        } else {
            Handler_.getInstance().post(showRunnable);
        }
    }
}
