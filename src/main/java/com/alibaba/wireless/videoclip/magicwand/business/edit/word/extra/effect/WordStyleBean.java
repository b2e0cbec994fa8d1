/*
 * Data holder for a text style parsed with fastjson: each field maps to a capitalised JSON key.
 * @Keep stops shrinking from removing or renaming the fields that reflection fills.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.extra.effect;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.wireless.depdog.Dog;

@Keep
public class WordStyleBean {

    /**
     * Underline, Bold, Italics and the Enable flags are stored as ints rather than booleans.
     */
    @JSONField(name = "Underline")
    public int mUnderline;

    @JSONField(name = "ShadowOffsetY")
    public float mShadowOffsetY;

    /**
     * A long lets a color above Integer.MAX_VALUE, such as an opaque ARGB written as an unsigned
     * number, parse without overflow.
     */
    @JSONField(name = "TextColor")
    public long mTextColor;

    @JSONField(name = "Bold")
    public int mBold;

    @JSONField(name = "OutlineEnable")
    public int mOutlineEnable;

    @JSONField(name = "ShadowEnable")
    public int mShadowEnable;

    @JSONField(name = "ShadowColor")
    public long mShadowColor;

    @JSONField(name = "ShadowOffsetX")
    public float mShadowOffsetX;

    @JSONField(name = "Italics")
    public int mItalics;

    @JSONField(name = "OutlineColor")
    public long mOutlineColor;

    @JSONField(name = "OutlineSize")
    public float mOutlineSize;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }
}
