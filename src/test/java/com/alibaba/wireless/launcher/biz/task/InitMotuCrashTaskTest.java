/*
 * Starts APM, opens a page whose intent carries a URL, installs a recording default handler and
 * only then runs the crash task. Invoking the resulting default handler with a crash must log a
 * MotuCrashReporter line holding the page URL. It must also hand the same throwable on to the
 * recording handler.
 */
package com.alibaba.wireless.launcher.biz.task;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.wireless.util.AppUtil;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * After the crash task ran, an uncaught crash is reported with the top page's URL and then handed
 * to the handler installed before.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InitMotuCrashTaskTest {

    @Test
    public void crashIsReportedWithTopPageUrlThenPassedOn() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        new InitAPMSecondary("InitAPMSecondary").run(app, new HashMap<>());
        Robolectric.buildActivity(Activity.class, new Intent().putExtra("URL", "https://m.test/offer?id=1")).setup();
        // The JVM-wide default handler is saved here and restored in finally, since the changes
        // below would otherwise reach every later test.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        final Throwable[] passed = new Throwable[1];
        // A one-element array lets the lambda record the throwable, because a lambda can only
        // capture effectively final locals.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> passed[0] = e);
        try {
            // This must run after the recording handler is set, since the assertion expects the
            // crash to be passed on to the handler installed before the task.
            new InitMotuCrashTask("InitMotuCrashTask").run(app, new HashMap<>());
            IllegalStateException crash = new IllegalStateException("boom");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

            assertSame(crash, passed[0]);
            assertTrue(ShadowLog.getLogsForTag("MotuCrashReporter").get(0).msg.contains("url=https://m.test/offer?id=1"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
