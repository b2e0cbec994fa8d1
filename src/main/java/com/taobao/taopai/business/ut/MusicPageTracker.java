/*
 * Fixes the page name and spm for the video music page; all behavior comes from ActivityTracker
 * through the shared TRACKER.
 */
package com.taobao.taopai.business.ut;

import com.alibaba.wireless.depdog.Dog;

public class MusicPageTracker extends ActivityTracker {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public static final MusicPageTracker TRACKER = new MusicPageTracker();

    private static final String PAGE_NAME = "Page_VideoMusic";

    public MusicPageTracker() {
        super(PAGE_NAME, "a211fk.10471557");
    }

}
