/*
 * Single callback run when a retry is requested.
 */
package com.alibaba.wireless.videoclip.magicwand.common.feed.model;

public interface IRetryCallBack {

    void onRetryClick();
}
