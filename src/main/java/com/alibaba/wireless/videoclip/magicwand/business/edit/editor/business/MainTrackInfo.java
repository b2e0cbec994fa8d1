/*
 * Specialises DefaultTrackInfo for the main track, passing the required change listener straight
 * to the parent and reporting type 1.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.editor.business;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.BaseTrackInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.DefaultTrackInfo;

public class MainTrackInfo extends DefaultTrackInfo {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public MainTrackInfo(@NonNull BaseTrackInfo.DataChangeListener dataChangeListener) {
        super(dataChangeListener);
    }

    /**
     * Returns 1, the same value MainClipInfo passes to its parent constructor.
     */
    @Override
    public int getType() {
        return 1;
    }
}
