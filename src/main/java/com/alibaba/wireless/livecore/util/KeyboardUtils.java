package com.alibaba.wireless.livecore.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard for a view or an activity.
 */
public class KeyboardUtils {

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Activity activity) {
        hideKeyboard(activity, null);
    }

    /**
     * Hides the keyboard of the given view, or of the activity's focused view (or its decor view)
     * when view is null.
     */
    public static void hideKeyboard(Activity activity, View view) {
        if (activity == null) {
            return;
        }
        View target = view;
        if (target == null) {
            target = activity.getCurrentFocus();
        }
        if (target == null && activity.getWindow() != null) {
            target = activity.getWindow().getDecorView();
        }
        hideKeyboard(target);
    }
}
