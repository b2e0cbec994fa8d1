package com.alibaba.wireless.divine.support.split;

/**
 * Holds where the diagnose SDK asks for the current page (set by InitDiagnoseTask).
 */
public class SplitManager {

    private static final SplitManager sInstance = new SplitManager();

    private volatile IPageInfo mPageInfo;

    public static SplitManager getInstance() {
        return sInstance;
    }

    public void setPageInfo(IPageInfo pageInfo) {
        mPageInfo = pageInfo;
    }
}
