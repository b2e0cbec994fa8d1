package com.taobao.android.job.core;

import android.util.Log;

import com.taobao.android.job.core.task.ExecutionResults;
import com.taobao.android.job.core.task.Task;
import com.taobao.android.job.core.task.TaskProvider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The task graph of one start-up stage. Ids are added as initial tasks or as pairs (the first must
 * finish before the second starts); {@link #execute} runs them in a topological order that keeps
 * the order in which the ids were first named.
 */
public class DAGTaskChain<K> {

    private static final String TAG = "DAGTaskChain";

    /** Each id with the ids that must run before it, in insertion order. */
    private final Map<K, Set<K>> predecessors = new LinkedHashMap<>();

    public DAGTaskChain<K> createInitialTask(K id) {
        node(id);
        return this;
    }

    public DAGTaskChain<K> createTaskPair(K before, K after) {
        node(before);
        // A task named as its own predecessor only joins the graph.
        if (!before.equals(after)) {
            node(after).add(before);
        }
        return this;
    }

    public Sequence beginWith(K id) {
        node(id);
        return new Sequence(id);
    }

    private Set<K> node(K id) {
        Set<K> set = predecessors.get(id);
        if (set == null) {
            set = new LinkedHashSet<>();
            predecessors.put(id, set);
        }
        return set;
    }

    public boolean isEmpty() {
        return predecessors.isEmpty();
    }

    /**
     * Ids in the order they will run. Ids caught in a cycle are left out (and logged).
     */
    public List<K> order() {
        List<K> ordered = new ArrayList<>();
        Set<K> done = new LinkedHashSet<>();
        boolean progress = true;
        while (progress && done.size() < predecessors.size()) {
            progress = false;
            for (Map.Entry<K, Set<K>> entry : predecessors.entrySet()) {
                if (!done.contains(entry.getKey()) && done.containsAll(entry.getValue())) {
                    done.add(entry.getKey());
                    ordered.add(entry.getKey());
                    progress = true;
                    // Start again from the top so earlier-named ids keep their place.
                    break;
                }
            }
        }
        if (done.size() < predecessors.size()) {
            Log.e(TAG, "cycle among " + predecessors.keySet() + ", ran " + ordered);
        }
        return ordered;
    }

    /**
     * Runs the graph with tasks from the provider. An id the provider doesn't know is skipped; a
     * task that throws is recorded as failed and the tasks after it still run.
     */
    public <V> ExecutionResults<K, V> execute(TaskProvider<K, V> provider) {
        ExecutionResults<K, V> results = new ExecutionResults<>();
        List<K> ids = order();
        // Tasks flagged to run immediately that wait for nothing go first.
        List<K> first = new ArrayList<>();
        for (K id : ids) {
            Task<K, V> task = provider.provideTask(id);
            if (task != null && task.isRunImmediately() && predecessors.get(id).isEmpty()) {
                first.add(id);
            }
        }
        ids.removeAll(first);
        ids.addAll(0, first);
        for (K id : ids) {
            Task<K, V> task = provider.provideTask(id);
            if (task == null || task.intercept(results)) {
                results.skip(id);
                continue;
            }
            try {
                results.add(id, task.execute());
            } catch (RuntimeException | LinkageError e) {
                Log.e(TAG, "task " + id + " failed", e);
                results.fail(id, e);
            }
        }
        return results;
    }

    /**
     * A straight line of tasks: each one waits for the one before it.
     */
    public class Sequence {
        private K last;

        Sequence(K first) {
            last = first;
        }

        public Sequence then(K id) {
            createTaskPair(last, id);
            last = id;
            return this;
        }
    }
}
