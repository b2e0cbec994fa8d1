package com.alibaba.wireless.ut.util;

import com.alibaba.wireless.ut.DataTrack;

public class PageUtil {

    /** Name of the page shown now (the last that entered). */
    public static String getPageName() {
        return DataTrack.getInstance().getCurrentPageName();
    }
}
