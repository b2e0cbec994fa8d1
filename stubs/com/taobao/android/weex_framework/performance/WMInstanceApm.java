// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): the APM record of one
// instance: it starts the recorder the generator makes and hands stages and properties to it.
package com.taobao.android.weex_framework.performance;

public class WMInstanceApm {
    private final String instanceId;
    // the page the record is about (its bundle url)
    private String pageName;
    private final IWMApmMonitorAdapter adapter;

    public WMInstanceApm(String instanceId, IApmGenerator generator) {
        this.instanceId = instanceId;
        this.adapter = generator == null ? null : generator.generateApmInstance(instanceId);
        if (adapter != null) {
            adapter.onStart(instanceId);
        }
    }

    public IWMApmMonitorAdapter getIWMApmMonitorAdapter() {
        return adapter;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void addProperty(String key, Object value) {
        if (adapter != null) {
            adapter.addProperty(key, value);
        }
    }

    public void addStage(String stage, long timestamp) {
        if (adapter != null) {
            adapter.onStage(stage, timestamp);
        }
    }

    public void pageApmOnStage(int instanceId, String stage, long timestamp) {
        if (adapter != null) {
            adapter.pageApmOnStage(instanceId, stage, timestamp);
        }
    }

    public void onEnd() {
        if (adapter != null) {
            adapter.onEnd();
        }
    }
}
