/*
 * Reports page appear and disappear for one page object to the default UTAnalytics tracker. It
 * uses the pageName and map that UTTrackerManager fills in before calling apper.
 */
package com.alibaba.wireless.videoclip.magicwand.common.ut;

import com.alibaba.wireless.depdog.Dog;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTTracker;

class PageTracker extends Tracker {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public static PageTracker create() {
        return new PageTracker();
    }

    public void apper(Object targrt) {
        UTTracker tracker = UTAnalytics.getInstance().getDefaultTracker();
        // The name and properties are set for this target before pageAppear is called for the same
        // object.
        tracker.updatePageName(targrt, pageName);
        tracker.updatePageProperties(targrt, map);
        tracker.pageAppear(targrt);
    }

    public void disApper(Object targrt) {
        UTAnalytics.getInstance().getDefaultTracker().pageDisAppear(targrt);
    }
}
