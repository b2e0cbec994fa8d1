package com.alibaba.wireless.live.unifiedcontainer;

/**
 * A video item of a slide container's feed.
 */
public interface ISlideVideoInfo {
}
