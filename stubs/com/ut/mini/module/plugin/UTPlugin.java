// Stand-in for the UT analytics SDK's plugin: told of each hit whose event id it attends to, and may add
// fields to it.
package com.ut.mini.module.plugin;

import java.util.Map;

public abstract class UTPlugin {

    /** Event ids this plugin attends to; null means every event. */
    public int[] getAttentionEventIds() {
        return null;
    }

    public Map<String, String> onEventDispatch(String pageName, int eventId, String arg1, String arg2, String arg3, Map<String, String> args) {
        return null;
    }

    public String getPluginName() {
        return getClass().getName();
    }
}
