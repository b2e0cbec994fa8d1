package com.taobao.android.autosize;

/**
 * What changed in a window: the reason and the window's new size in pixels.
 */
public class WindowChangedConfig {

    /** The window's width or height changed (rotation, split screen, a folding screen). */
    public static final int REASON_SIZE_CHANGED = 1;

    public final int changeReason;
    public final int width;
    public final int height;

    public WindowChangedConfig(int changeReason, int width, int height) {
        this.changeReason = changeReason;
        this.width = width;
        this.height = height;
    }
}
