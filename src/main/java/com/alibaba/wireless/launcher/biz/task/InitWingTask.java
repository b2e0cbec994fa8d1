/*
 * Initializes the WindVane app manager with an environment map holding the env mode and a UA
 * string that defaults to 1688, then runs its extended init. It then starts the container with
 * flags false and true, and sets the WindVane file provider authority to the package name plus
 * ".fileProvider".
 */
package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;
import android.taobao.windvane.file.WVFileUtils;

import com.alibaba.wireless.container.ContainerInit;
import com.alibaba.wireless.util.AliConfig;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.windvane.AliWvAppMgr;
import com.taobao.android.launcher.biz.task.OneTimeTask;
import com.taobao.android.launcher.common.LauncherParam;

import java.util.HashMap;

public class InitWingTask extends OneTimeTask {

    public InitWingTask(String name) {
        super(name);
    }

    @Override
    public void run(Application application, HashMap<String, Object> param) {
        HashMap<String, Object> env = new HashMap<String, Object>();
        env.put("env_mode", AliConfig.getENV_KEY());
        env.put("ua", LauncherParam.getParam("ua", "1688"));
        AliWvAppMgr.getInstance().init(env);
        // The same initExtend call InitWindvaneExtendTask makes; here it follows init with the env
        // map.
        AliWvAppMgr.getInstance().initExtend();
        ContainerInit init = new ContainerInit();
        init.init(false,true);
        WVFileUtils.setAuthority(AppUtil.getPackageName() + ".fileProvider");
    }
}
