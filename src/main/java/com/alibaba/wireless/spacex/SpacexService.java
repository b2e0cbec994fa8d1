/*
 * Config is looked up either by business group alone, returned as a JSONObject, or by group and
 * data key, returned as JSON. Overloads of both lookups also take a default value.
 */
package com.alibaba.wireless.spacex;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Remote config by business group and data key, with listeners for changes.
 */
public interface SpacexService {
    void init();

    void registBizGroupListener(String bizGroupName, String dataKey, SpacexBizGroupListener listener);

    /**
     * Takes no listener argument, so a registration is identified by its group and data key only.
     */
    void unRegistBizGroupListener(String bizGroupName, String dataKey);

    JSONObject getDataByBiz(String bizGroupName);

    JSONObject getDataByBiz(String bizGroupName, JSONObject defaultValue);

    JSON getData(String bizGroupName, String dataKey);

    JSON getData(String bizGroupName, String dataKey, JSON defaultValue);

    void setConfig(String groupConfig, String data);
}
