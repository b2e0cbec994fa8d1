package com.alibaba.wireless.mvvm.model;

/**
 * Load states reported to an {@link IDataLoadCallback}.
 */
public enum DataLoadEvent {
    LOADING,
    SUCCESS,
    NO_DATA,
    NO_NET
}
