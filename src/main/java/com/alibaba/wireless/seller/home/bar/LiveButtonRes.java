/*
 * A button resource whose target page URL is chosen by a single global flag.
 */
package com.alibaba.wireless.seller.home.bar;

public class LiveButtonRes extends ButtonRes {

    /**
     * Static and mutable, so changing it switches the URL returned by every instance at once.
     */
    public static boolean isLiveAssistant = false;

    @Override
    public String getPageUrl() {
        if (!isLiveAssistant) {
            return "http://newLivePublish.m.marketplace.example/newLivePublish.htm";
        } else {
            return "http://liveassistworkbench.m.marketplace.example/liveassistworkbench.htm";
        }
    }
}
