// Stand-in for the APM SDK (com.taobao.monitor.performance): the recorder of one page's
// performance procedure (start/stop, stages, events, properties, statistics, biz data).
package com.taobao.monitor.performance;

import java.util.Map;

public interface IWXApmAdapter {
    void onStart(String name);

    void onStart();

    void onStop();

    void onEnd();

    void onEvent(String name, Object data);

    void onStage(String name, long timestamp);

    void addProperty(String key, Object value);

    void addStatistic(String key, double value);

    void addBiz(String key, Map<String, Object> data);

    String toProcedureString();
}
