/*
 * Gives the tab2 pager one shared page protocol. Its argument source is the shared
 * Tab2SlideArgsProvider, which is the same object the container's link fills.
 */
package com.alibaba.wireless.live.unifiedcontainer.business.tab2;

import com.alibaba.wireless.live.unifiedcontainer.protocol.BusinessSlideProtocol;

/**
 * The tab2 feed's pages: loaded with the arguments of Tab2SlideArgsProvider.
 */
public class Tab2PageProtocol implements BusinessSlideProtocol.IPageProtocol {

    private static final Tab2PageProtocol sProtocol = new Tab2PageProtocol();

    public static Tab2PageProtocol getProtocol() {
        return sProtocol;
    }

    @Override
    public Object getArgsProvider() {
        // The pages read the provider's current fields and get no copy of them.
        return Tab2SlideArgsProvider.getInstance();
    }
}
