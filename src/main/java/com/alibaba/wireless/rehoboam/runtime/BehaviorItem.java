/*
 * A serializable record that ties a scene name to a trigger and an action, along with a linked
 * scene name and an interval between runs.
 */
package com.alibaba.wireless.rehoboam.runtime;

import java.io.Serializable;

/**
 * openCheckSceneName and timeInterval are public fields; timeInterval has no accessor, so it is
 * read and written directly.
 */
public class BehaviorItem implements Serializable {
    /**
     * 场景名
     */
    private String sceneName;

    /**
     * 触发行为
     */
    private String triggerName;

    /**
     * 动作
     */
    private String actionName;

    /**
     * 关联的场景
     */
    public String openCheckSceneName;

    /**
     * 间隔多久执行一次
     */
    public long timeInterval;

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getTriggerName() {
        return triggerName;
    }

    public void setTriggerName(String triggerName) {
        this.triggerName = triggerName;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    /**
     * No setter exists, so writes go through the public field.
     */
    public String getOpenCheckSceneName() {
        return openCheckSceneName;
    }
}
