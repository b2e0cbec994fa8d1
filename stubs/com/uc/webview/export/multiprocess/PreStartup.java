// Replacement for the UC web engine's pre-start of its render process; the system core needs none.
package com.uc.webview.export.multiprocess;

import android.content.Context;
import android.util.Log;

public class PreStartup {

    public static void startup(Context context) {
        Log.i("PreStartup", "system web core: nothing to pre-start");
    }
}
