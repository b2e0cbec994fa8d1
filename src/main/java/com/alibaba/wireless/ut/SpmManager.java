package com.alibaba.wireless.ut;

import com.alibaba.wireless.ut.spm.SpmDataCenter;
import com.alibaba.wireless.ut.util.PageUtil;

/**
 * Sets the spm of pages and views in SpmDataCenter.
 */
public class SpmManager {

    private static final SpmManager sInstance = new SpmManager();

    public static SpmManager getInstance() {
        return sInstance;
    }

    public void addSpmCnt(String pageName, String spm, String type) {
        SpmDataCenter.getInstance().addSpm(pageName, spm, type, "page");
    }

    /** For the page shown now. */
    public void addSpmCnt(String spm, String type) {
        addSpmCnt(PageUtil.getPageName(), spm, type);
    }

    public void addViewSpmCnt(String viewName, String spm, String type) {
        SpmDataCenter.getInstance().addSpm(viewName, spm, type, "view");
    }
}
