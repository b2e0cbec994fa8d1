/*
 * Saves a navigation config under the uri_conf key, runs the task and checks that URL conversion
 * maps the configured URL to its native component name.
 */
package com.alibaba.wireless.launcher.biz.task;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.alibaba.wireless.nav.Nav;
import com.alibaba.wireless.nav.util.NavTool;
import com.alibaba.wireless.util.AppUtil;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Running the nav config task loads the saved navigation rules that url conversion uses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InitNavConfigTaskTest {

    @Test
    public void runLoadsSavedNavRules() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        NavTool.saveConfToXml(app, "uri_conf", "{\"urlWList\":[\"m.test\"],"
                + "\"uriConf\":[{\"uri\":\"https://m.test/offer\",\"componentName\":\"native://offer\"}]}");

        new InitNavConfigTask("InitNavConfigTask").run(app, new HashMap<>());

        assertEquals("native://offer", Nav.from(app).convertUrlForWindvane("https://m.test/offer"));
    }
}
