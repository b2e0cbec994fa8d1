package com.alibaba.wireless.init;

/**
 * State of an init job or of an init flow for one action.
 */
public enum InitStatus {
    NONE,
    UNSTART,
    INITING,
    INITED
}
