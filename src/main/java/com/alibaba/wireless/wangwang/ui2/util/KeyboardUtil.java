/*
 * Shows and hides the soft keyboard and answers two questions about it: whether a touch falls
 * inside a view, and whether the keyboard now covers part of the window.
 */
package com.alibaba.wireless.wangwang.ui2.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The soft keyboard of the IM search pages.
 */
public class KeyboardUtil {

    public static void showInputKeyboard(Context context, View input) {
        if (input == null) {
            return;
        }
        // The view takes focus first, because the input method serves the focused view.
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideInputKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view, the decor view's window token is used instead, so the keyboard can
        // still be hidden.
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Whether the touch lies within the view on screen.
     */
    public static boolean isTouchInside(View view, MotionEvent event) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Both sides are in screen coordinates: the view's on-screen position plus its size is
        // tested against the raw touch point.
        Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        return rect.contains((int) event.getRawX(), (int) event.getRawY());
    }

    /**
     * Whether the keyboard takes part of the window: the visible frame is shorter than the root
     * view.
     */
    public static boolean isSoftInPutDisplayed(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // The keyboard counts as shown once the strip below the visible frame is taller than a
        // quarter of the root height. For example, a 2000 px root with the visible bottom at 1200
        // gives 800 > 500, so true; a 100 px bar gives false.
        return root.getHeight() - visible.bottom > root.getHeight() / 4;
    }
}
