/*
 * Records a tracking event by passing the page name and message to DLog.e, with an extra map whose
 * isErrorLog entry is "false" for success and "true" for failure.
 */
package com.alibaba.wireless.actwindow.util;

import com.alibaba.wireless.dlog.DLog;

import java.util.HashMap;
import java.util.Map;

public class PopDataTrack {

    public static void successTrackAction(String arg, String pageName) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("isErrorLog", "false");
        DLog.e(pageName, arg, map, null);
    }

    public static void errorTrackAction(String arg, String pageName) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("isErrorLog", "true");
        DLog.e(pageName, arg, map, null);
    }

}
