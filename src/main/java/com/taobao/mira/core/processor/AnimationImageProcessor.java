package com.taobao.mira.core.processor;

/**
 * Animated image of the room; the engine takes its callbacks when one is started.
 */
public class AnimationImageProcessor {

    public interface IAnimateionImageCallback {
    }
}
