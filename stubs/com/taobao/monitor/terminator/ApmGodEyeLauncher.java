// Stand-in for the APM white-screen detector SDK (com.taobao.monitor.terminator): its launcher.
// The detection engine is not here; init records the application in the SDK's global state.
package com.taobao.monitor.terminator;

import android.app.Application;
import android.util.Log;

import com.taobao.monitor.terminator.common.Global;

import java.util.HashMap;

public class ApmGodEyeLauncher {

    public void init(Application application, HashMap<String, Object> extras) {
        Global.instance().setApplication(application);
        Log.i("ApmGodEye", "white-screen detector started, extras " + extras);
    }
}
