/*
 * Launch task that only calls AliWVLiteConfigManager.initConfig; the application and parameter map
 * are unused.
 */
package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;

import com.alibaba.wireless.windvane.lite.config.AliWVLiteConfigManager;
import com.taobao.android.launcher.biz.task.OneTimeTask;

import java.util.HashMap;

public class InitWindvaneLiteTask extends OneTimeTask {

    public InitWindvaneLiteTask(String name) {
        super(name);
    }

    @Override
    public void run(Application application, HashMap<String, Object> param) {
        // 初始化windvanelite配置
        AliWVLiteConfigManager.initConfig();
    }
}
