package com.taobao.mira.core.adapter.util;

/**
 * Gives the server's clock, so that audio and video data are stamped in server time.
 */
public interface ITimestampSynchronizer {
    long getServerTime();
}
