// Stand-in for the ACCS push SDK's monitor adapter: counts go to the app monitor (AppMonitor.Counter).
package com.taobao.accs.utl;

import com.alibaba.mtl.appmonitor.AppMonitor;

public class AppMonitorAdapter {

    public static void commitCount(String module, String point, String arg, double value) {
        AppMonitor.Counter.commit(module, point, arg, value);
    }
}
