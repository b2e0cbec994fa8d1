/*
 * Single hook through which every extra page pushes a style change over a text range.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.extra;

public interface IWordAction {
    void updateTextStyle(int from, int to, Object object, boolean isReset);
}
