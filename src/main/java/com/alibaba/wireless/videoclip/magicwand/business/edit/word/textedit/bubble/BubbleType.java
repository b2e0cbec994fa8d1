/*
 * Integer kind codes; TYPE_TEXT gets scale limits and the edit icon.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.textedit.bubble;

/**
 * 字幕的类型
 */
public interface BubbleType {
    int TYPE_NONE = -1;
    int TYPE_TEXT = 0;
    int TYPE_IMAGE = 1;
}
