package com.alibaba.triver.kit.api.event;

/**
 * Where an event's listeners run on the UI thread: at once when already there, or posted (a
 * listener without a mode runs in the background).
 */
public enum ThreadMode {
    UI_THREAD, UI_POSTING
}
