package com.alibaba.wireless.divine.support.split;

/**
 * The page the user is on, as the diagnose SDK splits its records by it.
 */
public interface IPageInfo {

    String getActivityName();

    String getFragmentName();

    String getUrl();
}
