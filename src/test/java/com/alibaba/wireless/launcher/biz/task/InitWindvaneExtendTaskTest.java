/*
 * Runs InitWindvaneExtendTask once, then asks the plugin manager to create plugins by their
 * registered names and checks the class of each result. Creating by name goes through the
 * registrations the task made, so the assertions check what the task registered rather than the
 * handler classes themselves.
 */
package com.alibaba.wireless.launcher.biz.task;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.taobao.windvane.jsbridge.WVPluginManager;

import com.alibaba.wireless.launcher.biz.config.DevelopTool;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.windvane.jsapi.AliPullToRefreshHandler;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The web container's extension task registers the web handlers, with the app's own developer
 * tool in place of the container's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InitWindvaneExtendTaskTest {

    @Test
    public void registersTheAppsDeveloperTool() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        new InitWindvaneExtendTask("InitWindvaneExtendTask").run(app, new HashMap<String, Object>());

        // The test expects WVDevelopTool to resolve to the app's DevelopTool class.
        assertTrue(WVPluginManager.createPlugin("WVDevelopTool", app, null) instanceof DevelopTool);
        assertTrue(WVPluginManager.createPlugin("AliPullToRefresh", app, null) instanceof AliPullToRefreshHandler);
    }
}
