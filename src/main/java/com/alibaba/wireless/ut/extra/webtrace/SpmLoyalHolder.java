package com.alibaba.wireless.ut.extra.webtrace;

/**
 * Marks a page that keeps its own spm: the H5 page views of its web content leave it unchanged.
 */
public interface SpmLoyalHolder {
}
