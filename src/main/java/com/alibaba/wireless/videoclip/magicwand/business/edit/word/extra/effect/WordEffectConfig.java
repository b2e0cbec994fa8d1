/*
 * Holds the colors and the apply-all toggle flag for the word effect panel. The defaults give dark
 * panel and item backgrounds with the toggle allowed. Each setter returns the same instance so
 * calls can be chained before the config goes to the presenter, view and adapter.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.extra.effect;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

/**
 * 默认：黑色面板
 */
public class WordEffectConfig {

    /**
     * Read once, when the panel view is constructed; later changes do not repaint an existing
     * panel.
     */
    private int mPanelBgColor = UIConst.color_1F1F1F;
    /**
     * Each cell reads this once at construction, for its rounded background and its empty
     * placeholder.
     */
    private int mItemBgColor = UIConst.color_2D2D2D;
    /**
     * Only permits the toggle; the presenter also needs the callback's isAutoWordTrack to be true
     * before showing it.
     */
    private boolean mIsShowApplyAllBtn = true;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public int getItemBgColor() {
        return mItemBgColor;
    }

    public int getPanelBgColor() {
        return mPanelBgColor;
    }

    public WordEffectConfig setPanelBgColor(int panelBgColor) {
        mPanelBgColor = panelBgColor;
        return this;
    }

    public WordEffectConfig setItemBgColor(int itemBgColor) {
        mItemBgColor = itemBgColor;
        return this;
    }

    public boolean isShowApplyAllBtn() {
        return mIsShowApplyAllBtn;
    }

    public WordEffectConfig setIsShowApplyAllBtn(boolean isShowApplyAllBtn) {
        mIsShowApplyAllBtn = isShowApplyAllBtn;
        return this;
    }

    /**
     * Equivalent to calling the constructor, so every default above applies.
     */
    public static WordEffectConfig createDefaultConfig() {
        return new WordEffectConfig();
    }
}
