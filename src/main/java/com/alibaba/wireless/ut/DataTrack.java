/*
 * Keeps per-page state keyed by the page's context object: its name, its properties, and
 * properties queued for the next page to enter. Page, scroll, exposure, click and custom events
 * become numbered log lines through write. Page entry, leave, skip and property updates run under
 * the instance lock; the view and custom events take no lock and read the current page name
 * directly. Exposure and click arguments are enriched from the data and spm configs before being
 * written and passed to the listener; custom events go only to the log.
 */
package com.alibaba.wireless.ut;

import android.util.Log;

import com.alibaba.wireless.ut.core.DataTrackEventListener;
import com.alibaba.wireless.ut.core.IDataConfig;
import com.alibaba.wireless.ut.core.IDataTrack;
import com.alibaba.wireless.ut.core.ISpmConfig;
import com.alibaba.wireless.viewtracker.api.TrackerManager;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The app's user tracking: keeps the name and properties of each page that entered and writes
 * every page, exposure, click and custom event as one log line, numbered in sequence; the
 * listener set with setDataTrackEventListener is told of page, exposure, click and scroll events.
 */
public class DataTrack implements IDataTrack {
    private static final String TAG = "DataTrack";

    /** Event id of custom events given without one. */
    public static final int EVENT_ID_CUSTOM = 19999;

    private static final DataTrack sInstance = new DataTrack();

    /**
     * Weak keys: once a context is no longer referenced elsewhere, its name and properties drop
     * out without any pageLeave.
     */
    private final Map<Object, String> mPageNames = new WeakHashMap<Object, String>();
    private final Map<Object, Map<String, String>> mPageProperties = new WeakHashMap<Object, Map<String, String>>();
    /**
     * Properties queued by updateNextPageProperty; the next pageEnter merges all of them into the
     * entering page and empties this map.
     */
    private final Map<Object, Map<String, String>> mNextPageProperties = new WeakHashMap<Object, Map<String, String>>();
    /**
     * Raised once per written line, so the first line is #1 and getCurrentSequenceId returns 0
     * before any event.
     */
    private final AtomicLong mSequenceId = new AtomicLong();
    private String mCurrentPageName;
    /**
     * Volatile because event methods that hold no lock read it.
     */
    private volatile DataTrackEventListener mListener;

    public static DataTrack getInstance() {
        return sInstance;
    }

    public void setDataTrackEventListener(DataTrackEventListener listener) {
        mListener = listener;
    }

    /** Name of the page that entered last. */
    public synchronized String getCurrentPageName() {
        return mCurrentPageName;
    }

    /** Number of the last event written. */
    public long getCurrentSequenceId() {
        return mSequenceId.get();
    }

    private void write(String type, String pageName, String name, Map<String, String> properties) {
        // Example: a click on "buy" in HomeActivity with args {index=2} and no config args,
        // written as the fifth line, gives "#5 viewClick page=HomeActivity name=buy {index=2}".
        // Empty or null properties add nothing.
        Log.i(TAG, "#" + mSequenceId.incrementAndGet() + " " + type + " page=" + pageName + " name=" + name
                + (properties == null || properties.isEmpty() ? "" : " " + properties));
    }

    private static String simpleName(String pageAbsClass) {
        if (pageAbsClass == null) {
            return null;
        }
        // Example: "com.app.HomeActivity" gives "HomeActivity"; a name with no dot, such as one
        // already simplified, comes back unchanged.
        int dot = pageAbsClass.lastIndexOf('.');
        return dot < 0 ? pageAbsClass : pageAbsClass.substring(dot + 1);
    }

