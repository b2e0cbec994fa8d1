/*
 * Launch task that delegates entirely to Weex2Init.initWeex; the application and parameter map
 * passed by the launcher are not used.
 */
package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;

import com.alibaba.wireless.weex2.Weex2Init;
import com.taobao.android.launcher.biz.task.TaggedTask;

import java.util.HashMap;

public class InitWeex2Task extends TaggedTask {

    public InitWeex2Task(String name) {
        super(name);
    }

    @Override
    public void run(Application application, HashMap<String, Object> param) {
        Weex2Init.initWeex();
    }
}
