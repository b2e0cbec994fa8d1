/*
 * Looks up the IWorkbench service from the bundle context and, if one is registered, asks it to
 * register its components. With no service the task does nothing.
 */
package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;

import com.alibaba.wireless.sharelibrary.ApplicationBundleContext;
import com.alibaba.wireless.sharelibrary.workbenchbundle.IWorkbench;
import com.taobao.android.launcher.biz.task.TaggedTask;

import java.util.HashMap;

public class InitWorkBenchComponentsTask extends TaggedTask {
    public InitWorkBenchComponentsTask(String name) {
        super(name);
    }

    @Override
    public void run(Application application, HashMap<String, Object> param) {
        registerComponents();
    }

    /**
     * Also callable directly outside run; a null service skips registration without error.
     */
    public void registerComponents() {
        IWorkbench workbenchService = (IWorkbench) ApplicationBundleContext.getInstance().getService(IWorkbench.class);
        if (null != workbenchService) {
            workbenchService.registerComponents();
        }
    }
}
