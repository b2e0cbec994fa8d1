/*
 * Detects the soft keyboard opening and closing by checking the window's visible frame on every
 * global layout pass, and reports each change to one listener. The inner listener first records a
 * baseline frame, taken when the visible height is within 10% of the screen height. It then treats
 * the height lost below that baseline as the keyboard height. A change is reported only when this
 * height differs from the last one. A height above a fifth of the baseline counts as the keyboard
 * being open, and that height is saved to preferences so getKeyBoardHeight can return it before
 * the keyboard is shown again.
 */
package com.alibaba.wireless.videoclip.magicwand.common.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.util.sp.PreferencesUtils;
import com.alibaba.wireless.videoclip.util.ui.DensityUtil;

/**
 * 用于判断键盘弹出/收起事件
 */
public class KeyBoardLayout extends FrameLayout {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    private static final String TAG = "KeyboardLayout";

    private KeyboardLayoutListener mListener;
    /**
     * -1 until the first measurement after a baseline exists, so the first measured height
     * normally differs from it and is reported.
     */
    private int mKeyBoardHeight = -1;
    private boolean mIsKeyboardActive = false;

    private static final String SP_KEY_KEYBOARD_HEIGHT = "keyboard_height";
    /**
     * Computed once, when the class loads, from the screen height at that time.
     */
    private static final int DEFAULT_KEYBOARD_HEIGHT = DensityUtil.getScreenHeight() / 4;

    public KeyBoardLayout(Context context) {
        this(context, null);
    }

    public KeyBoardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyBoardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardOnGlobalChangeListener());
    }

    public void setKeyboardListener(KeyboardLayoutListener listener) {
        mListener = listener;
    }

    public boolean isKeyboardShow() {
        return mIsKeyboardActive;
    }

    /**
     * Returns the saved height, but never less than a quarter of the screen height. With nothing
     * saved, the -1 default loses to that floor; for example, a 2400px screen gives 600px.
     */
    public static int getKeyBoardHeight(Context context) {
        int keyBoardHeight = PreferencesUtils.getInt(context, SP_KEY_KEYBOARD_HEIGHT, -1);
        return Math.max(DEFAULT_KEYBOARD_HEIGHT, keyBoardHeight);
    }

    public interface KeyboardLayoutListener {
        void onKeyboardStateChanged(boolean isActive, int keyboardHeight);
    }

    private class KeyboardOnGlobalChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private int mFullContentHeight = -1;
        private Rect mRect = new Rect();
        private int mFullContentTop = 0;

        @Override
        public void onGlobalLayout() {
            getWindowVisibleDisplayFrame(mRect);
            // The baseline is taken once, from the first frame whose height is within 10% of the
            // screen height, so it is captured while the keyboard is down. Until then, every pass
            // returns early.
            if (mFullContentHeight < 0 && Math.abs(DensityUtil.getScreenHeight() - mRect.height()) < DensityUtil.getScreenHeight() * 0.1) {
                mFullContentHeight = mRect.height();
                mFullContentTop = mRect.top;
            }
            if (mFullContentHeight < 0) {
                return;
            }

            int currentKeyboardHeight = getKeyBoardHeight();
            if (mKeyBoardHeight == currentKeyboardHeight) {
                return;
            }
            mKeyBoardHeight = currentKeyboardHeight;

            // Math.abs also lets a negative height count. For example, a 2200px baseline gives a
            // 440px threshold, and smaller drops count as closed.
            boolean isActive = Math.abs(currentKeyboardHeight) > (mFullContentHeight / 5);
            if (isActive) {
                saveKeyBoardHeightIfNeed();
            }
            mIsKeyboardActive = isActive;
            if (mIsKeyboardActive) {
                Log.d(TAG, "keyboard active, full content height " + mFullContentHeight + " rect height " + mRect.height() + " keyboard height " + mKeyBoardHeight);
            }
            if (mListener != null) {
                mListener.onKeyboardStateChanged(mIsKeyboardActive, mKeyBoardHeight);
            }
        }

        private int getKeyBoardHeight() {
            // y is how far the frame's top has moved from the baseline top. The keyboard height is
            // what remains of the baseline after that offset and the visible height; for example,
            // a 2200 baseline with the same top and 1400 visible gives 800.
            int y = mRect.top - mFullContentTop;
            return mFullContentHeight - y - mRect.height();
        }

        private void saveKeyBoardHeightIfNeed() {
            // Reads before writing, so preferences are written only when the height has actually
            // changed.
            int height = PreferencesUtils.getInt(getContext(), SP_KEY_KEYBOARD_HEIGHT, -1);
            if (mKeyBoardHeight != height) {
                PreferencesUtils.putInt(getContext(), SP_KEY_KEYBOARD_HEIGHT, mKeyBoardHeight);
            }
        }
    }
}
