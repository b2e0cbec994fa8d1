/*
 * Runs the WindVane extended init and registers the WVDevelopTool plugin. It also adjusts the
 * launcher's interception decision on the first qualifying call to intercept. A static volatile
 * flag records that this call has happened, so the adjustment applies at most once per process.
 */
package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;
import android.taobao.windvane.jsbridge.WVPluginManager;

import com.alibaba.wireless.launcher.biz.config.DevelopTool;
import com.alibaba.wireless.windvane.AliWvAppMgr;
import com.taobao.android.job.core.task.ExecutionResults;
import com.taobao.android.launcher.biz.task.OneTimeTask;
import com.taobao.android.launcher.common.LauncherRuntime;

import java.util.HashMap;

public class InitWindvaneExtendTask extends OneTimeTask {

    //是否首次执行
    private static volatile boolean isFirstExecute = true;

    public InitWindvaneExtendTask(String name) {
        super(name);
    }

    @Override
    public void run(Application application, HashMap<String, Object> param) {
        AliWvAppMgr.getInstance().initExtend();
        WVPluginManager.registerPlugin("WVDevelopTool", DevelopTool.class);
    }


    @Override
    public boolean intercept(ExecutionResults<String, Void> executionResults) {
        boolean ret = super.intercept(executionResults);
        
        // on the first run for launch types other than 0 and 4, only launch type 1 keeps the interception
        if(LauncherRuntime.sLaunchType != 0
            && LauncherRuntime.sLaunchType != 4){
                //首次执行
            if(isFirstExecute){
                // Example: with launch type 2 and super returning true, the first call returns
                // false and later calls return super's result. Types 0 and 4 never change the
                // result and never clear the flag.
                if(ret && LauncherRuntime.sLaunchType != 1)
                    ret = false;
                isFirstExecute = false;
            }
        }
        
        return ret;
    }

}
