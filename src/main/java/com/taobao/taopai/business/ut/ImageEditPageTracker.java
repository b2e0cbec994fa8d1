/*
 * Fixes the ActivityTracker page name and spm for the album image edit page. The constructor is
 * package-private, so other packages reach this tracker through TRACKER.
 */
package com.taobao.taopai.business.ut;

import com.alibaba.wireless.depdog.Dog;

public class ImageEditPageTracker extends ActivityTracker {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public static final ImageEditPageTracker TRACKER = new ImageEditPageTracker();

    private static final String PAGE_TRANSACTION = "Page_TaoAlbumEdit";

    private static final String PAGE_SPM = "a211fk.13083121";



    ImageEditPageTracker() {
        super(PAGE_TRANSACTION, PAGE_SPM);
    }
}
