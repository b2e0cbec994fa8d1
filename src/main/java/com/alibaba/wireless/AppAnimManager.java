package com.alibaba.wireless;

/**
 * Whether the app's screens replace the system's activity transition animations with their own.
 */
public class AppAnimManager {

    private static final AppAnimManager sInstance = new AppAnimManager();

    private boolean shouldOverrideAnim;

    public static AppAnimManager instance() {
        return sInstance;
    }

    public void setShouldOverrideAnim(boolean shouldOverrideAnim) {
        this.shouldOverrideAnim = shouldOverrideAnim;
    }

    public boolean isShouldOverrideAnim() {
        return shouldOverrideAnim;
    }
}