    @Override
    public synchronized void pageEnter(Object context, String pageAbsClass) {
        // A name already held for this context, from an earlier enter or from updatePageName, wins
        // over the class name.
        String pageName = mPageNames.containsKey(context) ? mPageNames.get(context) : simpleName(pageAbsClass);
        mPageNames.put(context, pageName);
        mCurrentPageName = pageName;
        // Every queued map is merged into this page. When two maps share a key, which one wins
        // depends on the weak map's iteration order.
        for (Map<String, String> next : mNextPageProperties.values()) {
            updatePageProperty(context, next);
        }
        mNextPageProperties.clear();
        String spm = pageSpm(pageName);
        // spm-cnt is set only when the page has none yet, so a value already given through page
        // properties is kept.
        if (spm != null && (mPageProperties.get(context) == null || !mPageProperties.get(context).containsKey("spm-cnt"))) {
            updatePageProperty(context, "spm-cnt", spm);
        }
        TrackerManager.getInstance().onPageEnter(pageName);
        write("pageEnter", pageName, pageAbsClass, mPageProperties.get(context));
        if (mListener != null) {
            mListener.pageEnter(context, pageName);
        }
    }

    /**
     * The spm of a page (a.b.0.0) from the spm config; null when a or b is unknown.
     */
    private static String pageSpm(String pageName) {
        ISpmConfig config = DataTrackInit.getSpmConfig();
        if (config == null || pageName == null) {
            return null;
        }
        String a = config.getSpmA();
        String b = config.getSpmB(pageName);
        if (a == null || a.length() == 0 || b == null || b.length() == 0) {
            return null;
        }
        // Example: spm A "a1" and spm B "b2" give "a1.b2.0.0".
        return a + "." + b + ".0.0";
    }

    /**
     * Adds what the configs hold for a control: its extra arguments, its alias and its spm
     * (a.b.c.index); arguments given by the caller win.
     */
    private static void addConfigArgs(String pageName, String controlName, Map<String, String> args) {
        IDataConfig dataConfig = DataTrackInit.getDataConfig();
        // Extra arguments and the alias need both a data config and a control name; the spm part
        // below depends only on the spm config.
        if (dataConfig != null && controlName != null) {
            Map<String, String> extra = dataConfig.getArgs(controlName);
            if (extra != null) {
                for (Map.Entry<String, String> entry : extra.entrySet()) {
                    if (!args.containsKey(entry.getKey())) {
                        args.put(entry.getKey(), entry.getValue());
                    }
                }
            }
            String alias = dataConfig.getAlias(controlName);
            if (alias != null && alias.length() > 0 && !args.containsKey("alias")) {
                args.put("alias", alias);
            }
        }
        String pageSpm = pageSpm(pageName);
        ISpmConfig spmConfig = DataTrackInit.getSpmConfig();
        // A caller's own "spm" is left untouched, and a C part is looked up only once the page spm
        // exists.
        if (pageSpm != null && controlName != null && !args.containsKey("spm")) {
            String c = spmConfig.getSpmC(pageName, controlName);
            if (c != null && c.length() > 0) {
                String d = args.containsKey("index") ? args.get("index") : "0";
                // Cutting the last four characters removes ".0.0". With page spm "a1.b2.0.0", C
                // "c3" and index "5", the result is "a1.b2.c3.5"; with no index it is
                // "a1.b2.c3.0".
                args.put("spm", pageSpm.substring(0, pageSpm.length() - 4) + "." + c + "." + d);
            }
        }
    }

    @Override
    public synchronized void pageSkip(Object context) {
        // The page is forgotten without a pageLeave line or listener call; the logged page is the
        // context's string form.
        mPageNames.remove(context);
        mPageProperties.remove(context);
        write("pageSkip", String.valueOf(context), null, null);
    }

    @Override
    public synchronized void pageLeave(Object context) {
        // A leave for a context that never entered, or that already left or was skipped, writes
        // nothing.
        if (!mPageNames.containsKey(context)) {
            return;
        }
        String pageName = mPageNames.remove(context);
        // The properties are removed and logged in one step, so the leave line shows everything
        // the page gathered.
        write("pageLeave", pageName, null, mPageProperties.remove(context));
        if (mListener != null) {
            mListener.pageLeave(context, pageName);
        }
    }

