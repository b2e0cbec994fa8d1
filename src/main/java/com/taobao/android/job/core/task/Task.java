package com.taobao.android.job.core.task;

/**
 * A unit of start-up work known by its id. The chain asks {@link #intercept} before running it; a
 * task that answers true is skipped for that run.
 */
public abstract class Task<K, V> {

    private final K id;

    private boolean runImmediately;

    public Task(K id) {
        this.id = id;
    }

    public K getId() {
        return id;
    }

    /**
     * Marks a task that its stage runs first, before the tasks of its graph.
     */
    public void shouldRunImmediately(boolean runImmediately) {
        this.runImmediately = runImmediately;
    }

    public boolean isRunImmediately() {
        return runImmediately;
    }

    /**
     * True skips the task in this run. The results hold what has already run in the same stage.
     */
    public boolean intercept(ExecutionResults<K, V> executionResults) {
        return false;
    }

    public abstract V execute();
}
