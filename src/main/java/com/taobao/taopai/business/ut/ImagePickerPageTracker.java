/*
 * Page tracker for Page_Import_Photo built with an empty spm, so the spm-cnt and spm-url values it
 * reports are empty strings.
 */
package com.taobao.taopai.business.ut;

import com.alibaba.wireless.depdog.Dog;

public class ImagePickerPageTracker extends ActivityTracker {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public static final ImagePickerPageTracker TRACKER = new ImagePickerPageTracker();

    private static final String PAGE_NAME = "Page_Import_Photo";

    ImagePickerPageTracker() {
        super(PAGE_NAME, "");
    }

}
