package com.alibaba.wireless.weex.utils;

/**
 * Told the offset of a sticking component while the page computes it, and when it is done.
 */
public interface StickOffsetListener {

    void onComputeStickyOffset(int curOffset, int desOffset);

    void onComputeStickyOffsetEnd();
}
