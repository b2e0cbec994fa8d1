package com.alibaba.wireless.windvane.jsapi;

import android.taobao.windvane.jsbridge.WVApiPlugin;

/**
 * JS bridge handler registered as "AliWebPerformance" (page performance data). No page script,
 * constant or neighbouring handler in the app shows an action of it, so it takes none: the bridge
 * answers each call "no such method".
 */
public class AliPerformanceHandler extends WVApiPlugin {
}
