package com.alibaba.wireless.ut.extra.webtrace;

/**
 * Marks a web view shown as a pop layer over a page: its H5 tracking calls are reported for its
 * own link, not for the page below.
 */
public interface PopHybrid {
}
