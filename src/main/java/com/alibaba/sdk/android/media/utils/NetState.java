package com.alibaba.sdk.android.media.utils;

/**
 * Kind of network the device is on, as NetUtils tracks it, with its name for log lines.
 */
public enum NetState {
    NET_NO("none"),
    NET_2G("2g"),
    NET_3G("3g"),
    NET_4G("4g"),
    NET_WIFI("wifi");

    private final String format;

    NetState(String format) {
        this.format = format;
    }

    public String getFormat() {
        return format;
    }
}
