/*
 * Singleton for navigation monitoring. It holds a list of registered collect actions and sends a
 * counter event each time a named navigation rule is hit.
 */
package com.alibaba.wireless.nav;

import android.text.TextUtils;

import com.alibaba.mtl.appmonitor.AppMonitor;

import java.util.ArrayList;
import java.util.List;

public class NavMonitor {

    private static final String MODULE_NAME = "Module_Nav";
    private static final String PAGE_INIT = "Page_Nav_Init";
    private static final String PAGE_NAV = "Page_Nav";
    private static final String PATH_INIT = "Path_Nav_Init";
    private static final String PATH_NAV = "Path_Nav";
    private static final String PATH_NAV_DEGRADE = "Path_Nav_Degrade";
    private static final String MODULE_NAV_RULE = "Module_Nav_Rule";

    /**
     * A collect action supplies a name and a collected string value. register appends it to the
     * singleton's list.
     */
    public static interface NavCollectAction {

        String actionName();

        String collect();

    }

    /**
     * Created eagerly, so instance() always returns the same object without locking.
     */
    private static final NavMonitor sInstance = new NavMonitor();

    private final List<NavCollectAction> collectActions = new ArrayList<NavCollectAction>();

    private NavMonitor() {
    }

    public static NavMonitor instance() {
        return sInstance;
    }

    public void register(NavCollectAction collectAction) {
        collectActions.add(collectAction);
    }

    /**
     * Null or empty rule names are ignored. Each other call adds one to that rule's counter under
     * the rule module.
     */
    public void countRule(String ruleName) {
        if (TextUtils.isEmpty(ruleName)) {
            return;
        }
        AppMonitor.Counter.commit(MODULE_NAV_RULE, ruleName, 1);
    }
}
