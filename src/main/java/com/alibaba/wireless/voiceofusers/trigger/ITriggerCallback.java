package com.alibaba.wireless.voiceofusers.trigger;

/**
 * Told when a detector sees the user ask for feedback.
 */
public interface ITriggerCallback {

    void onFeedbackStart(ITriggerDetector detector);
}
