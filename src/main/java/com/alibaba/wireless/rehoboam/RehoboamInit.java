/*
 * Starts the runtime first and then registers four WindVane JS bridge plugins under the names that
 * pages call. It then creates the user-move monitor and, when the stored debug flag is set, shows
 * the debug buoy with gray mode on.
 */
package com.alibaba.wireless.rehoboam;

import android.taobao.windvane.jsbridge.WVPluginManager;

import com.alibaba.wireless.InitDataPre;
import com.alibaba.wireless.popcontainer.bridge.AliRHBHandler;
import com.alibaba.wireless.rehoboam.debug.RHBDebugBuoy;
import com.alibaba.wireless.rehoboam.debug.RHBDebugHandler;
import com.alibaba.wireless.rehoboam.report.event.UserActionReportHandler;
import com.alibaba.wireless.rehoboam.runtime.RunTimeManager;
import com.alibaba.wireless.userfeature.bridge.AliUserIntentionHandler;

public class RehoboamInit {
    public static void init() {
        RunTimeManager.getInstance().runTimeManagerInit();
        WVPluginManager.registerPlugin("UserAction", new UserActionReportHandler());
        WVPluginManager.registerPlugin("RHBDebug", new RHBDebugHandler());
        WVPluginManager.registerPlugin("AliRHB", new AliRHBHandler());
        WVPluginManager.registerPlugin("AliUserIntention", new AliUserIntentionHandler());
        // This call only touches the singleton; creating it is what attaches its APM and login
        // listeners.
        UserMoveMonitor.getInstance();
        if (InitDataPre.getInstance().getBoolean("rehoboamDebugModel")) {
            // With the debug flag set, gray mode lets log messages collect in a buffer before the
            // log window exists.
            RHBDebugBuoy.showDebug(true);
            RHBDebugBuoy.setRhbGray(true);
        }
    }

}
