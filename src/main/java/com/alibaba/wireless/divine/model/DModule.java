package com.alibaba.wireless.divine.model;

/**
 * A diagnosed module; its pages record the diagnose paths.
 */
public interface DModule {

    DPage createPage(String pageName);
}
