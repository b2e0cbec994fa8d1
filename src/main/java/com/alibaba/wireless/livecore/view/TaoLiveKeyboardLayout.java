package com.alibaba.wireless.livecore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Root layout of the live screen that tells when the soft keyboard shows or hides: the layout
 * shrinking by more than a quarter of its height counts as the keyboard showing, growing back as it
 * hiding.
 */
public class TaoLiveKeyboardLayout extends FrameLayout {

    public interface OnKeyboardChangedListener {
        void onKeyboadChanged(boolean visibility);
    }

    private final List<OnKeyboardChangedListener> mListeners = new ArrayList<>();
    private boolean mKeyboardShown;

    public TaoLiveKeyboardLayout(Context context) {
        super(context);
    }

    public TaoLiveKeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnKeyboardShowListener(OnKeyboardChangedListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldh == 0 || w != oldw) {
            return;
        }
        boolean shown = mKeyboardShown;
        if (oldh - h > oldh / 4) {
            shown = true;
        } else if (h - oldh > h / 4) {
            shown = false;
        }
        if (shown != mKeyboardShown) {
            mKeyboardShown = shown;
            for (OnKeyboardChangedListener listener : new ArrayList<>(mListeners)) {
                listener.onKeyboadChanged(shown);
            }
        }
    }
}
