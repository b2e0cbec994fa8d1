/*
 * Stateless static helpers for hit-testing a touch against a view and for checking or hiding the
 * soft keyboard.
 */
package com.alibaba.wireless.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /**
     * Compares raw screen coordinates with the view's on-screen bounds; the strict comparisons
     * count a touch exactly on an edge as outside.
     */
    public static boolean isTouchInside(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        boolean isTouchInside = event.getRawX() > x
                && event.getRawX() < x + view.getWidth()
                && event.getRawY() > y
                && event.getRawY() < y + view.getHeight();
        if (isTouchInside) {
            return true;
        }
        return false;
    }

    /**
     * InputMethodManager.isActive() with no argument reports whether any view is active for the
     * input method, which is taken here as the keyboard being shown.
     */
    public static boolean isSoftInPutDisplayed(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            return true;
        }
        return false;
    }

    public static void hideInputKeyboard(Activity activity) {
        InputMethodManager mInputKeyboard = (InputMethodManager) activity.
                getSystemService(
                Context.INPUT_METHOD_SERVICE);

        if (mInputKeyboard == null) {
            return;
        }
        // Hiding needs a window token, so nothing is hidden when no view has focus.
        if (activity.getCurrentFocus() != null) {
            mInputKeyboard.hideSoftInputFromWindow(activity.getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }


}
