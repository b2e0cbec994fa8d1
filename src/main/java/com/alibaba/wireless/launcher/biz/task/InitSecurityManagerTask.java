/*
 * Starts the security guard SDK with the application during launch; the extras are not read.
 */
package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;
import android.util.Log;

import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.taobao.android.launcher.biz.task.TaggedTask;

import java.util.HashMap;

/**
 * Starts the security guard SDK with the application's context.
 */
public class InitSecurityManagerTask extends TaggedTask {

    public InitSecurityManagerTask(String tag) {
        super(tag);
    }

    @Override
    public void run(Application application, HashMap<String, Object> extras) {
        try {
            SecurityGuardManager.getInitializer().initialize(application);
        } catch (SecException e) {
            // A SecException from start-up is logged with its stack trace under the task's tag and
            // swallowed, so run returns normally instead of throwing.
            Log.e("Launcher", getTag() + ": security guard failed to start", e);
        }
    }
}