    @Override
    public synchronized void updatePageProperty(Object context, Map<String, String> property) {
        if (property == null) {
            return;
        }
        Map<String, String> properties = mPageProperties.get(context);
        if (properties == null) {
            // Created on first use; putAll then overwrites any keys already present.
            properties = new HashMap<String, String>();
            mPageProperties.put(context, properties);
        }
        properties.putAll(property);
    }

    @Override
    public void updatePageProperty(Object context, String property, String value) {
        // Wraps the single pair and goes through the locked map version.
        Map<String, String> map = new HashMap<String, String>();
        map.put(property, value);
        updatePageProperty(context, map);
    }

    @Override
    public synchronized void updateNextPageProperty(Object context, Map<String, String> property) {
        // One pending map per context. A later call for the same context replaces it, and the
        // caller's map itself is stored rather than a copy.
        mNextPageProperties.put(context, property);
    }

    @Override
    public void updateNextPageProperty(Object context, String fromPage, String value) {
        Map<String, String> map = new HashMap<String, String>();
        // The fromPage argument becomes the key of the single pending property.
        map.put(fromPage, value);
        updateNextPageProperty(context, map);
    }

    @Override
    public void updatePageUrl(Object pageProperty, String url) {
        updatePageProperty(pageProperty, "url", url);
    }

    @Override
    public void updateH5PageStatus(Object target, String state) {
        updatePageProperty(target, "h5State", state);
    }

    @Override
    public synchronized void updatePageName(Object target, String pageName) {
        // Renames without writing a line. The new name becomes the current page at once, and a
        // later pageEnter for the same context keeps it.
        mPageNames.put(target, pageName);
        mCurrentPageName = pageName;
    }

    @Override
    public void pageScrollStart(String pageAbsClass, Map<String, String> property) {
        // Scroll events take no lock and get no config arguments.
        write("pageScrollStart", simpleName(pageAbsClass), null, property);
        if (mListener != null) {
            mListener.pageScrollStart(simpleName(pageAbsClass), null, property);
        }
    }

    @Override
    public void pageScrollEnd(String pageAbsClass, Map<String, String> property) {
        write("pageScrollEnd", simpleName(pageAbsClass), null, property);
        if (mListener != null) {
            mListener.pageScrollEnd(simpleName(pageAbsClass), null, property);
        }
    }

    @Override
    public void viewExpose(String controlName) {
        // The short overloads fill in the current page, 0 for no duration and -1 for no index.
        viewExpose(controlName, mCurrentPageName, 0, null, -1);
    }

    @Override
    public void viewExpose(String controlName, int itemIndex) {
        viewExpose(controlName, mCurrentPageName, 0, null, itemIndex);
    }

    @Override
    public void viewExpose(String controlName, String pageAbsName) {
        viewExpose(controlName, pageAbsName, 0, null, -1);
    }

    @Override
    public void viewExpose(String controlName, String pageAbsName, int itemIndex) {
        viewExpose(controlName, pageAbsName, 0, null, itemIndex);
    }

    @Override
    public void viewExpose(String controlName, String pageAbsClass, long durantion) {
        viewExpose(controlName, pageAbsClass, durantion, null, -1);
    }

    @Override
    public void viewExpose(String controlName, String pageAbsClass, long durantion, int itemIndex) {
        viewExpose(controlName, pageAbsClass, durantion, null, itemIndex);
    }

    @Override
    public void viewExpose(String controlName, String pageName, long durantion, Map<String, String> properties) {
        viewExpose(controlName, pageName, durantion, properties, -1);
    }

