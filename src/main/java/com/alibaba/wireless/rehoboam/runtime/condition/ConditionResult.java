package com.alibaba.wireless.rehoboam.runtime.condition;

import java.util.Map;

/**
 * Whether a task's decisions passed for one trigger, and the params they were made with.
 */
public class ConditionResult {
    public boolean result;
    public Map<String, Object> params;
}
