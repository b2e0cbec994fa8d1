// Replacement for WindVane's extra JS API set-up: the container's global plugins (WVAPI).
package android.taobao.windvane.extra.jsbridge;

import android.taobao.windvane.jsbridge.api.WVAPI;

public class TBJsApiManager {

    public static void initJsApi() {
        WVAPI.setup();
    }
}
