/*
 * Holds a promotion's type plus the image and link of its button, with a no-argument and a full
 * constructor.
 */
package com.alibaba.wireless.launcher.biz.promotion;

public class PromotionEvent {

    public static final int TYPE_NONE = 0;

    public static final int TYPE_ROC = 1;

    /**
     * Defaults to TYPE_NONE, so the no-argument constructor gives type 0 with a null image and
     * link.
     */
    private int mType = TYPE_NONE;
    private String mBtnImg;
    private String mBtnLink;

    public PromotionEvent() {

    }

    public PromotionEvent(int type, String btnImg, String btnLink) {
        mType = type;
        mBtnImg = btnImg;
        mBtnLink = btnLink;
    }

    public int getType() {
        return mType;
    }

    public void setType(int mType) {
        this.mType = mType;
    }

    public String getBtnImg() {
        return mBtnImg;
    }

    public void setBtnImg(String mBtnImg) {
        this.mBtnImg = mBtnImg;
    }

    public String getBtnLink() {
        return mBtnLink;
    }

    public void setBtnLink(String mBtnLink) {
        this.mBtnLink = mBtnLink;
    }
}
