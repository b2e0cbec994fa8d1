package com.taobao.taopai.business.util;

import android.view.View;
import android.view.WindowInsets;

import com.taobao.taopai.business.common.model.TaopaiParams;

public class KitKatCompat {
    /** The degraded recorder has no music or paster engine: their entries are switched off. */
    public static void downgrading(TaopaiParams params) {
        params.recordMusicOff = true;
        params.pasterEntryOff = true;
    }

    /** Hands the view's window insets to the listener, wrapped; the listener's answer is applied. */
    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener((v, insets) ->
                listener.onApplyWindowInsets(v, new WindowInsetsWrapper(insets)).getWrapper());
    }

    /** Listener of {@link #setOnApplyWindowInsetsListener}. */
    public interface OnApplyWindowInsetsListener {
        WindowInsetsWrapper onApplyWindowInsets(View v, WindowInsetsWrapper insets);
    }

    /** The platform insets handed to the listener. */
    public static final class WindowInsetsWrapper {
        private final WindowInsets insets;

        public WindowInsetsWrapper(WindowInsets insets) {
            this.insets = insets;
        }

        public WindowInsets getWrapper() {
            return insets;
        }
    }
}
