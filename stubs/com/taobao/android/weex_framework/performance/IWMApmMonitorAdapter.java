// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): the performance
// (APM) recorder of one instance, which the host supplies.
package com.taobao.android.weex_framework.performance;

import android.view.View;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public interface IWMApmMonitorAdapter {
    void onStart(String instanceId);

    void onEnd();

    void onEvent(String eventName, Object eventData);

    void onStage(String eventName, long eventData);

    void addProperty(String eventName, Object eventData);

    void onSubProcedureStage(String subProcedureName, String eventName);

    void onSubProcedureEvent(String subProcedureName, String key);

    void setSubProcedureProperties(String subProcedureName, String key, Object value);

    void setSubProcedureStats(String subProcedureName, String key, double value);

    void addStats(String eventName, double eventData);

    void onAppear();

    void onDisappear();

    String parseReportUrl(String reportUrl);

    void addBiz(String eventName, Map<String, Object> eventData);

    String toProcedureString();

    void registerApmCallback(int instanceId, View view, IWeexApmCalculateListener listener);

    void pageApmOnStage(int instance, String key, long value);

    void pageApmAddProperty(int instance, String key, String value);

    void pageApmAddBiz(int instance, String key, JSONObject value);
}
