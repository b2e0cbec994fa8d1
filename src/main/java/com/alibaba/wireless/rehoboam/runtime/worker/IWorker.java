package com.alibaba.wireless.rehoboam.runtime.worker;

import java.util.Map;

/**
 * A running task: it listens for its events and acts when one of them passes its conditions.
 */
public interface IWorker {
    void registerEvent();

    void unregisterEvent();

    void run(String sceneName, String triggerName, Map<String, Object> basicInfo, int runnableId);

    boolean finish();
}
