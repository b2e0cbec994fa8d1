package com.alibaba.wireless.nav.util;

/**
 * Split-flow (A/B) links: the link a page is opened with instead for this device's bucket. The
 * app has no split rules, so no link is split.
 */
public class SplitFlowUtil {

    private static final SplitFlowUtil sInstance = new SplitFlowUtil();

    public static SplitFlowUtil getInstance() {
        return sInstance;
    }

    /**
     * @return the link to open instead, or null to keep the link
     */
    public String getSplitURl(String url) {
        return null;
    }
}
