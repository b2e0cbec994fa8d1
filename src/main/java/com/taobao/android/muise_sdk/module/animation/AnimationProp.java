package com.taobao.android.muise_sdk.module.animation;

import java.io.Serializable;
import java.util.List;

/**
 * One entry of an animation commit: its sub-animations, which play together for duration ms after
 * delay ms, eased by timeFunction.
 */
public class AnimationProp implements Serializable {

    private List<AnimationSubProp> animations;
    private long duration;
    private long delay;
    private String timeFunction;

    public List<AnimationSubProp> getAnimations() {
        return animations;
    }

    public void setAnimations(List<AnimationSubProp> animations) {
        this.animations = animations;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDelay() {
        return delay;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public String getTimeFunction() {
        return timeFunction;
    }

    public void setTimeFunction(String timeFunction) {
        this.timeFunction = timeFunction;
    }
}
