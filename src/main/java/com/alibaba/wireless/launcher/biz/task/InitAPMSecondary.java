/*
 * Runs the second APM initialization stage at launch unless AppUtil.disableAPM() is true, passing
 * the launcher's app and params straight through.
 */
package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;

import com.alibaba.wireless.util.AppUtil;
import com.taobao.android.launcher.biz.task.TaggedTask;
import com.taobao.monitor.adapter.TBAPMAdapterLauncherPart2;
import com.taobao.monitor.adapter.common.TBAPMConstants;

import java.util.HashMap;

public class InitAPMSecondary extends TaggedTask {

    public InitAPMSecondary(String id) {
        super(id);
    }

    @Override
    public void run(Application app, HashMap<String, Object> params) {

        if (!AppUtil.disableAPM()) {
            // The shared TBAPMConstants.open flag is cleared before the adapter's init runs.
            TBAPMConstants.open = false;
            //初始化APM
            TBAPMAdapterLauncherPart2 tbapm = new TBAPMAdapterLauncherPart2();
            tbapm.init(app, params);
        }
    }
}
