package com.alibaba.wireless.divine.model.noop;

import com.alibaba.wireless.divine.model.DModule;
import com.alibaba.wireless.divine.model.DPage;

/**
 * DModule that records nothing: every page is one shared EPage.
 */
public class EModule implements DModule {

    private final DPage mPage = new EPage();

    @Override
    public DPage createPage(String pageName) {
        return mPage;
    }
}
