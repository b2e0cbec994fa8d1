package com.taobao.android.job.core.task;

/**
 * Hands out the task registered under an id, or null when there is none.
 */
public interface TaskProvider<K, V> {

    Task<K, V> provideTask(K id);
}
