package com.alibaba.wireless.windvane.report;

import android.taobao.windvane.jsbridge.WVApiPlugin;

/**
 * JS bridge handler registered as "OTReport" (client tracing reports). No page script, constant or
 * neighbouring handler in the app shows an action of it, so it takes none: the bridge answers each
 * call "no such method".
 */
public class ClientOtReportBridge extends WVApiPlugin {
}
