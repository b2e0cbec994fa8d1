package com.alibaba.wireless.ut;

import com.alibaba.wireless.ut.spm.SpmDataCenter;
import com.alibaba.wireless.ut.util.PageUtil;

/**
 * Sets the spm of pages and views in SpmDataCenter.
 */
public class SpmManager {

    /** Name the spm-pre is kept under in SpmDataCenter. */
    public static final String SPM_PRE = "spm-pre";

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

    /**
     * The spm of the link the next page is opened from (its spm-pre).
     */
    public void setSpm_pre(String spm, String type) {
        SpmDataCenter.getInstance().addSpm(SPM_PRE, spm, type, "pre");
    }

    public void addViewSpmCnt(String viewName, String spm, String type) {
        SpmDataCenter.getInstance().addSpm(viewName, spm, type, "view");
    }
}
