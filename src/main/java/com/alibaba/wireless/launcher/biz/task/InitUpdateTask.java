/*
 * Starts the app-update check during launch. It looks up the update service and hands it the
 * application, the TTID from AppUtil, the launcher's update app name and the environment key.
 */
package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.update.updateversion.UpdateService;
import com.alibaba.wireless.util.AliConfig;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.android.launcher.biz.task.TaggedTask;
import com.taobao.android.launcher.common.LauncherParam;

import java.util.HashMap;

/**
 * Starts the app-update check with the app's update name (launcher param "update_app_name").
 */
public class InitUpdateTask extends TaggedTask {

    public InitUpdateTask(String tag) {
        super(tag);
    }

    @Override
    public void run(Application application, HashMap<String, Object> extras) {
        UpdateService service = ServiceManager.get(UpdateService.class);
        if (service != null) {
            // The update name falls back to "alibaba-android" when the launcher param is absent.
            // Without a registered update service, no check starts.
            service.initUpdate(application, AppUtil.getTTID(), LauncherParam.getParam("update_app_name", "alibaba-android"),
                    AliConfig.getENV_KEY());
        }
    }
}
