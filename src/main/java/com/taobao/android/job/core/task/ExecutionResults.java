package com.taobao.android.job.core.task;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What one run of a task chain did: the tasks that ran (in order, with their results), those that
 * were skipped and those that failed.
 */
public class ExecutionResults<K, V> {

    private final Map<K, V> results = new LinkedHashMap<>();
    private final List<K> skipped = new ArrayList<>();
    private final Map<K, Throwable> failed = new LinkedHashMap<>();

    public void add(K id, V result) {
        results.put(id, result);
    }

    public void skip(K id) {
        skipped.add(id);
    }

    public void fail(K id, Throwable error) {
        failed.put(id, error);
    }

    public boolean hasRun(K id) {
        return results.containsKey(id);
    }

    public V getResult(K id) {
        return results.get(id);
    }

    public List<K> getExecuted() {
        return new ArrayList<>(results.keySet());
    }

    public List<K> getSkipped() {
        return skipped;
    }

    public Map<K, Throwable> getFailed() {
        return failed;
    }
}
