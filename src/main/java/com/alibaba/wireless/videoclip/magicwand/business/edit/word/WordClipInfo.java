/*
 * Data for one text clip on the timeline: its text, an auto-word flag and its own TransformInfo.
 * It also defines the integer style keys that WordEditorHelper.setWordStyle switches on.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.ITransform;
import com.alibaba.wireless.videoclip.magicwand.business.edit.TransformInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.BaseClip;

public class WordClipInfo extends BaseClip implements ITransform {

    /**
     * Keys are grouped by range: 1..5 are basic text attributes, the 100s are outline, the 200s
     * are shadow, and 800 applies a whole effect preset from a file path. Keys that toggle
     * something expect the Integer 1 for on.
     */
    public static final int WORD_STYLE_TEXT_COLOR = 1;
    public static final int WORD_STYLE_TEXT_BOLD = 2;
    public static final int WORD_STYLE_TEXT_ITALICS = 3;
    public static final int WORD_STYLE_TEXT_UNDERLINE = 4;
    public static final int WORD_STYLE_TEXT_FONT = 5;
    public static final int WORD_STYLE_OUTLINE_ENABLE = 100;
    public static final int WORD_STYLE_OUTLINE_COLOR = 101;
    public static final int WORD_STYLE_OUTLINE_SIZE = 102;
    public static final int WORD_STYLE_SHADOW_ENABLE = 200;
    public static final int WORD_STYLE_SHADOW_COLOR = 201;
    public static final int WORD_STYLE_SHADOW_OFFSETX = 202;
    public static final int WORD_STYLE_SHADOW_OFFSETY = 203;
    public static final int WORD_STYLE_EFFECT = 800;

    /**
     * Created with the object and not reassigned in this class, so getTransformInfo returns the
     * same non-null instance each time and callers change it in place.
     */
    private TransformInfo mTransformInfo = new TransformInfo();

    private String mText;
    private boolean mIsAutoWord;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public WordClipInfo() {
        // Every word clip passes the fixed value 3 to BaseClip.
        super(3);
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    public boolean isAutoWord() {
        return mIsAutoWord;
    }

    public void setAutoWord(boolean autoWord) {
        mIsAutoWord = autoWord;
    }

    @Override
    public TransformInfo getTransformInfo() {
        return mTransformInfo;
    }
}
