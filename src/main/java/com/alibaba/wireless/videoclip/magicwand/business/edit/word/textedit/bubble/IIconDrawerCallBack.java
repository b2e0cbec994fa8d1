/*
 * Single click hook, which BubbleDrawer maps to close or edit.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.textedit.bubble;

public interface IIconDrawerCallBack {

    void onIconClick();
}
