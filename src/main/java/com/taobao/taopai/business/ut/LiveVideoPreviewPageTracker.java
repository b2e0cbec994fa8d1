/*
 * Fixes the ActivityTracker page name and spm for the live video preview page. Its public
 * constructor allows extra instances, though the shared TRACKER carries the same values.
 */
package com.taobao.taopai.business.ut;

import com.alibaba.wireless.depdog.Dog;

public class LiveVideoPreviewPageTracker extends ActivityTracker {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public static final LiveVideoPreviewPageTracker TRACKER = new LiveVideoPreviewPageTracker();

    private static final String PAGE_TRANSACTION = "Page_LiveVideoPreview";

    private static final String PAGE_SPM_CNT = "a211fk.b7328654";



    public LiveVideoPreviewPageTracker() {
        super(PAGE_TRANSACTION, PAGE_SPM_CNT);
    }
}
