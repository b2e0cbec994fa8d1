package com.alibaba.wireless.proxy.impl;

/**
 * The messaging module's unread counts, for modules that don't depend on it.
 */
public interface IWXLib {

    int getNoRedPointNum();

    int getRedPointNum();
}
