// Replacement for WindVane's app-level set-up: registers the container's global bridge plugins.
package android.taobao.windvane.init;

import android.taobao.windvane.jsbridge.api.WVAPI;

public class TBWindVaneInitializer {

    public static void init() {
        WVAPI.setup();
    }
}
