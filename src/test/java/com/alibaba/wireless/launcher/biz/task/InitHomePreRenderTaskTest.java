/*
 * Seeds the home tab list, the last tab position and the cached layout and backup data in shared
 * preferences, runs the pre-render task twice and checks the tracking lines it writes. The first
 * run points at a tab whose cached protocol lists two components with backed-up data and expects a
 * success event. The second run points at a tab whose protocol has an empty component list and
 * expects the components-null event.
 */
package com.alibaba.wireless.launcher.biz.task;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.wireless.home.v10.data.V10HomeRepository;
import com.alibaba.wireless.home.v10.model.HomeSceneBean;
import com.alibaba.wireless.util.AppUtil;

import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The pre-render reads the last tab's cached layout protocol and renders the components that have
 * backed-up data; a protocol without components is tracked as such.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InitHomePreRenderTaskTest {

    @After
    public void tearDown() {
        // homeSceneBeans is static, so tabs left over from this test would shift the positions
        // that later tests index into.
        V10HomeRepository.homeSceneBeans.clear();
    }

    /**
     * Polls the DataTrack log tag up to 100 times, 50 ms apart, which is about five seconds.
     * Polling is used because the tracking may be written off the calling thread. Returns false
     * when no line contains the event.
     */
    private static boolean tracked(String event) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DataTrack")) {
                if (item.msg.contains(event)) {
                    return true;
                }
            }
            Thread.sleep(50);
        }
        return false;
    }

    @Test
    public void preRendersTheCachedComponentsOfTheLastTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        HomeSceneBean first = new HomeSceneBean();
        first.sceneName = "first";
        HomeSceneBean second = new HomeSceneBean();
        second.sceneName = "second";
        V10HomeRepository.homeSceneBeans.add(first);
        V10HomeRepository.homeSceneBeans.add(second);
        // Position 1 selects the second tab, whose protocol is cached under its scene name
        // "second".
        app.getSharedPreferences("home_share_preference", 0).edit().putInt("tab_last_position", 1).commit();
        // The two components name their ids with different keys, componentId and id, and each has
        // an entry under that id in the backup preferences.
        app.getSharedPreferences("home_v10_cache", 0).edit()
                .putString("first", "{\"components\":[]}")
                .putString("second", "{\"components\":[{\"componentId\":\"c1\",\"componentType\":\"banner\","
                        + "\"version\":\"3\",\"templateUrl\":\"https://example.com/banner.zip\"},"
                        + "{\"id\":\"c2\",\"componentType\":\"tools\",\"version\":\"1\"}]}").commit();
        app.getSharedPreferences("home_component_backup", 0).edit()
                .putString("c1", "{\"title\":\"hot\"}").putString("c2", "{\"items\":[]}").commit();

        new InitHomePreRenderTask("InitHomePreRenderTask").run(app, new HashMap<>());
        assertTrue(tracked("preRenderSuccess"));

        app.getSharedPreferences("home_share_preference", 0).edit().putInt("tab_last_position", 0).commit();
        new InitHomePreRenderTask("InitHomePreRenderTask").run(app, new HashMap<>());
        assertTrue(tracked("components null"));
    }
}
