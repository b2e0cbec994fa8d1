/*
 * Runs the diagnose start-up task under Robolectric, logs an error through the app's Log wrapper
 * and then reads from ShadowLog what reached the Android log.
 */
package com.alibaba.wireless.launcher.biz.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.wireless.core.util.Log;

import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * After the diagnose set-up the app's log lines go through the diagnose SDK's log adapter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InitDiagnoseTaskTest {

    @After
    public void tearDown() {
        // The task sets the adapter statically on Log, so clearing it keeps later tests in the
        // same JVM from logging through it.
        Log.setLogAdapter(null);
    }

    @Test
    public void runPutsTheAppLogOnTheDiagnoseAdapter() {
        Application app = RuntimeEnvironment.getApplication();
        new InitDiagnoseTask("InitDiagnoseTask").run(app, new HashMap<>());

        Log.e("DiagnoseCase", "load failed", new IllegalStateException("no cache"));

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("DiagnoseCase");
        assertEquals(1, logs.size());
        assertEquals(android.util.Log.ERROR, logs.get(0).type);
        // The adapter does not pass the throwable on as its own field. It folds the throwable into
        // the text, so the message starts with the original message, a newline and the exception's
        // toString.
        assertNull(logs.get(0).throwable);
        assertTrue(logs.get(0).msg, logs.get(0).msg.startsWith("load failed\njava.lang.IllegalStateException: no cache"));
    }
}
