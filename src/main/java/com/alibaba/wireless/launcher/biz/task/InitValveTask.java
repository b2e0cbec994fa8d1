/*
 * Launch task whose only work is Valve.init(false); the application and parameter map are ignored.
 */
package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;

import com.alibaba.wireless.valve.Valve;
import com.taobao.android.launcher.biz.task.TaggedTask;

import java.util.HashMap;

public class InitValveTask extends TaggedTask {

    public InitValveTask(String name) {
        super(name);
    }

    @Override
    public void run(Application application, HashMap<String, Object> param) {
        Valve.init(false);
    }
}
