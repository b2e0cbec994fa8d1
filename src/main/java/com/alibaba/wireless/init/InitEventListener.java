package com.alibaba.wireless.init;

/**
 * Told when the init flow of an action starts and when it has run.
 */
public interface InitEventListener {

    void onInitStart(String action);

    void onInitFinish(String action);
}
