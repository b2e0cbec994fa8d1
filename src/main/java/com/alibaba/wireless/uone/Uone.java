/*
 * Looks up a page URL for a pop key in the remote config. It either shows that page through
 * InteractiveManager or, when none is found, reports the pop closed at once.
 */
package com.alibaba.wireless.uone;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.compute.interactive.InteractiveManager;
import com.alibaba.wireless.compute.runtime.ui.ShowUICallBack;
import com.alibaba.wireless.compute.runtime.ui.ShowUIEvent;
import com.alibaba.wireless.spacex.support.SpacexServiceSupport;

import java.util.HashMap;
import java.util.Map;

/**
 * UONE pops: the page configured (space "com.alibaba.wireless.uone", key = the pop's key, field
 * "url") is shown as the current scene's touch; with no page configured the pop does not show.
 */
public class Uone {
    public static final String BIZ_GROUP = "com.alibaba.wireless.uone";

    public static void show(String key, ShowUICallBack callBack) {
        String url = null;
        // An empty key skips the lookup and leads straight to the close path.
        if (!TextUtils.isEmpty(key)) {
            JSON config = SpacexServiceSupport.instance().getData(BIZ_GROUP, key);
            // Only an object config is read; an array or a missing config leaves the URL null.
            if (config instanceof JSONObject) {
                url = ((JSONObject) config).getString("url");
            }
        }
        if (TextUtils.isEmpty(url)) {
            // Without a callback, a pop with no page returns with nothing reported.
            if (callBack != null) {
                ShowUIEvent event = new ShowUIEvent();
                event.setType("uone");
                event.setEventType(ShowUIEvent.UIEVENT_CLOSE);
                Map<String, String> params = new HashMap<>();
                // The close event carries the params type=noshow and is delivered through onClose.
                params.put("type", "noshow");
                event.setParams(params);
                callBack.onClose(event);
            }
            return;
        }
        InteractiveManager.getInstance().showUI(url, callBack);
    }
}
