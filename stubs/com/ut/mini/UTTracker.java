// Stand-in for the UT analytics SDK's tracker: logs each hit (android.util.Log, tag "UT") with the global
// properties, and keeps the page state (name, properties, utparam, url) per page object.
package com.ut.mini;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.ut.mini.module.plugin.UTPluginMgr;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UTTracker {

    static final String TAG = "UT";
    static boolean debug;

    private final Map<String, String> globalProperties = new ConcurrentHashMap<>();
    private final Map<String, String> nextPageProperties = new ConcurrentHashMap<>();

    public void send(Map<String, String> hit) {
        Map<String, String> all = new HashMap<>(globalProperties);
        if (hit != null) {
            all.putAll(hit);
        }
        int eventId;
        try {
            eventId = Integer.parseInt(String.valueOf(all.get("eventId")));
        } catch (NumberFormatException e) {
            eventId = 0;
        }
        all.putAll(UTPluginMgr.getInstance().dispatch(all.get("page"), eventId, all.get("arg1"), all.get("arg2"), all.get("arg3"), all));
        Log.i(TAG, "send " + all);
    }

    public void setGlobalProperty(String key, String value) {
        if (key != null) {
            if (value == null) {
                globalProperties.remove(key);
            } else {
                globalProperties.put(key, value);
            }
        }
    }

    public void pageAppear(Object page) {
        pageAppearDonotSkip(page, null);
    }

    public void pageAppearDonotSkip(Object page) {
        pageAppearDonotSkip(page, null);
    }

    public void pageAppearDonotSkip(Object page, String pageName) {
        UTPageHitHelper.getInstance().pageAppear(page, pageName, nextPageProperties);
        nextPageProperties.clear();
        Log.i(TAG, "pageAppear " + UTPageHitHelper.getInstance().getCurrentPageName());
    }

    public void pageDisAppear(Object page) {
        UTPageHitHelper.PageState state = UTPageHitHelper.getInstance().pageDisAppear(page);
        if (state != null && !state.skipped) {
            Map<String, String> hit = new HashMap<>(state.properties);
            hit.put("page", String.valueOf(state.pageName));
            hit.put("eventId", "2001");
            send(hit);
        }
    }

    public void skipPage(Object page) {
        UTPageHitHelper.getInstance().state(page).skipped = true;
    }

    public void skipPageBack(Object page) {
        UTPageHitHelper.getInstance().state(page).skipped = true;
    }

    public void updatePageName(Object page, String pageName) {
        UTPageHitHelper.getInstance().state(page).pageName = pageName;
    }

    public void updatePageProperties(Object page, Map<String, String> properties) {
        if (properties != null) {
            UTPageHitHelper.getInstance().state(page).properties.putAll(properties);
        }
    }

    public Map<String, String> getPageProperties(Object page) {
        return new HashMap<>(UTPageHitHelper.getInstance().state(page).properties);
    }

    public Map<String, String> getPageAllProperties(Object page) {
        UTPageHitHelper.PageState state = UTPageHitHelper.getInstance().state(page);
        Map<String, String> all = new HashMap<>(globalProperties);
        all.putAll(state.properties);
        if (state.utparam != null) {
            all.put("utparam-cnt", state.utparam);
        }
        return all;
    }

    public void updateNextPageProperties(Map<String, String> properties) {
        if (properties != null) {
            nextPageProperties.putAll(properties);
        }
    }

    public void updateNextPageUtparam(String utparam) {
        if (utparam != null) {
            nextPageProperties.put("utparam-url", utparam);
        }
    }

    public void updatePageUtparam(Object page, String utparam) {
        UTPageHitHelper.getInstance().state(page).utparam = utparam;
    }

    public void updatePageUrl(Object page, Uri url) {
        if (url != null) {
            UTPageHitHelper.getInstance().state(page).properties.put("url", url.toString());
        }
    }

    /** Exposure is logged once the tag is set; the SDK's own view-visibility timing is not rebuilt. */
    public void setExposureTag(View view, String block, String viewId, Map<String, String> args) {
        Map<String, String> hit = args == null ? new HashMap<>() : new HashMap<>(args);
        hit.put("block", String.valueOf(block));
        hit.put("viewId", String.valueOf(viewId));
        hit.put("eventId", "2201");
        send(hit);
    }
}
