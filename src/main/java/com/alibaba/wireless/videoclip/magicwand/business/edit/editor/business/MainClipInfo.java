/*
 * Marks a clip for the main track by fixing the DefaultClipInfo constructor argument to 1, the
 * same value MainTrackInfo.getType returns.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.editor.business;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.DefaultClipInfo;

public class MainClipInfo extends DefaultClipInfo {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public MainClipInfo() {
        super(1);
    }
}
