package com.alibaba.wireless.schedule.trigger;

import java.util.Map;

/**
 * A behaviour event (9 enter, 10 back, 11 leave, 12 click, 13 expose, 14 custom, 15/16 scroll)
 * with its params, handed to BehaviorManager.runIfMatch.
 */
public class TriggerPoint {
    private final int type;
    private final Map<String, Object> params;

    public TriggerPoint(int type, Map<String, Object> params) {
        this.type = type;
        this.params = params;
    }

    public int getType() {
        return type;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
