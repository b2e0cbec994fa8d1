package com.alibaba.wireless.feature;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.wireless.schedule.trigger.TriggerPoint;

/**
 * Collects features from behaviour events and hands them out.
 */
public interface BaseFeatureCenter {
    void featureInput(TriggerPoint triggerPoint);

    JSONArray featureOutput();
}
