/*
 * Forwards to UTLog: a page button click by control name, and an eventSwitchFloatView custom event
 * carrying its type.
 */
package com.alibaba.wireless.imvideo.utils;

import com.alibaba.wireless.ut.UTLog;

public class UTLogHelper {
    public static void viewClick(String controlName) {
        UTLog.pageButtonClick(controlName);
    }

    public static void eventSwitchFloatView(String type) {
        UTLog.customEvent("eventSwitchFloatView", "type", type);
    }
}
