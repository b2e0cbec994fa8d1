/*
 * Clears TimeStampManager's static future and serverBaseTime by reflection, then serves a gateway
 * timestamp of 86400000 ms from a file in the folder named by mtop.mock.dir. getServerTime must
 * settle within the first two days after the epoch. The lower bound is the served value itself,
 * and the upper bound leaves room for time that passes after the fetch, while a device clock's
 * reading lies far above it.
 */
package com.alibaba.wireless.util.timestamp;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.wireless.util.AppUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Server time comes from the gateway's timestamp API (a response file of the backend stand-in)
 * through MtopBusiness.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeStampManagerTest {

    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    /** The manager fetches once per process: an earlier test's fetch (or failure) is dropped. */
    @Before
    public void setUp() throws Exception {
        // Both fields are static, so null is passed as the target object.
        Field future = TimeStampManager.class.getDeclaredField("future");
        future.setAccessible(true);
        future.set(null, null);
        Field base = TimeStampManager.class.getDeclaredField("serverBaseTime");
        base.setAccessible(true);
        base.setLong(null, 0L);
    }

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
    }

    @Test
    public void serverTimeFollowsTheGatewayTimestamp() throws Exception {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // Cleared in tearDown so that later tests in the process do not read responses from this
        // folder.
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        // one day after the epoch, far from any device clock
        Files.write(new File(responses.getRoot(), "mtop.common.gettimestamp_*.json").toPath(),
                "{\"api\":\"mtop.common.getTimestamp\",\"v\":\"*\",\"ret\":[\"SUCCESS::ok\"],\"data\":{\"t\":\"86400000\"}}"
                        .getBytes(StandardCharsets.UTF_8));

        // The first call can return before the fetch completes, so the value is read up to 50 more
        // times, 100 ms apart, for as long as it stays above 172800000 ms.
        long serverTime = TimeStampManager.getServerTime();
        for (int i = 0; i < 50 && serverTime > 86400000L * 2; i++) {
            Thread.sleep(100);
            serverTime = TimeStampManager.getServerTime();
        }
        // Example: 86400000 plus a few seconds of run time passes; a device clock reading from the
        // present day fails the upper bound.
        assertTrue("server time " + serverTime, serverTime >= 86400000L && serverTime < 86400000L * 2);
    }
}
