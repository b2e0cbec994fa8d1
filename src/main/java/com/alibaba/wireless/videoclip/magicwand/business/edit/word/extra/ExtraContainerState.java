/*
 * Int constants for the extra panel's display state: DISMISS (0, the initial value) means gone,
 * SHOW (1) means in front, and HIDE (2) means opened but behind the keyboard.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.extra;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

//  控制 WordExtraContainer 的显示状态
@IntDef({ExtraContainerState.STATE_SHOW, ExtraContainerState.STATE_HIDE, ExtraContainerState.STATE_DISMISS})
@Retention(RetentionPolicy.SOURCE)
public @interface ExtraContainerState {
    int STATE_SHOW = 1;
    int STATE_HIDE = 2;
    int STATE_DISMISS = 0;
}
