/*
 * Static helpers that show or hide the soft keyboard through InputMethodManager and guess whether
 * it is on screen. Both close variants hide by window token: one uses the given EditText, the
 * other uses whatever view has focus in the activity. isSoftInputShow only tests focus and whether
 * the input method is active, while isInputMethodShow measures the visible window frame.
 */
package com.alibaba.wireless.videoclip.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.util.ui.DensityUtil;

public class SoftKeyboardUtil {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public static void openKeybord(EditText mEditText, Context mContext) {
        if (mEditText == null || mContext == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current state rather than forcing the keyboard open, so
        // calling it while the keyboard is up hides it; the EditText is only null-checked, not
        // focused.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void closeKeybord(EditText mEditText, Context mContext) {
        if (mEditText == null || mContext == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(mEditText.getWindowToken(),
                0);
    }

    public static void closeKeybord(Activity activity) {
        // Without a focused view there is no window token to hide from, so the call returns early;
        // any exception from the manager is swallowed.
        if (activity == null || activity.getCurrentFocus() == null) {
            return;
        }
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus()
                            .getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception exp) {
        }
    }

    /**
     *
     * 建议使用isInputMethodShow
     */
    @Deprecated
    public static boolean isSoftInputShow(Activity activity) {
        if (activity == null) {
            return false;
        }
        boolean visible = false;
        if (activity.getWindow().peekDecorView() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null && inputMethodManager.isActive()) {
                // Here "visible" means the manager is active and the window has a focused view;
                // the keyboard's height is not measured.
                if (activity.getWindow().getCurrentFocus() != null) {
                    visible = true;
                } else {
                    visible = false;
                }
            } else {
                visible = false;
            }
        }
        return visible;
    }

    public static boolean isInputMethodShow(Activity activity) {
        if (activity == null) {
            return false;
        }
        Rect r = new Rect();
        Window window = activity.getWindow();
        if (window != null) {
            View decorView = activity.getWindow().getDecorView();
            if (decorView != null) {
                decorView.getWindowVisibleDisplayFrame(r);
                // Treats the keyboard as shown when the visible frame is between 20% and 80% of
                // DensityUtil.getScreenHeight(). With 2000px that means 400 < height < 1600, so a
                // frame of 1200 counts as shown and a nearly full 1950 does not.
                return r.height() < DensityUtil
                        .getScreenHeight() * 0.8
                        && r.height() > DensityUtil
                        .getScreenHeight() * 0.2;
            }
        }
        return false;
    }
}
