package com.alibaba.wireless.rhbinterface.behavior;

import com.alibaba.wireless.behavior.listener.TriggerCallback;

/**
 * 启动后采集管理类接口: the type under which BehaviorManager hands out the behaviour collector.
 */
public interface BehaviorProtocol {

    void registerTrigger(String sceneName, String triggerName, String arg1Name, long timer, TriggerCallback callback);

    void registerTrigger(String sceneName, String triggerName, String arg1Name, TriggerCallback callback);
}
