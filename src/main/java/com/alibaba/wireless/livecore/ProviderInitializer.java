package com.alibaba.wireless.livecore;

/**
 * Registers a room's data providers and the factories of its frames.
 */
public interface ProviderInitializer {

    void initDateProvider();

    void initFrameProvider();
}
