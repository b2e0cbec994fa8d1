/*
 * Runs InitAPMTask with an empty parameter map, then reads the APM app preferences. It expects
 * "appVersion" to hold the version name that AppUtil reports.
 */
package com.alibaba.wireless.launcher.biz.task;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.alibaba.wireless.util.AppUtil;
import com.taobao.application.common.ApmManager;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The APM task starts the performance monitor with the start-up facts, also when some of them are
 * unknown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InitAPMTaskTest {

    @Test
    public void monitorKeepsTheStartFacts() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);

        // The empty map passes no start-up facts, which is the case of facts being unknown.
        new InitAPMTask("InitAPMTask").run(app, new HashMap<>());

        // Compared with AppUtil's own version name, so the test does not depend on which build it
        // runs in.
        assertEquals(AppUtil.getVersionName(), ApmManager.getAppPreferences().getString("appVersion", null));
    }
}
