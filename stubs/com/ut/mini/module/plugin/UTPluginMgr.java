// Stand-in for the UT analytics SDK's plugin registry: the tracker hands every hit to the plugins that attend
// to its event id, and adds the fields they return.
package com.ut.mini.module.plugin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class UTPluginMgr {

    private static final UTPluginMgr INSTANCE = new UTPluginMgr();

    private final List<UTPlugin> plugins = new CopyOnWriteArrayList<>();

    public static UTPluginMgr getInstance() {
        return INSTANCE;
    }

    public void registerPlugin(UTPlugin plugin) {
        if (plugin != null && !plugins.contains(plugin)) {
            plugins.add(plugin);
        }
    }

    /** The extra arguments (run on the caller's thread, page and event filters) are not used here. */
    public void registerPlugin(UTPlugin plugin, boolean mainThread, List<String> pages, List<Integer> eventIds) {
        registerPlugin(plugin);
    }

    /** Fields the plugins add to the hit. */
    public Map<String, String> dispatch(String pageName, int eventId, String arg1, String arg2, String arg3, Map<String, String> args) {
        Map<String, String> added = new HashMap<>();
        for (UTPlugin plugin : plugins) {
            if (attends(plugin, eventId)) {
                Map<String, String> fields = plugin.onEventDispatch(pageName, eventId, arg1, arg2, arg3, args);
                if (fields != null) {
                    added.putAll(fields);
                }
            }
        }
        return added;
    }

    private static boolean attends(UTPlugin plugin, int eventId) {
        int[] ids = plugin.getAttentionEventIds();
        if (ids == null) {
            return true;
        }
        for (int id : ids) {
            if (id == eventId) {
                return true;
            }
        }
        return false;
    }
}
