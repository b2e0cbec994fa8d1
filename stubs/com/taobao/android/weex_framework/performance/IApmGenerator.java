// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): makes the APM recorder
// for an instance.
package com.taobao.android.weex_framework.performance;

public interface IApmGenerator {
    IWMApmMonitorAdapter generateApmInstance(String instanceId);
}
