/*
 * Sends control exposure and click hits. Each method builds the shared hit from Tracker with spmC
 * appended, stamps its own event id (2201 for exposure, 2101 for click) and sends it through the
 * default UTAnalytics tracker.
 */
package com.alibaba.wireless.videoclip.magicwand.common.ut;

import com.alibaba.wireless.depdog.Dog;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;

class ControlTracker extends Tracker {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public static ControlTracker create() {
        return new ControlTracker();
    }

    public void sendExposure() {
        UTHitBuilders.UTHitBuilder builder = getBuilder(true);
        // This replaces the id that getBuilder wrote from the eventId field, and configBuilder is
        // not called on this path.
        builder.setProperty("_field_event_id", "2201");
        UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
    }

    public void sendClick() {
        UTHitBuilders.UTHitBuilder builder = getBuilder(true);
        builder.setProperty("_field_event_id", "2101");
        UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
    }
}
