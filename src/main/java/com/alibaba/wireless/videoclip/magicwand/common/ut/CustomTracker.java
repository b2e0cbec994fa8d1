/*
 * A Tracker whose hits carry event id 19999. send applies that id through configBuilder, and
 * sendWithEventId replaces it with the caller's id afterwards.
 */
package com.alibaba.wireless.videoclip.magicwand.common.ut;

import com.alibaba.wireless.depdog.Dog;
import com.ut.mini.UTHitBuilders;

class CustomTracker extends Tracker {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public static CustomTracker create() {
        return new CustomTracker();
    }

    @Override
    public UTHitBuilders.UTHitBuilder configBuilder(UTHitBuilders.UTHitBuilder builder) {
        if (builder != null) {
            builder.setProperty("_field_event_id", "19999");
        }
        return builder;
    }
}
