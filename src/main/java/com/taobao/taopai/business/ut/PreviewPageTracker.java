/*
 * Fixes the page name and spm for the video preview page; it is used through the shared TRACKER
 * instance and adds no behavior.
 */
package com.taobao.taopai.business.ut;

import com.alibaba.wireless.depdog.Dog;

public class PreviewPageTracker extends ActivityTracker {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public static final PreviewPageTracker TRACKER = new PreviewPageTracker();

    private static final String PAGE = "Page_VideoPreview";

    public PreviewPageTracker() {
        super(PAGE, "a211fk.12474877");
    }
}
