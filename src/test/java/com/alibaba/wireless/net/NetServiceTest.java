/*
 * Sends a ResourceRequest through AliApiProxy twice, once synchronously and once asynchronously,
 * with responses served from files in a temporary folder for each test. The sync test writes a
 * file for the request's API and version, then checks that the JSON is bound into ResourceResponse
 * and its nested ResourceData. The async test leaves the folder empty and waits on a latch for the
 * listener to receive a failed result marked as a network error.
 */
package com.alibaba.wireless.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.wireless.net.support.parser.NetResultHelper;
import com.alibaba.wireless.seller.home.homepage.mtop.ResourceData;
import com.alibaba.wireless.seller.home.homepage.mtop.ResourceRequest;
import com.alibaba.wireless.seller.home.homepage.mtop.ResourceResponse;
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
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Calls through the app's own network layer (AliApiProxy, NetService) to the backend stand-in,
 * which answers from the response folder named by mtop.mock.dir.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetServiceTest {

    /**
     * A fresh folder for each test, so a file written by the sync test is gone in the async one.
     */
    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // Set before any call, so the response lookup reads this test's folder.
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
    }

    @After
    public void tearDown() {
        // Cleared so later tests don't point at a folder that has been deleted.
        System.clearProperty("mtop.mock.dir");
    }

    @Test
    public void responseFileOfTheApiIsReadIntoTheResponseClass() throws Exception {
        // The file name is the API name, an underscore, the version, then .json; the outer data
        // binds to ResourceResponse's data and the inner data to ResourceData.data.
        Files.write(new File(responses.getRoot(), "mtop.1688.qianji.strategy.task.top_1.0.json").toPath(),
                ("{\"api\":\"mtop.1688.qianji.strategy.task.top\",\"v\":\"1.0\",\"ret\":[\"SUCCESS::ok\"],"
                        + "\"data\":{\"isSuccess\":true,\"data\":{\"status\":\"online\",\"projectId\":\"p1\"}}}")
                        .getBytes(StandardCharsets.UTF_8));
        ResourceRequest request = new ResourceRequest();
        request.setTaskSceneCode("1688_merchant_app_boot_screen");

        // Blocks until the response has been parsed into ResourceResponse.
        NetResult result = AliApiProxy.getApiProxy().syncApiCall(request, ResourceResponse.class);

        // Both the transport result and the API result must report success for a SUCCESS ret.
        assertTrue(result.isSuccess());
        assertTrue(result.isApiSuccess());
        // getData returns Object, so it is cast to the response class passed to the call.
        ResourceData data = ((ResourceResponse) result.getData()).getData();
        assertTrue(data.isSuccess);
        assertEquals("online", data.data.status);
        assertEquals("p1", data.data.projectId);
    }

    @Test
    public void withoutResponseFileTheListenerGetsTheNetworkError() throws Exception {
        final AtomicReference<NetResult> arrived = new AtomicReference<NetResult>();
        final CountDownLatch latch = new CountDownLatch(1);
        // With no file in the folder, this call has no response to read.
        AliApiProxy.getApiProxy().asyncApiCall(new ResourceRequest(), ResourceResponse.class, new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                arrived.set(netResult);
                latch.countDown();
            }

            @Override
            public void onProgress(String s, int i, int i1) {
            }
        });

        // Fails if the listener isn't called within ten seconds.
        assertTrue(latch.await(10, TimeUnit.SECONDS));
        NetResult result = arrived.get();
        assertFalse(result.isSuccess());
        assertFalse(result.isApiSuccess());
        // NetResultHelper must classify the result as a network error, not just as a failure.
        assertTrue(NetResultHelper.isNetworkError(result));
        // No response object is built when nothing came back.
        assertNull(result.getData());
    }
}
