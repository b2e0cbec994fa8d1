/*
 * Loads an MtopModelSupport built around one API description and records the sequence of callback
 * events. setUp points the mtop.mock.dir system property at a fresh temporary folder. A test then
 * either writes a response file named after the API and version, or leaves the folder empty. The
 * load helper collects every event and error code in order, and returns once a non-LOADING event
 * or an error arrives.
 */
package com.alibaba.wireless.mvvm.support.mtop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.wireless.mvvm.model.DataLoadEvent;
import com.alibaba.wireless.mvvm.model.IDataLoadCallback;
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
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A page's domain model loads its API through NetService and the backend stand-in: a response
 * reaches transferData and ends in SUCCESS, no response ends in NO_NET.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MtopModelSupportTest {

    /**
     * A new folder for each test, deleted afterwards, so response files written by one test never
     * reach another.
     */
    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // Set before any load, so the response lookup sees this test's folder.
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
    }

    @After
    public void tearDown() {
        // Cleared so that later tests in the same JVM don't read a folder that has already been
        // deleted.
        System.clearProperty("mtop.mock.dir");
    }

    /**
     * Name and version must match the file the success test writes:
     * mtop.alibaba.wireless.live.coupon.list_1.0.json is API_NAME, an underscore, VERSION, then
     * .json.
     */
    private static MtopApi api() {
        MtopApi api = new MtopApi();
        api.API_NAME = "mtop.alibaba.wireless.live.coupon.list";
        api.VERSION = "1.0";
        api.put("pageIndex", 1L);
        return api;
    }

    /**
     * Blocks the test thread for up to five seconds until the load ends, then returns what was
     * recorded.
     */
    private static List<Object> load(MtopModelSupport model) throws InterruptedException {
        // A thread-safe list, since callbacks may arrive off the test thread.
        final List<Object> events = new CopyOnWriteArrayList<>();
        final CountDownLatch done = new CountDownLatch(1);
        model.load(new IDataLoadCallback() {
            @Override
            public void onLoadEvent(DataLoadEvent event) {
                events.add(event);
                // LOADING is recorded but doesn't release the latch; the next event ends the wait.
                if (event != DataLoadEvent.LOADING) {
                    done.countDown();
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage, Object data) {
                // The error code is stored as a String beside DataLoadEvent values, so the
                // returned list mixes both types.
                events.add(errorCode);
                done.countDown();
            }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return events;
    }

    @Test
    public void responseIsTransferredAndLoadSucceeds() throws Exception {
        // The file carries a SUCCESS ret and a data object whose total is 3.
        Files.write(new File(responses.getRoot(), "mtop.alibaba.wireless.live.coupon.list_1.0.json").toPath(),
                ("{\"api\":\"mtop.alibaba.wireless.live.coupon.list\",\"v\":\"1.0\",\"ret\":[\"SUCCESS::ok\"],"
                        + "\"data\":{\"total\":3}}").getBytes(StandardCharsets.UTF_8));
        final List<Object> transferred = new CopyOnWriteArrayList<>();
        MtopModelSupport model = new MtopModelSupport(api()) {
            @Override
            public Object transferData(Object data) {
                // Records total from the parsed JSONObject; returning data unchanged leaves the
                // model's result as it was.
                transferred.add(((com.alibaba.fastjson.JSONObject) data).getIntValue("total"));
                return data;
            }
        };

        List<Object> events = load(model);

        // Exactly LOADING first and SUCCESS second.
        assertEquals(DataLoadEvent.LOADING, events.get(0));
        assertEquals(DataLoadEvent.SUCCESS, events.get(1));
        // transferred holds the Integer 3, which matches the boxed int 3.
        assertEquals(3, transferred.get(0));
    }

    @Test
    public void withoutResponseTheModelReportsNoNet() throws Exception {
        List<Object> events = load(new MtopModelSupport(api()));

        // Only the last event is checked, so any earlier events, LOADING among them, are allowed.
        assertEquals(DataLoadEvent.NO_NET, events.get(events.size() - 1));
    }
}
