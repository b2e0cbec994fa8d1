/*
 * Two tests of the remote-config module. The first commits a PullSingleTransaction for a group
 * that has no response file and expects failure and no cache entry. It then writes the pull API's
 * answer and expects the pull to succeed and its "switch" entry to be readable from CacheCenter.
 * The second test wraps the application so that a second FileUtil.persistentObject call for the
 * same file runs on another thread partway through a first call made on the test thread. It then
 * checks that the value read back afterwards is the second one.
 */
package com.alibaba.wireless.spacex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.spacex.cache.CacheCenter;
import com.alibaba.wireless.spacex.transaction.impl.PullSingleTransaction;
import com.alibaba.wireless.spacex.util.FileUtil;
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

/**
 * A remote-config group is pulled from the backend stand-in and its entries land in the cache.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpacexPullTest {

    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
    }

    /**
     * bizGroup is the only argument passed; commitTransaction's boolean is taken as the pull's
     * outcome.
     */
    private boolean pull(String group) {
        HashMap<String, String> args = new HashMap<>();
        args.put("bizGroup", group);
        return new PullSingleTransaction(args).commitTransaction();
    }

    @Test
    public void pulledGroupIsCachedAndMissingAnswerKeepsCacheEmpty() throws Exception {
        // No response file exists yet, so the pull fails and the group's "switch" entry is absent
        // from the cache.
        assertFalse(pull("seller.quality"));
        assertNull(CacheCenter.getInstance().getConfig("seller.quality", "switch"));

        Files.write(new File(responses.getRoot(), "mtop.1688.spacex.config.pull_1.0.json").toPath(),
                ("{\"api\":\"mtop.1688.spacex.config.pull\",\"v\":\"1.0\",\"ret\":[\"SUCCESS::ok\"],"
                        + "\"data\":{\"switch\":{\"open\":\"true\"}}}").getBytes(StandardCharsets.UTF_8));
        assertTrue(pull("seller.quality"));
        // The cached data value is the JSON object found under the entry's name inside the
        // response's data.
        JSONObject value = (JSONObject) CacheCenter.getInstance().getConfig("seller.quality", "switch").getDataValue();
        assertEquals("true", value.getString("open"));
    }

    @Test
    public void twoSavesOfOneFileAtOnceLeaveTheLaterOne() throws Exception {
        Application real = RuntimeEnvironment.getApplication();
        // Only look-ups made from this thread are counted, so the second saver's own look-ups
        // never trigger the hook again.
        Thread saver = Thread.currentThread();
        // A one-element array lets the anonymous class store the thread it starts, since captured
        // locals must be effectively final.
        Thread[] second = new Thread[1];
        AppUtil.setApplication(new Application() {
            int calls;

            {
                // attachBaseContext in the initializer makes the wrapper delegate to the real
                // application, so super.getExternalFilesDir returns the real directory.
                attachBaseContext(real);
            }

            @Override
            public File getExternalFilesDir(String type) {
                // The first save's second look-up starts its swap: a second save runs just then.
                if (Thread.currentThread() == saver && ++calls == 2) {
                    second[0] = new Thread(() -> FileUtil.persistentObject("second", "/spacex_dir/saves", "key"));
                    second[0].start();
                    try {
                        // The wait is capped at 500 ms, so the first save still resumes if the
                        // second one blocks on it.
                        second[0].join(500);
                    } catch (InterruptedException e) {
                        throw new IllegalStateException(e);
                    }
                }
                return super.getExternalFilesDir(type);
            }
        });
        try {
            FileUtil.persistentObject("first", "/spacex_dir/saves", "key");
            // Joined with no time limit, so the second save has finished before the file is read
            // back.
            second[0].join();
            assertEquals("second", FileUtil.restoreObject("/spacex_dir/saves", "key"));
        } finally {
            // Restored in finally, so a failed assertion does not leave the wrapper in AppUtil for
            // later tests.
            AppUtil.setApplication(real);
        }
    }
}
