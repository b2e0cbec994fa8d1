package com.alibaba.wireless;

/**
 * Whether the app's screens that animate use the app's own open and close animations.
 */
public class AppAnimManager {

    private static final AppAnimManager sInstance = new AppAnimManager();

    private volatile boolean mShouldOverrideAnim;

    public static AppAnimManager instance() {
        return sInstance;
    }

    public void setShouldOverrideAnim(boolean shouldOverrideAnim) {
        mShouldOverrideAnim = shouldOverrideAnim;
    }

    public boolean isShouldOverrideAnim() {
        return mShouldOverrideAnim;
    }
}
