/*
 * Keeps a set of cancelled search task ids for each identity. getInstance gives every caller of
 * one identity the same manager, cancel marks an id, and isCancel checks it.
 */
package com.taobao.message.search.engine;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The cancelled search tasks of one identity, by task id.
 */
public class SearchTaskManager {

    private static final Map<String, SearchTaskManager> instances = new ConcurrentHashMap<>();

    private final Set<Integer> cancelled = Collections.newSetFromMap(new ConcurrentHashMap<Integer, Boolean>());

    /**
     * When two threads miss at once, both reach putIfAbsent but only the first manager is stored.
     * The second get then returns that one.
     */
    public static SearchTaskManager getInstance(String identity) {
        SearchTaskManager manager = instances.get(identity);
        if (manager == null) {
            instances.putIfAbsent(identity, new SearchTaskManager());
            manager = instances.get(identity);
        }
        return manager;
    }

    public void cancel(int taskId) {
        cancelled.add(taskId);
    }

    public boolean isCancel(int taskId) {
        return cancelled.contains(taskId);
    }
}
