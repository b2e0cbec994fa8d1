package com.alibaba.wireless.compute.runtime.ui;

/**
 * Told when a UI shown for a URL (bottom bar, poplayer) shows, closes or sends a message.
 */
public interface ShowUICallBack {

    void onShow(ShowUIEvent event);

    void onClose(ShowUIEvent event);

    void onMessage(ShowUIEvent event);
}
