// Stand-in for the UT analytics SDK's page bookkeeping: the state of each page object and the current page.
package com.ut.mini;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class UTPageHitHelper {

    private static final UTPageHitHelper INSTANCE = new UTPageHitHelper();

    private final Map<Object, PageState> states = new WeakHashMap<>();
    private String currentPageName;

    public static UTPageHitHelper getInstance() {
        return INSTANCE;
    }

    public synchronized String getCurrentPageName() {
        return currentPageName;
    }

    public synchronized UTPageStateObject getOrNewUTPageStateObject(Object page) {
        return state(page).stateObject;
    }

    synchronized PageState state(Object page) {
        PageState state = states.get(page);
        if (state == null) {
            state = new PageState();
            states.put(page, state);
        }
        return state;
    }

    synchronized void pageAppear(Object page, String pageName, Map<String, String> nextPageProperties) {
        PageState state = state(page);
        if (pageName != null) {
            state.pageName = pageName;
        } else if (state.pageName == null && page != null) {
            state.pageName = page.getClass().getSimpleName();
        }
        state.properties.putAll(nextPageProperties);
        // A page object that appears again was come back to.
        state.stateObject.mIsBack = state.appeared;
        state.stateObject.mIsSkipBack = state.skipped;
        state.appeared = true;
        state.skipped = false;
        currentPageName = state.pageName;
    }

    synchronized PageState pageDisAppear(Object page) {
        return states.get(page);
    }

    static class PageState {
        String pageName;
        String utparam;
        boolean skipped;
        boolean appeared;
        final Map<String, String> properties = new HashMap<>();
        final UTPageStateObject stateObject = new UTPageStateObject();
    }

    public static class UTPageStateObject {
        public boolean mIsBack;
        /** Set for pages inside another page; this stand-in tracks whole pages only. */
        public boolean mIsFrame;
        private boolean mIsSkipBack;
    }
}
