package com.alibaba.wireless.launcher.biz.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.taobao.windvane.jsbridge.WVPluginManager;

import com.alibaba.wireless.compute.interactive.InteractiveManager;
import com.alibaba.wireless.util.AppUtil;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * After the interaction task ran, the interaction bars follow the page that comes to the front and
 * the decision runtime's JS handlers answer.
 * (Its own sandbox: the manager is a process-wide singleton that other tests' screens create.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.alibaba.wireless.compute.interactive")
public class InitInteractiveTaskTest {

    @Test
    public void barsFollowTheResumedPage() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        new InitInteractiveTask("InitInteractiveTask").run(app, new HashMap<String, Object>());

        Robolectric.buildActivity(Activity.class, new Intent().putExtra("URL", "https://m.test/page")).setup();

        assertEquals("https://m.test/page", InteractiveManager.getInstance().getCurrentActivityUrl());
        assertNotNull(WVPluginManager.createPlugin("AliRHB", app, null));
    }
}
