package com.alibaba.wireless.behavior.listener;

import java.util.Map;

/**
 * Told when a registered behaviour (scene, trigger, arg1) happens, with the event's params.
 */
public interface TriggerCallback {
    void trigger(String sceneName, String triggerName, Map<String, Object> basicInfo);
}
