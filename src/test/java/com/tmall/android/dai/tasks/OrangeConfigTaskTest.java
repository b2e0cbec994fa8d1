package com.tmall.android.dai.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The switch task answers an empty map without parameters and an empty config for a switch the
 * remote config does not hold.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrangeConfigTaskTest {

    @Test
    public void missingSwitchGivesEmptyConfig() {
        OrangeConfigTask task = new OrangeConfigTask();
        assertTrue(task.onTask(null).isEmpty());

        Map<String, String> params = new HashMap<>();
        params.put("group", "no_such_group");
        params.put("key", "no_such_key");
        assertEquals("", task.onTask(params).get("config"));
        params.put("custom", "1");
        assertEquals("", task.onTask(params).get("config"));
    }
}
