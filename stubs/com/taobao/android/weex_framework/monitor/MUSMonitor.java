// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): the timing monitor of
// one instance. Times are kept per phase (0 prepare, 1 render, 2 refresh) as counts of
// start/end spans or committed values, with detail times and dimensions; report() writes them
// to the log.
package com.taobao.android.weex_framework.monitor;

import android.util.Log;

import com.taobao.android.weex_framework.MUSDKInstance;
import com.taobao.android.weex_framework.MUSInstanceConfig;

import java.util.HashMap;
import java.util.Map;

public class MUSMonitor {
    private static final String TAG = "MUSMonitor";

    public static class Count {
        private long sum;
        private int count;
        private long last;

        void add(long value) {
            sum += value;
            count++;
            last = value;
        }

        public long last() {
            return last;
        }

        public double avg() {
            return count == 0 ? 0 : (double) sum / count;
        }
    }

    private final MUSDKInstance instance;
    private final Map<String, Object>[] summaries;
    private final Map<String, Long>[] starts;
    private final Map<String, Object> detailSummary = new HashMap<>();
    private final Map<String, String> dims = new HashMap<>();
    private MUSInstanceConfig.MUSRenderType renderType;

    @SuppressWarnings("unchecked")
    public MUSMonitor(MUSDKInstance instance) {
        this.instance = instance;
        summaries = new Map[]{new HashMap<>(), new HashMap<>(), new HashMap<>()};
        starts = new Map[]{new HashMap<>(), new HashMap<>(), new HashMap<>()};
    }

    public void setMusRenderType(MUSInstanceConfig.MUSRenderType renderType) {
        this.renderType = renderType;
    }

    public synchronized void start(int phase, String name) {
        starts[phase].put(name, System.currentTimeMillis());
    }

    public synchronized void end(int phase, String name) {
        endWithTimestamp(phase, name, System.currentTimeMillis());
    }

    public synchronized void endWithTimestamp(int phase, String name, long timestamp) {
        Long start = starts[phase].remove(name);
        if (start != null) {
            commitTime(phase, name, timestamp - start);
        }
    }

    public synchronized void commitTime(int phase, String name, long time) {
        Count count = (Count) summaries[phase].get(name);
        if (count == null) {
            count = new Count();
            summaries[phase].put(name, count);
        }
        count.add(time);
    }

    public synchronized Map<String, Object> getRenderSummary() {
        return summaries[1];
    }

    public synchronized Map<String, Object> getDetailSummary() {
        return detailSummary;
    }

    public synchronized void setDetailTime(String key, long value) {
        Count count = (Count) detailSummary.get(key);
        if (count == null) {
            count = new Count();
            detailSummary.put(key, count);
        }
        count.add(value);
    }

    public synchronized void setDetailDims(String key, String value) {
        dims.put(key, value);
    }

    public synchronized String getDim(String key) {
        return dims.get(key);
    }

    public synchronized void report(boolean prepared, boolean rendered) {
        Log.i(TAG, "instance " + instance.getInstanceId() + " (" + renderType + ") prepared=" + prepared
                + " rendered=" + rendered + " dims=" + dims);
    }

    public static void reportModuleInvoke(String module, String method, String bundleUrl) {
        Log.v(TAG, "module " + module + "." + method + " from " + bundleUrl);
    }
}
