/*
 * Fixes the ActivityTracker page name and spm for the photo import gallery. It shares its page
 * name with ImagePickerPageTracker, and callers outside the package reach it through TRACKER.
 */
package com.taobao.taopai.business.ut;

import com.alibaba.wireless.depdog.Dog;

public class ImageGalleryPageTracker extends ActivityTracker {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public static final ImageGalleryPageTracker TRACKER = new ImageGalleryPageTracker();

    private static final String PAGE_TRANSACTION = "Page_Import_Photo";

    private static final String PAGE_SPM = "a211fk.12593414";

    ImageGalleryPageTracker() {
        super(PAGE_TRANSACTION, PAGE_SPM);
    }
}
