package com.alibaba.wireless.anchor;

import android.taobao.windvane.jsbridge.WVPluginManager;

import com.alibaba.wireless.anchor.event.LiveStartAdvancePlugin;

/**
 * Set-up of the anchor pages, run by the screens that open them: registers the anchor's JS bridge
 * handlers, once.
 */
public class AnchorInit {

    /** The name pages call the live-start handler by. */
    public static final String PLUGIN_LIVE_START_ADVANCE = "LiveStartAdvancePlugin";

    private static boolean sInit;

    public static synchronized void init() {
        if (sInit) {
            return;
        }
        sInit = true;
        WVPluginManager.registerPlugin(PLUGIN_LIVE_START_ADVANCE, LiveStartAdvancePlugin.class);
    }
}