    @Override
    public void viewExpose(String controlName, String pageName, long durantion, Map<String, String> properties, int itemPosition) {
        // A copy, so the caller's map never gains duration, index or config arguments.
        Map<String, String> args = properties == null ? new HashMap<String, String>() : new HashMap<String, String>(properties);
        // Only positive durations are recorded; for example, 1500 becomes duration=1500.
        if (durantion > 0) {
            args.put("duration", String.valueOf(durantion));
        }
        if (itemPosition >= 0) {
            args.put("index", String.valueOf(itemPosition));
        }
        // The tracker may reject the exposure; then nothing is written, numbered or passed to the
        // listener.
        if (!TrackerManager.getInstance().shouldCommitExposure(simpleName(pageName), controlName)) {
            return;
        }
        // Config arguments come after the duration and index, so the index set here supplies the
        // spm's last part.
        addConfigArgs(simpleName(pageName), controlName, args);
        write("viewExpose", simpleName(pageName), controlName, args);
        if (mListener != null) {
            // The listener gets the page's simple name and the enriched arguments.
            mListener.viewAppear(simpleName(pageName), controlName, args, null);
        }
    }

    @Override
    public void viewClick(String controlName) {
        viewClick(controlName, mCurrentPageName, null, -1);
    }

    @Override
    public void viewClick(String controlName, int itemIndex) {
        viewClick(controlName, mCurrentPageName, null, itemIndex);
    }

    @Override
    public void viewClick(String controlName, String pageAbsName) {
        viewClick(controlName, pageAbsName, null, -1);
    }

    @Override
    public void viewClick(String controlName, String pageAbsName, int itemIndex) {
        viewClick(controlName, pageAbsName, null, itemIndex);
    }

    @Override
    public void viewClick(String controlName, String pageName, Map<String, String> properties) {
        viewClick(controlName, pageName, properties, -1);
    }

    @Override
    public void viewClick(String controlName, String pageName, Map<String, String> properties, int itemIndex) {
        // Clicks pass no tracker filter, so every click is written.
        Map<String, String> args = properties == null ? new HashMap<String, String>() : new HashMap<String, String>(properties);
        if (itemIndex >= 0) {
            args.put("index", String.valueOf(itemIndex));
        }
        addConfigArgs(simpleName(pageName), controlName, args);
        write("viewClick", simpleName(pageName), controlName, args);
        if (mListener != null) {
            mListener.viewClick(simpleName(pageName), controlName, args);
        }
    }

    @Override
    public void customEvent(String description) {
        customEvent(description, mCurrentPageName, null);
    }

    @Override
    public void customEvent(String description, String pageName) {
        customEvent(description, pageName, null);
    }

    @Override
    public void customEvent(String description, String pageName, Map<String, String> properties) {
        // The description becomes the line's name, and the event id is EVENT_ID_CUSTOM.
        customEvent(pageName, EVENT_ID_CUSTOM, description, null, null, properties);
    }

    /**
     * isName: the description is the event's name rather than free text.
     */
    @Override
    public void customEvent(String description, String pageName, Map<String, String> properties, boolean isName) {
        Map<String, String> args = properties == null ? new HashMap<String, String>() : new HashMap<String, String>(properties);
        // Recorded as the text "true" or "false", replacing any isName the caller gave.
        args.put("isName", String.valueOf(isName));
        customEvent(pageName, EVENT_ID_CUSTOM, description, null, null, args);
    }

    public void customEvent(String pageName, String functionName, String group, String t, Map<String, String> hashMap) {
        customEvent(pageName, EVENT_ID_CUSTOM, functionName, group, t, hashMap);
    }

    @Override
    public void customEvent(String pageName, int eventId, String functionName, String group, String t, Map<String, String> hashMap) {
        Map<String, String> args = hashMap == null ? new HashMap<String, String>() : new HashMap<String, String>(hashMap);
        // eventId overwrites any caller-given key of that name; group and t are added only when
        // non-empty.
        args.put("eventId", String.valueOf(eventId));
        if (group != null && group.length() > 0) {
            args.put("group", group);
        }
        if (t != null && t.length() > 0) {
            args.put("t", t);
        }
        // Custom events are written but never passed to the listener.
        write("customEvent", pageName, functionName, args);
    }
}
