/*
 * Base for white-screen checks: subclasses turn a bitmap into a single-color share between 0 and
 * 1, or UNKNOWN, judged against a threshold that callers may change at any time through the
 * setter.
 */
package com.alibaba.wireless.whitepage.algorithm;

import android.graphics.Bitmap;

/**
 * 白屏监测算法
 */
public abstract class WhiteScreenAlgorithm {
    protected static final String TAG = "WhiteScreenAlgorithm";

    /**
     * Negative, so callers that treat only results above zero as a white screen also read it as
     * "not detected".
     */
    public static final float UNKNOWN = -1.0f;

    /**
     * 默认的白屏像素比例阈值, 0 - 1
     */
    public static final float DEFAULT_WHITE_SCREEN_PIXEL_THRESHOLD = 0.9f;
    protected float mWhiteScreenPixelThreshold = DEFAULT_WHITE_SCREEN_PIXEL_THRESHOLD;

    /**
     * 设置白屏像素比例阈值
     * @param whiteScreenPixelThreshold 阈值，取值范围0-1
     */
    public void setWhiteScreenPixelThreshold(float whiteScreenPixelThreshold) {
        // The value is not range-checked; with 1 or more the default algorithm can never report a
        // white screen, because a share cannot exceed 1.
        mWhiteScreenPixelThreshold = whiteScreenPixelThreshold;
    }

    /**
     * 白屏检测
     * @param originScreenshot 网页截图
     * @return 白屏像素比例，若返回-1则未知，若返回数值大于0则发生白屏
     */
    public abstract float checkWhiteScreen(Bitmap originScreenshot);
}
