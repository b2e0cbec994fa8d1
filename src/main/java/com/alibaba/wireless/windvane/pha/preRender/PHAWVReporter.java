package com.alibaba.wireless.windvane.pha.preRender;

import android.taobao.windvane.jsbridge.WVApiPlugin;

/**
 * JS bridge handler registered as "WVReporter" (reports of pre-rendered pages). No page script,
 * constant or neighbouring handler in the app shows an action of it, so it takes none: the bridge
 * answers each call "no such method".
 */
public class PHAWVReporter extends WVApiPlugin {
}
