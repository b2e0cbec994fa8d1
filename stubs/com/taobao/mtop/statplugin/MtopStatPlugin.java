// Stand-in for the mtop statistics plugin of the web container: the gateway stand-in keeps no request
// statistics, so registering only says so in the log.
package com.taobao.mtop.statplugin;

import android.util.Log;

public class MtopStatPlugin {

    public static void register() {
        Log.i("MtopStatPlugin", "mtop statistics: not collected by the gateway stand-in");
    }
}
