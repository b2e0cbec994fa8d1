package com.alibaba.sdk.android.media.utils;

/**
 * Kind of network the device is on, as NetUtils tracks it.
 */
public enum NetState {
    NET_NO,
    NET_2G,
    NET_3G,
    NET_4G,
    NET_WIFI
}
