/*
 * Keeps a copy-on-write list of handlers for each event name. Registration adds to one list,
 * unregistration removes a handler from every list, and postEvent walks a snapshot of one list in
 * registration order.
 */
package com.alibaba.tboot.event;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.wireless.core.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Handlers by event name. A posted event reaches every handler of its name, on the main thread
 * when the handler asks for UI, else on the posting thread.
 */
public class EventCenter {

    private static final String TAG = "EventCenter";
    private static final EventCenter INSTANCE = new EventCenter();

    private final Map<String, List<IEventHandler>> handlers = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventCenter getInstance() {
        return INSTANCE;
    }

    public void registerEventHandler(String name, IEventHandler handler) {
        if (name == null || handler == null) {
            return;
        }
        List<IEventHandler> list;
        // The lock makes the get-then-put atomic, so two threads registering the first handler of
        // a name share one list instead of one list replacing the other.
        synchronized (handlers) {
            list = handlers.get(name);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                handlers.put(name, list);
            }
        }
        // A handler already in the list is not added again, so it runs once per event.
        if (!list.contains(handler)) {
            list.add(handler);
        }
    }

    /**
     * Removes the handler from every name it was registered for.
     */
    public void unregisterEventHandler(IEventHandler handler) {
        // Lists left empty stay in the map, and postEvent treats them the same as a name with no
        // list.
        for (List<IEventHandler> list : handlers.values()) {
            list.remove(handler);
        }
    }

    public void postEvent(final Event event) {
        List<IEventHandler> list = handlers.get(event.getName());
        if (list == null || list.isEmpty()) {
            Log.d(TAG, "no handler for " + event.getName());
            return;
        }
        for (final IEventHandler handler : new ArrayList<>(list)) {
            // A UI handler reached from a background thread runs later on the main looper, after
            // postEvent returns. Reached from the main thread, it runs at once.
            if (handler.getExecuteThread() == ExecuteThread.UI && Looper.myLooper() != Looper.getMainLooper()) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.handlerEvent(event);
                    }
                });
            } else {
                handler.handlerEvent(event);
            }
        }
    }
}
