package com.alibaba.wireless.live.unifiedcontainer.dw;

/**
 * One page of a slide container's pager, as its container and controller drive it.
 */
public interface IPageItemFragmentContract<T> {

    /** The container appeared with this page current; first is true on its first appearance. */
    void outerAppear(boolean first);

    /** Whether the page reports its own enter and leave tracking. */
    void setNeedBaseTrack(boolean needBaseTrack);
}
