package com.alibaba.wireless.live.unifiedcontainer;

/**
 * A slide container's pager controller, told when its container page appears.
 */
public interface IPageController {
    void basePageAppear();
}
