/*
 * Holds the player surface size and which control parts to show. The surface fits inside a maximum
 * box. The first constructor derives both the box and the current size from a height and a ratio.
 * The other two set only the box and leave the current size at zero until handleRatio or the
 * setters fill it. handleRatio later refits the current size into the box whenever the ratio
 * changes, and the is…Adapt methods report which side of the box it touches.
 */
package com.alibaba.wireless.videoclip.magicwand.common.view.marvelplayer;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.util.ui.DensityUtil;
import com.alibaba.wireless.videoclip.util.ui.DisplayUtil;

public class MarvelPlayerConfig {
    private int mSurfaceWidth;
    private int mSurfaceHeight;
    private final int mMaxSurfaceWidth;
    private final int mMaxSurfaceHeight;
    private boolean mIsShowUndoRedoButton = true;
    private boolean mIsShowFullScreenButton = true;
    private boolean mIsShowSeekBar = true;
    private boolean mIsShowBubbleView = false;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Width is taken as height times the ratio, capped by the screen width, and the result also
     * becomes the maximum box. Example with a 1080 px screen: height 1000 and ratio 1.5 give 1500,
     * which is too wide, so the size becomes 1080 x 720. Height 600 and ratio 0.5 give 300 x 600.
     */
    public MarvelPlayerConfig(int height, float heightDivideWidthRatio) {
        if (height * heightDivideWidthRatio > DisplayUtil.getScreenWidth()) {
            this.mMaxSurfaceWidth = this.mSurfaceWidth = DisplayUtil.getScreenWidth();
            this.mSurfaceHeight = (int) (this.mSurfaceWidth / heightDivideWidthRatio);
            this.mMaxSurfaceHeight = this.mSurfaceHeight;
        } else {
            this.mSurfaceHeight = height;
            this.mMaxSurfaceHeight = height;
            this.mMaxSurfaceWidth = this.mSurfaceWidth = (int) (this.mSurfaceHeight * heightDivideWidthRatio);
        }
    }

    /**
     * The current size stays 0 x 0 here until setSurfaceWidth/Height or handleRatio is called.
     */
    public MarvelPlayerConfig(int sureWidth, int sureHeight) {
        this.mMaxSurfaceWidth = sureWidth;
        this.mMaxSurfaceHeight = sureHeight;
    }

    public MarvelPlayerConfig(int height) {
        this.mMaxSurfaceWidth = DisplayUtil.getScreenWidth();
        this.mMaxSurfaceHeight = height;
    }

    public MarvelPlayerConfig setSurfaceWidth(int width) {
        this.mSurfaceWidth = width;
        return this;
    }

    public MarvelPlayerConfig setSurfaceHeight(int height) {
        this.mSurfaceHeight = height;
        return this;
    }

    public MarvelPlayerConfig setShowUndoRedo(boolean show) {
        this.mIsShowUndoRedoButton = show;
        return this;
    }

    public MarvelPlayerConfig setShowFullScreenButton(boolean show) {
        this.mIsShowFullScreenButton = show;
        return this;
    }

    public MarvelPlayerConfig setShowSeekBar(boolean show) {
        this.mIsShowSeekBar = show;
        return this;
    }

    public MarvelPlayerConfig setShowBubbleView(boolean show) {
        this.mIsShowBubbleView = show;
        return this;
    }

    public int getSurfaceHolderHeight() {
        return mMaxSurfaceHeight;
    }

    public int getSurfaceHeight() {
        return this.mSurfaceHeight;
    }

    public int getSurfaceWidth() {
        return this.mSurfaceWidth;
    }

    public boolean isShowUndoRedo() {
        return this.mIsShowUndoRedoButton;
    }

    public boolean isShowFullScreenButton() {
        return this.mIsShowFullScreenButton;
    }

    public boolean isShowSeekBar() {
        return this.mIsShowSeekBar;
    }

    public boolean isShowBubbleView() {
        return mIsShowBubbleView;
    }

    /**
     * Fills the box's height first and falls back to its width. With a 1080 x 600 box, ratio 1.0
     * gives 600 x 600, while ratio 2.0 gives 1200, which is over 1080, so the size becomes 1080 x
     * 540. A ratio of zero gives width 0 at full height, and the int casts truncate fractions.
     */
    public void handleRatio(float heightDivideWidth) {
        int cH = mMaxSurfaceHeight;
        int vW = (int) (cH * heightDivideWidth);
        if (vW <= mMaxSurfaceWidth) {
            mSurfaceWidth = vW;
            mSurfaceHeight = mMaxSurfaceHeight;
        } else {
            mSurfaceWidth = mMaxSurfaceWidth;
            mSurfaceHeight = (int) (mSurfaceWidth / heightDivideWidth);
        }
    }

    /**
     * True when the current height equals the maximum, which handleRatio produces whenever the
     * fitted width did not exceed the box.
     */
    public boolean isHeightAdapt() {
        return mSurfaceHeight == mMaxSurfaceHeight;
    }

    public boolean isWidthAdapt() {
        return mSurfaceWidth == mMaxSurfaceWidth;
    }

    /**
     * Screen height less 350 dp, never more than the screen width, so the player box is at most as
     * tall as the screen is wide.
     */
    public static int buildDefaultHeight() {
        final int defaultHeight = UIConst.SCREEN_HEIGHT - DensityUtil.dip2px(AppUtil.getApplication(), 350.0F);
        return defaultHeight > UIConst.SCREEN_WIDTH ? UIConst.SCREEN_WIDTH : defaultHeight;
    }
}
