package com.alibaba.wireless.mvvm.support.model;

/**
 * Merges a newly loaded page into the data loaded before it.
 */
public interface IDataMerge {

    void mergePage(Object data, Object newData);
}
