// Stand-in for the APM SDK (com.taobao.monitor.performance): makes a procedure recorder per page.
// The recorder keeps what it is given and hands it out as JSON; nothing is uploaded.
package com.taobao.monitor.performance;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class APMAdapterFactoryProxy {
    private static final APMAdapterFactoryProxy sInstance = new APMAdapterFactoryProxy();

    public static APMAdapterFactoryProxy instance() {
        return sInstance;
    }

    public IWXApmAdapter createApmAdapter() {
        return new Procedure();
    }

    private static class Procedure implements IWXApmAdapter {
        private final JSONObject value = new JSONObject();
        private final JSONObject stages = new JSONObject();
        private final JSONObject events = new JSONObject();
        private final JSONObject properties = new JSONObject();
        private final JSONObject stats = new JSONObject();
        private final JSONObject biz = new JSONObject();

        Procedure() {
            value.put("stages", stages);
            value.put("events", events);
            value.put("properties", properties);
            value.put("stats", stats);
            value.put("biz", biz);
        }

        @Override
        public synchronized void onStart(String name) {
            value.put("name", name);
            onStart();
        }

        @Override
        public synchronized void onStart() {
            stages.put("start", System.currentTimeMillis());
        }

        @Override
        public synchronized void onStop() {
            stages.put("stop", System.currentTimeMillis());
        }

        @Override
        public synchronized void onEnd() {
            stages.put("end", System.currentTimeMillis());
        }

        @Override
        public synchronized void onEvent(String name, Object data) {
            events.put(name, data);
        }

        @Override
        public synchronized void onStage(String name, long timestamp) {
            stages.put(name, timestamp);
        }

        @Override
        public synchronized void addProperty(String key, Object value) {
            properties.put(key, value);
        }

        @Override
        public synchronized void addStatistic(String key, double value) {
            stats.put(key, value);
        }

        @Override
        public synchronized void addBiz(String key, Map<String, Object> data) {
            biz.put(key, data);
        }

        @Override
        public synchronized String toProcedureString() {
            // The result has the form {"value":{name, stages, events, properties, stats, biz}}.
            // Start, stop and end are wall-clock milliseconds kept in stages beside the named
            // stages, so a stage named start, stop or end overwrites them.
            JSONObject procedure = new JSONObject();
            procedure.put("value", value);
            return procedure.toJSONString();
        }
    }
}
