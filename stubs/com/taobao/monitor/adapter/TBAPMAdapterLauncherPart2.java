// Stand-in for the APM SDK's second launch step: starts following the activity lifecycle (ApmImpl).
package com.taobao.monitor.adapter;

import android.app.Application;

import com.taobao.application.common.impl.ApmImpl;

import java.util.HashMap;

public class TBAPMAdapterLauncherPart2 {

    public void init(Application application, HashMap<String, Object> params) {
        ApmImpl.instance().start(application);
    }
}
