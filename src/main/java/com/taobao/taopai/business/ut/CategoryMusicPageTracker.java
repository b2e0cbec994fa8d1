/*
 * Binds the shared ActivityTracker behaviour to one fixed page name and spm and exposes it through
 * the single TRACKER instance; it adds no logic of its own.
 */
package com.taobao.taopai.business.ut;

import com.alibaba.wireless.depdog.Dog;

public class CategoryMusicPageTracker extends ActivityTracker {
    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public static final CategoryMusicPageTracker TRACKER = new CategoryMusicPageTracker();

    private static final String PAGE_SPM = "a211fk.12543974";

    private static final String PAGE_NAME = "Page_VideoClassMusic";

    public CategoryMusicPageTracker() {
        super(PAGE_NAME, PAGE_SPM);
    }

}
