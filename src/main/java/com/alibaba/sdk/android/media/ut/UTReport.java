package com.alibaba.sdk.android.media.ut;

/**
 * Sends one record of the media SDK's statistics.
 */
interface UTReport {
    void report(UTData data);
}
