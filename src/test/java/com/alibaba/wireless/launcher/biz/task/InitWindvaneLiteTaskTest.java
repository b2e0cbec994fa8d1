/*
 * Runs InitWindvaneLiteTask once with an empty parameter map, then checks Robolectric's captured
 * log for the config manager's tag.
 */
package com.alibaba.wireless.launcher.biz.task;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Running the task loads the WindVane configuration; with no config server its defaults stay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InitWindvaneLiteTaskTest {

    @Test
    public void runLoadsTheWindVaneConfig() {
        new InitWindvaneLiteTask("InitWindvaneLiteTask").run(RuntimeEnvironment.getApplication(), new HashMap<>());

        // Exactly one entry is expected, so a second load or an extra log call during the run
        // would fail this.
        assertEquals(1, ShadowLog.getLogsForTag("TBConfigManager").size());
    }
}
