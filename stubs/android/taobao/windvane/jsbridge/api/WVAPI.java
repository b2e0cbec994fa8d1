// Replacement for WindVane's global JS API set-up: registers the built-in bridge plugins.
package android.taobao.windvane.jsbridge.api;

import android.taobao.windvane.jsbridge.WVPluginManager;
import android.taobao.windvane.standardmodal.WVStandardEventCenter;

public class WVAPI {

    public static void setup() {
        WVPluginManager.registerPlugin("WVStandardEventCenter", WVStandardEventCenter.class);
    }
}
