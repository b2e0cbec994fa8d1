// Stand-in for the UT analytics SDK's helper for hits from web pages: the page's fields are sent as a hit.
package com.ut.mini;

import android.content.Context;

import java.util.Map;

public class UTHybridHelper {

    private static final UTHybridHelper INSTANCE = new UTHybridHelper();

    public static UTHybridHelper getInstance() {
        return INSTANCE;
    }

    public void h5UT(Map<String, String> fields, Context context) {
        UTAnalytics.getInstance().getDefaultTracker().send(fields);
    }

    public void h5UT2(Map<String, String> fields, Context context) {
        UTAnalytics.getInstance().getDefaultTracker().send(fields);
    }
}
