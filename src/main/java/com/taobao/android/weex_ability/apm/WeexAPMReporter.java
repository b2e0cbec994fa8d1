package com.taobao.android.weex_ability.apm;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * What the APM adapter keeps for one instance until its page is measured: the first-screen info
 * the engine gave, and the stages, properties and biz data recorded through the pageApm calls.
 */
public class WeexAPMReporter {
    private HashMap<String, String> firstScreenInfo;
    private final Map<String, Long> performanceInfo = new HashMap<>();
    private final Map<String, String> propertyInfo = new HashMap<>();
    private final Map<String, JSONObject> bizInfo = new HashMap<>();

    public HashMap<String, String> getFirstScreenInfo() {
        return firstScreenInfo;
    }

    public void setFirstScreenInfo(HashMap<String, String> firstScreenInfo) {
        this.firstScreenInfo = firstScreenInfo;
    }

    public Map<String, Long> getPerformanceInfo() {
        return performanceInfo;
    }

    public Map<String, String> getPropertyInfo() {
        return propertyInfo;
    }

    public Map<String, JSONObject> getBizInfo() {
        return bizInfo;
    }
}
