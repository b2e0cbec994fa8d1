package com.alibaba.wireless.live.unifiedcontainer.business.tab2;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.live.unifiedcontainer.BaseSlidePageController;
import com.alibaba.wireless.live.unifiedcontainer.protocol.BusinessSlideProtocol;

/**
 * The tab2 video feed's container: its pager controller is Tab2SlidePageController, its link's
 * arguments go to Tab2SlideArgsProvider.
 */
public class Tab2ContainerProtocol implements BusinessSlideProtocol.IContainerProtocol {

    /** The page tag: the container's page is "Page_tab2". */
    static final String PAGE_TAG = "tab2";

    private static final Tab2ContainerProtocol sProtocol = new Tab2ContainerProtocol();

    public static Tab2ContainerProtocol getProtocol() {
        return sProtocol;
    }

    @Override
    public BaseSlidePageController<?> getContainerController(Fragment fragment) {
        return new Tab2SlidePageController(fragment);
    }

    @Override
    public void initArgsProvider(String url) {
        Tab2SlideArgsProvider.getInstance().initParams(url);
    }

    @Override
    public String getPageTag() {
        return PAGE_TAG;
    }
}
