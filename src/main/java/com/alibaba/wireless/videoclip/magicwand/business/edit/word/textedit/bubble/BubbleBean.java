/*
 * Mutable, serializable state of one bubble, read and written directly through public fields: its
 * clip link, text, content size, type, position, scale, rotation, selection and movement limits.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.textedit.bubble;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.util.Objects;

/*
 *  字幕映射Bean实体bean，用于绘制bubble方案
 */
public class BubbleBean  implements Serializable {

    public String mSavePath;

    public int mId;//bubble id

    public String mClipId; //对应的对象Id
    public String mText; //字幕文字
    public boolean mIsHint; //是否显示hint

    //bubble内容初始区域大小
    public int mContentWidth;
    public int mContentHeight;

    public int mBubbleType = -1;//气泡类型，默认是-1

    public float mLeft = -1; //当前气泡左上角
    public float mTop = -1;

    public float mScaleFactor = 1; //缩放因子
    /**
     * Degrees, used as the pivot rotation in Matrix.postRotate when icon centres are located.
     */
    public float mRotateDegree = 0; //旋转角度

    //当前是否被选中
    public boolean mIsSelected;

    public int mTextSize;


    /*
     * 用于限制视频宽高范围
     */
    public float mMinLeft;
    public float mMaxLeft;

    public float mMinTop;
    public float mMaxTop;

    public float mPosX;
    public float mPosY;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }


    /*
    重写equals和hashCode方法
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BubbleBean that = (BubbleBean) o;
        // Text, clip id, content size, type, text size and mPosX/mPosY are ignored, so two bubbles
        // that differ only in text are equal. Float.compare treats NaN as equal to itself and 0.0
        // as unequal to -0.0.
        return mId == that.mId &&
                mIsHint == that.mIsHint &&
                Float.compare(that.mLeft, mLeft) == 0 &&
                Float.compare(that.mTop, mTop) == 0 &&
                Float.compare(that.mScaleFactor, mScaleFactor) == 0 &&
                Float.compare(that.mRotateDegree, mRotateDegree) == 0 &&
                mIsSelected == that.mIsSelected &&
                Float.compare(that.mMinLeft, mMinLeft) == 0 &&
                Float.compare(that.mMaxLeft, mMaxLeft) == 0 &&
                Float.compare(that.mMinTop, mMinTop) == 0 &&
                Float.compare(that.mMaxTop, mMaxTop) == 0 &&
                Objects.equals(mSavePath, that.mSavePath);
    }

    /**
     * Hashes exactly the fields that equals compares. Because those fields are public and mutable,
     * the hash changes when a bubble moves, scales, rotates or changes selection.
     */
    @Override
    public int hashCode() {
        return Objects.hash(mId, mIsHint, mLeft, mTop, mScaleFactor, mRotateDegree, mIsSelected, mMinLeft, mMaxLeft, mMinTop, mMaxTop, mSavePath);
    }
}
