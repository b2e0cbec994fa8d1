/*
 * Fixes the page name and spm for the gallery image preview screen; it adds no behavior and is
 * used through the shared TRACKER instance.
 */
package com.taobao.taopai.business.ut;

import com.alibaba.wireless.depdog.Dog;

public class ImagePreviewPageTracker extends ActivityTracker {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public static final ImagePreviewPageTracker TRACKER = new ImagePreviewPageTracker();

    private static final String PAGE_TRANSACTION = "Page_GalleryImagePreview";

    private static final String PAGE_SPM = "a211fk.b6705862";

    ImagePreviewPageTracker() {
        super(PAGE_TRANSACTION, PAGE_SPM);
    }
}
