/*
 * Runs the OpSin engine end to end against a mocked mtop answer. init fetches the algorithm
 * config, and a task built for the abuse_detect model takes a text. On a JVM with no model
 * runtime, the callback gets msg "notInit" and no opSinResult. Responses are files named after the
 * mtop API, kept in a temporary folder that the mtop.mock.dir property points to; setUp sets it
 * before the engine's request and tearDown clears it. The config arrives asynchronously, so the
 * test pumps the main looper until it appears.
 */
package com.taobao.opsin.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.wireless.util.AppUtil;
import com.taobao.opsin.core.model.OpSinIO;
import com.taobao.opsin.core.model.TextData;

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
 * The text checker (as the chat's abuse check uses it) takes its models from the backend's
 * algorithm config; without a model runtime on the device its answer says "notInit" and carries no
 * result, which the chat treats as a failed check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OpSinEngineTest {

    /**
     * Holds the canned mtop responses, one JSON file per API and version.
     */
    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // Must be set before engine.init, which requests the config through mtop.
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
    }

    @After
    public void tearDown() {
        // System properties outlive the test; left set, this one would point later tests at a
        // deleted folder.
        System.clearProperty("mtop.mock.dir");
    }

    @Test
    public void checksTextWithTheConfiguredModelAndAnswersNotInitWithoutRuntime() throws Exception {
        File file = new File(responses.getRoot(), "mtop.ali.cbu.wireless.merchant.resource.algorithmconfig_1.0.json");
        // result is itself a JSON string, hence the escaped quotes; it holds one config entry with
        // modelKey abuse_detect and dataType text.
        Files.write(file.toPath(), ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":"
                + "\"[{\\\"modelKey\\\":\\\"abuse_detect\\\",\\\"dataType\\\":\\\"text\\\"}]\"}}")
                .getBytes(StandardCharsets.UTF_8));

        OpSinEngine engine = OpSinEngine.getInstance();
        engine.init(RuntimeEnvironment.getApplication(), "appkey");
        // Up to 50 rounds of idling plus 100 ms, about 5 s, are allowed for the response to be
        // parsed into the config.
        for (int i = 0; i < 50 && engine.getConfig().getOpSinConfig() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertNotNull(engine.getConfig().getOpSinConfig());

        // The model key and processor name both match the config entry, and start is called here
        // so the task is running before any input is given.
        OpSinEngine.OpSinTask task = engine.createTask("abuse_detect", true).addProcessor("abuse_detect").start();
        assertTrue(task.isRunning());

        final CountDownLatch done = new CountDownLatch(1);
        final AtomicReference<OpSinIO> answer = new AtomicReference<>();
        TextData text = new TextData();
        text.text = "hello";
        task.executeTask(text, new IOpSinCallback() {
            @Override
            public void onResult(OpSinIO opSinIO) {
                answer.set(opSinIO);
                done.countDown();
            }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // notInit is the answer when no model runtime is available to run the check.
        assertEquals("notInit", answer.get().msg);
        assertNull(answer.get().opSinResult);
        // OpSinEngine is a singleton, so it is destroyed to keep its state out of other tests.
        engine.destroy();
    }
}
