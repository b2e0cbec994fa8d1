package com.alibaba.wireless.ut.spm;

import java.util.HashMap;
import java.util.Map;

/**
 * The spm values (position codes of pages and views) the app has set, by page or view name.
 */
public class SpmDataCenter {

    private static final SpmDataCenter sInstance = new SpmDataCenter();

    private final Map<String, HashMap<String, String>> mSpms = new HashMap<String, HashMap<String, String>>();

    public static SpmDataCenter getInstance() {
        return sInstance;
    }

    /**
     * @param name page or view name
     * @param kind "page" or "view"
     */
    public synchronized void addSpm(String name, String spm, String type, String kind) {
        HashMap<String, String> values = new HashMap<String, String>();
        values.put("spm-cnt", spm);
        values.put("spm-type", type);
        values.put("spm-kind", kind);
        mSpms.put(name, values);
    }

    /**
     * The spm values of a page (or of a view of it, when viewName is not empty), with the
     * position when it is 1 or more; empty when none was set.
     */
    public synchronized HashMap<String, String> getSpmViewValues(String pageName, String viewName, int position) {
        HashMap<String, String> values = null;
        if (viewName != null && viewName.length() > 0) {
            values = mSpms.get(viewName);
        }
        if (values == null && pageName != null) {
            values = mSpms.get(pageName);
        }
        HashMap<String, String> result = values == null ? new HashMap<String, String>() : new HashMap<String, String>(values);
        if (position > 0) {
            result.put("position", String.valueOf(position));
        }
        return result;
    }
}
