package com.alibaba.wireless.windvane.prefetch;

import android.taobao.windvane.jsbridge.WVApiPlugin;

/**
 * JS bridge handler registered as "CommonPrefetch" (prefetched page data). No page script,
 * constant or neighbouring handler in the app shows an action of it, so it takes none: the bridge
 * answers each call "no such method".
 */
public class CommonPrefetchHandler extends WVApiPlugin {
}
