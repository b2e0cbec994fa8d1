package com.alibaba.wireless.live.unifiedcontainer.protocol;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.live.unifiedcontainer.BaseSlidePageController;

/**
 * What a business (such as tab2) gives the slide container: the screen's settings, the container
 * fragment's controller and arguments, and the pages' arguments.
 */
public interface BusinessSlideProtocol {

    /** The container screen: full screen or not, the link it opens without one, its play state. */
    interface IActivityProtocol {
        boolean getNeedFullScreen();

        String getDefaultUrl();

        /** The screen's video play state ("play" or "pause"). */
        void postStatus(String status);
    }

    /** The container fragment: its pager controller, the link's arguments and its page tag. */
    interface IContainerProtocol {
        BaseSlidePageController<?> getContainerController(Fragment fragment);

        void initArgsProvider(String url);

        String getPageTag();
    }

    /** The pager's pages: the arguments they are loaded with. */
    interface IPageProtocol {
        Object getArgsProvider();
    }
}
