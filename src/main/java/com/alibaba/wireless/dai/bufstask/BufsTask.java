package com.alibaba.wireless.dai.bufstask;

/**
 * Stand-in for the on-device behaviour-feature (BUFS) compute tasks, whose engine is a native
 * library the app does not carry here: no task has generated features, so every lookup answers
 * null (no features).
 */
public class BufsTask {

    public static String getFeatureGenerated(String taskName, String biz, String params) {
        return null;
    }
}
