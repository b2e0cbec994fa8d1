package com.alibaba.wireless.voiceofusers.trigger;

/**
 * A way the user asks for feedback (float button, gesture): start begins listening, trigger takes
 * the screenshot and leads on.
 */
public interface ITriggerDetector {

    boolean start();

    void trigger();
}
