package com.alibaba.wireless.image.fresco.view;

/**
 * One diagnose path as the image views see it: its phases, its data and its end.
 */
public interface DPathBrige {

    void startPhase(String phase);

    void d(String key, String value);

    void finish(boolean isSuccess);

    void cancel();
}
