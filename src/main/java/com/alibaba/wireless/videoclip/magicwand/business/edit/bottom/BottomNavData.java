/*
 * Describes one bottom-bar item: string and drawable resource ids, the action code that the
 * presenter switches on, a flag for whether the action needs a selected clip, and an enabled flag
 * that starts as true.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.bottom;

import com.alibaba.wireless.depdog.Dog;

public class BottomNavData {

    public int textResId;
    public int iconResId;
    public int actionType;
    public boolean isNeedSelectClip;
    public boolean isEnable = true;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public BottomNavData(int textResId, int iconResId, int actionType, boolean isNeedSelectClip) {
        this.textResId = textResId;
        this.iconResId = iconResId;
        this.actionType = actionType;
        this.isNeedSelectClip = isNeedSelectClip;
    }
}
