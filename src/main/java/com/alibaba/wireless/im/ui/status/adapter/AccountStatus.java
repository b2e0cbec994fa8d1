package com.alibaba.wireless.im.ui.status.adapter;

/**
 * The reception status of an IM account: online, offline, or suspended (hang-up).
 */
public enum AccountStatus {
    ONLINE,
    OFFLINE,
    SUSPEND
}
