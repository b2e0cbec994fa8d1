/*
 * Fluent option holder for a bubble container. Each setter returns the same instance so calls can
 * be chained, and every flag starts out true.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.textedit.bubble;

import com.alibaba.wireless.depdog.Dog;

public class BubbleConfig {

    private boolean mShowCloseBtn = true;
    private boolean mShowEditBtn = true;
    private boolean mShowTranslateBtn = true;
    private boolean mSupportRotate = true;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public BubbleConfig setShowCloseBtn(boolean showCloseBtn) {
        mShowCloseBtn = showCloseBtn;
        return this;
    }

    public BubbleConfig setShowEditBtn(boolean showEditBtn) {
        mShowEditBtn = showEditBtn;
        return this;
    }

    public BubbleConfig setShowTranslateBtn(boolean showTranslateBtn) {
        mShowTranslateBtn = showTranslateBtn;
        return this;
    }

    public boolean isShowCloseBtn() {
        return mShowCloseBtn;
    }

    public boolean isShowEditBtn() {
        return mShowEditBtn;
    }

    public boolean isShowTranslateBtn() {
        return mShowTranslateBtn;
    }

    public boolean isSupportRotate() {
        return mSupportRotate;
    }

    public BubbleConfig setSupportRotate(boolean supportRotate) {
        mSupportRotate = supportRotate;
        return this;
    }

    /**
     * Sets the three button flags to true, which their defaults already are, and leaves rotation
     * support at true, so the result matches a plain new instance.
     */
    public static BubbleConfig createDefaultConfig(){
        return new BubbleConfig()
                .setShowCloseBtn(true)
                .setShowEditBtn(true)
                .setShowTranslateBtn(true);
    }
}
