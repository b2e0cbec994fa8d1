/*
 * Keeps a process-wide registry of experiment groups, indexed first by a "component_module" key
 * and then by group id. put adds or replaces a group under its key, and get looks up the same key
 * and returns only the group whose id is "backup", logging each outcome. All three public methods
 * synchronize on the class, so callers use the shared map and the debug flag one at a time.
 */
package com.alibaba.wireless.valve;

import com.alibaba.wireless.valve.util.Log;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Local experiment switch. Callers put the groups of an experiment (component + module), then
 * get the group that applies: the experiment's backup group (group id "backup"), else null.
 */
public class Valve {

    public static final String BACKUP_GROUP_ID = "backup";

    /**
     * Outer key comes from key(), e.g. component "feed" and module "card" give "feed_card". The
     * inner map keeps groups in the order they were first put, and a later put with the same id
     * replaces the value in place.
     */
    private static final Map<String, Map<String, IGroup>> sGroups = new HashMap<>();
    private static boolean sDebug;

    public static synchronized void init(boolean debug) {
        sDebug = debug;
    }

    private static String key(String component, String module) {
        return component + "_" + module;
    }

    public static synchronized void put(IGroup group) {
        if (group == null) {
            return;
        }
        String key = key(group.getComponent(), group.getModule());
        Map<String, IGroup> groups = sGroups.get(key);
        if (groups == null) {
            groups = new LinkedHashMap<>();
            sGroups.put(key, groups);
        }
        // A duplicate group id is only logged; the new group still replaces the old one on the
        // next line.
        if (groups.containsKey(group.getGroupId())) {
            Log.i("put", Log.MSG_EXPERIMENT_GROUP_BE_COVERED, group.getComponent(), group.getModule(), group.getGroupId(), group);
        }
        groups.put(group.getGroupId(), group);
    }

    public static synchronized IGroup get(String component, String module) {
        String key = key(component, module);
        Map<String, IGroup> groups = sGroups.get(key);
        if (groups == null || groups.isEmpty()) {
            Log.e("get", Log.MSG_EXPERIMENT_GROUPS_NOT_FOUND, component, module, null, null);
            return null;
        }
        // No experiment service runs here, so no experiment group is hit.
        if (sDebug) {
            // The debug flag only adds this log; the group returned below is the same either way.
            Log.e("get", Log.MSG_EXPERIMENT_NOT_HIT, component, module, null, null);
        }
        // Other group ids stored for this key are never returned by get; only the backup entry
        // counts.
        IGroup backup = groups.get(BACKUP_GROUP_ID);
        if (backup != null) {
            Log.i("get", Log.MSG_BACKUP_GROUP_HIT, component, module, BACKUP_GROUP_ID, backup);
            return backup;
        }
        Log.e("get", Log.MSG_BACKUP_GROUP_NOT_FOUND, component, module, BACKUP_GROUP_ID, null);
        return null;
    }
}
