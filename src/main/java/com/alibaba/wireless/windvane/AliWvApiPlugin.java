package com.alibaba.wireless.windvane;

import android.taobao.windvane.jsbridge.WVApiPlugin;

/**
 * Base class of the app's own bridge handlers: a WindVane plugin that the page reaches by the
 * name it is registered under with WVPluginManager.
 */
public abstract class AliWvApiPlugin extends WVApiPlugin {
}
