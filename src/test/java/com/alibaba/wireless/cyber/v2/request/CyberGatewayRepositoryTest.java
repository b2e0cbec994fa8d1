/*
 * Tests CyberGatewayRepository in two ways: loading a page protocol from a canned gateway
 * response, and building data-binding requests. The system property mtop.mock.dir points at a
 * temporary folder for each test. The load test writes a JSON response file there, named after the
 * gateway API and version, then waits for the callback and counts the parsed structure and
 * component entries.
 */
package com.alibaba.wireless.cyber.v2.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.cyber.v2.context.CyberContext;
import com.alibaba.wireless.cyber.v2.model.Protocol;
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
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CyberGatewayRepositoryTest {

    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // Set per test so each test sees its own folder; tearDown clears it so later test classes
        // do not inherit it.
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
    }

    @Test
    public void loadsThePageProtocolFromTheGateway() throws Exception {
        // The file name is API name, "_", version, ".json". The body's data.data holds a structure
        // with two keys (root, list) and a component with one key (c1), which are the 2 and 1
        // asserted below.
        Files.write(new File(responses.getRoot(), "mtop.alibaba.cbu.faas.tpp.cybergateway.entrance.render_1.0.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"data\":{\"structure\":{\"root\":{},\"list\":{}},"
                        + "\"component\":{\"c1\":{}}}}}").getBytes(StandardCharsets.UTF_8));
        final AtomicReference<Protocol> loaded = new AtomicReference<>();
        // load answers through a callback, so the latch lets the test block until it has run.
        final CountDownLatch done = new CountDownLatch(1);
        // The cast to String tells the compiler which load overload the null argument belongs to.
        // The lambda returns Unit.INSTANCE because the callback is a Kotlin function type.
        new CyberGatewayRepository().load(new CyberContext("home"), "workbench", (String) null, null, true, protocol -> {
            loaded.set(protocol);
            done.countDown();
            return Unit.INSTANCE;
        });
        // Fails if the callback has not arrived within 5 seconds.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(2, loaded.get().getStructure().size());
        assertEquals(1, loaded.get().getComponent().size());
    }

    @Test
    public void dataBindingFillsPlaceholdersAndSkipsLocalBindings() {
        CyberGatewayRepository repository = new CyberGatewayRepository();
        HashMap<String, String> params = new HashMap<>();
        params.put("shopId", "s9");
        params.put("bizTrack_from", "home");

        // A binding with apiType "local" gives no request at all.
        assertNull(repository.getDataBindingRequest(JSON.parseObject("{\"apiType\":\"local\"}"), params));

        // needEcode is the string "false", and id uses the ${shopId} placeholder. The inner param
        // holds bizTrack_from "x", which is expected to be replaced by the caller's "home", and
        // bizTrack_other "y", which is expected to stay.
        JSONObject binding = JSON.parseObject("{\"apiName\":\"mtop.shop.get\",\"apiVersion\":\"2.0\",\"needEcode\":\"false\","
                + "\"param\":{\"id\":\"${shopId}\",\"param\":{\"bizTrack_from\":\"x\",\"bizTrack_other\":\"y\"}}}");
        DataBindingRequest request = repository.getDataBindingRequest(binding, params);
        assertEquals("mtop.shop.get", request.API_NAME);
        assertFalse(request.NEED_ECODE);
        assertEquals("s9", request.get("id"));
        // The caller's params are also copied into the request under their own keys.
        assertEquals("s9", request.get("shopId"));
        // The nested param comes back as a JSON string, so it is parsed again to read its fields.
        JSONObject inner = JSON.parseObject(request.get("param"));
        assertEquals("home", inner.getString("bizTrack_from"));
        assertEquals("y", inner.getString("bizTrack_other"));
    }
}
