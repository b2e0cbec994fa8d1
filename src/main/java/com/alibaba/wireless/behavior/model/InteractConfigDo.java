package com.alibaba.wireless.behavior.model;

import com.alibaba.wireless.behavior.listener.TriggerCallback;

/**
 * One trigger registration of BehaviorManager: the behaviour it waits for, the delay in seconds
 * and the callback.
 */
public class InteractConfigDo {
    public String sceneName;
    public String triggerName;
    public String actionName;
    public long timer;
    public TriggerCallback triggerCallback;

    public InteractConfigDo() {
    }

    public InteractConfigDo(String sceneName, String triggerName, String actionName, long timer, TriggerCallback triggerCallback) {
        this.sceneName = sceneName;
        this.triggerName = triggerName;
        this.actionName = actionName;
        this.timer = timer;
        this.triggerCallback = triggerCallback;
    }
}
