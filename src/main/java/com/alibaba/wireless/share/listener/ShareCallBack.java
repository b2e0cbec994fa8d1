package com.alibaba.wireless.share.listener;

/**
 * Result of a share: success with whatever the channel passes along (the first value is the
 * tip type), or failure.
 */
public interface ShareCallBack {
    void onSuccess(Object... extend);

    void onFail();
}
