// Replacement for WindVane's web core settings: the system core is ready at once, so a core event callback is
// told as soon as it is set.
package android.taobao.windvane.extra.uc;

import android.taobao.windvane.webview.CoreEventCallback2;

public class WVCoreSettings {

    private static final WVCoreSettings INSTANCE = new WVCoreSettings();

    public static WVCoreSettings getInstance() {
        return INSTANCE;
    }

    public void setCoreEventCallback2(CoreEventCallback2 callback) {
        if (callback != null) {
            callback.onUCCorePrepared();
        }
    }
}
