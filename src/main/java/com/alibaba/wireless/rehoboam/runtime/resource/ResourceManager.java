package com.alibaba.wireless.rehoboam.runtime.resource;

import android.text.TextUtils;

import com.alibaba.wireless.rehoboam.runtime.netdata.ListData;
import com.alibaba.wireless.rehoboam.runtime.worker.AbstractWorker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Tasks that share a resource (one slot on screen, named by the task's resourceId) take turns in
 * the order they were added: only the first task still holding the resource may act. A worker that
 * must wait is parked; when the task ahead of it is removed, the parked worker replays its last
 * trigger.
 */
public class ResourceManager {
    private static final ResourceManager INSTANCE = new ResourceManager();

    private final Map<String, List<ListData.TaskDefineBean>> holders = new HashMap<>();
    private final Map<String, AbstractWorker> waiting = new HashMap<>();

    public static ResourceManager getInstance() {
        return INSTANCE;
    }

    public synchronized void add(ListData.TaskDefineBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getResourceId())) {
            return;
        }
        List<ListData.TaskDefineBean> list = holders.get(bean.getResourceId());
        if (list == null) {
            list = new ArrayList<>();
            holders.put(bean.getResourceId(), list);
        }
        for (ListData.TaskDefineBean held : list) {
            if (held.getId() == bean.getId()) {
                return;
            }
        }
        list.add(bean);
    }

    public synchronized List<ListData.TaskDefineBean> get(String resourceId) {
        return holders.get(resourceId);
    }

    /**
     * Releases the task's hold on its resource; a worker waiting for the resource replays its
     * last trigger.
     */
    public void remove(ListData.TaskDefineBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getResourceId())) {
            return;
        }
        List<AbstractWorker> next = new ArrayList<>();
        synchronized (this) {
            List<ListData.TaskDefineBean> list = holders.get(bean.getResourceId());
            if (list == null) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() == bean.getId()) {
                    list.remove(i);
                    break;
                }
            }
            String prefix = bean.getResourceId() + "#";
            if (!list.isEmpty()) {
                AbstractWorker parked = waiting.remove(prefix + list.get(0).getId());
                if (parked != null) {
                    next.add(parked);
                }
            } else {
                Iterator<Map.Entry<String, AbstractWorker>> it = waiting.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, AbstractWorker> entry = it.next();
                    if (entry.getKey().startsWith(prefix)) {
                        next.add(entry.getValue());
                        it.remove();
                    }
                }
            }
        }
        for (AbstractWorker worker : next) {
            worker.runPreviousEvent();
        }
    }

    public synchronized void removeWaitingWorker(String resourceId, long workerId) {
        if (resourceId != null) {
            waiting.remove(resourceId + "#" + workerId);
        }
    }

    /**
     * True when the worker's task is first in line for its resource (or uses none); otherwise the
     * worker waits for the resource.
     */
    public synchronized boolean isPriorityMeet(AbstractWorker worker) {
        ListData.TaskDefineBean bean = worker.getBean();
        if (bean == null || TextUtils.isEmpty(bean.getResourceId())) {
            return true;
        }
        List<ListData.TaskDefineBean> list = holders.get(bean.getResourceId());
        if (list == null || list.isEmpty() || list.get(0).getId() == bean.getId()) {
            return true;
        }
        waiting.put(bean.getResourceId() + "#" + worker.getId(), worker);
        return false;
    }
}
