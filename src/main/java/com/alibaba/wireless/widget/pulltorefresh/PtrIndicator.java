package com.alibaba.wireless.widget.pulltorefresh;

/**
 * How far the content is pulled down, in pixels.
 */
public class PtrIndicator {

    private int mCurrentPos;

    public int getCurrentPosY() {
        return mCurrentPos;
    }

    void setCurrentPos(int currentPos) {
        mCurrentPos = currentPos;
    }
}
