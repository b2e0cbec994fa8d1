package com.alibaba.wireless.weex;

import com.alibaba.wireless.weex.ui.component.AliWXA;
import com.alibaba.wireless.weex.ui.component.AliWXSwitch;
import com.alibaba.wireless.weex.ui.component.AliWXTabBar;
import com.alibaba.wireless.weex.ui.component.AliWXTopBar;
import com.alibaba.wireless.weex.ui.component.AliWXVideo;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.common.WXException;
import com.taobao.weex.utils.WXLogUtils;

/**
 * The app's set-up of the Weex engine: its own link, switch and video components take the place
 * of the engine's built-in "a", "switch" and "video" tags. The tab bar and top bar components are
 * registered as "tabbar" and "topbar" (their class names less "AliWX", as for the others).
 */
public class AliWXSDKEngine {

    public static void initSDKEngine() {
        try {
            WXSDKEngine.registerComponent("a", AliWXA.class, false);
            WXSDKEngine.registerComponent("switch", AliWXSwitch.class, false);
            WXSDKEngine.registerComponent("video", AliWXVideo.class, false);
            WXSDKEngine.registerComponent("tabbar", AliWXTabBar.class, false);
            WXSDKEngine.registerComponent("topbar", AliWXTopBar.class, false);
        } catch (WXException e) {
            WXLogUtils.e("AliWXSDKEngine", e);
        }
    }
}
