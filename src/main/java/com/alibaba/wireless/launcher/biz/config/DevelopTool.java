package com.alibaba.wireless.launcher.biz.config;

import android.taobao.windvane.jsbridge.api.WVDevelopTool;

/**
 * The app's "WVDevelopTool" JS bridge handler, registered in place of the web container's own. No
 * page script, constant or neighbouring handler in the app shows an action of its own, so it
 * answers as the container's does: each call gets "no such method".
 */
public class DevelopTool extends WVDevelopTool {
}
