package com.alibaba.wireless.live.business.player.gift;

/**
 * Told when a gift notice has gone.
 */
public interface IGiftNotifyCallback {

    void onNotifyDismissCallback();
}
