/*
 * Runs two favor clients asynchronously against a mock folder that holds only the follow API's
 * answer. Each listener answer is collected into a bounded queue. The add-favor call finds its
 * file and succeeds with data.success. The check-favor call finds no file for its API and must
 * fail with a non-null error code and null failure data. Each answer is awaited with a 10 second
 * poll, so the second call starts only after the first has answered.
 */
package com.alibaba.wireless.container.miniapp.title.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.triver.kit.api.network.CommonListener;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import mtopsdk.mtop.intf.MtopBuilder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Following a mini app reads data.success of the answer; a check with no answer fails with the error. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AliFavorClientTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void followAnswersSuccessAndUnansweredCheckFails() throws Exception {
        // Only the follow API has a file here, which is what leaves the later check call
        // unanswered.
        Files.write(new File(folder.getRoot(), "mtop.alibaba.wireless.hetu.commonfollow_1.0.json").toPath(),
                "{\"api\":\"mtop.alibaba.wireless.hetu.commonFollow\",\"v\":\"1.0\",\"ret\":[\"SUCCESS::ok\"],\"data\":{\"success\":true}}".getBytes("UTF-8"));
        System.setProperty(MtopBuilder.MOCK_DIR_PROPERTY, folder.getRoot().getPath());
        // Capacity 2 fits one answer per call. Each entry pairs "ok" or the error code with the
        // data.
        final BlockingQueue<Object[]> answers = new ArrayBlockingQueue<>(2);
        CommonListener<Boolean, Boolean> listener = new CommonListener<Boolean, Boolean>() {
            @Override
            public void onSuccess(Boolean successData) {
                answers.add(new Object[]{"ok", successData});
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, Boolean failureData) {
                answers.add(new Object[]{errorCode, failureData});
            }
        };
        try {
            new AliAddFavorClient(new AliFavorParam("a1"), listener).executeAysnc();
            // poll returns null after 10 seconds without an answer. Indexing it on the next line
            // would then throw and fail the test.
            Object[] answer = answers.poll(10, TimeUnit.SECONDS);
            assertEquals("ok", answer[0]);
            assertTrue((Boolean) answer[1]);

            new AliCheckFavorClient(new AliFavorParam("a1"), listener).executeAysnc();
            answer = answers.poll(10, TimeUnit.SECONDS);
            assertNotNull(answer[0]);
            // Any marker other than "ok" means onFailure ran, since onSuccess always stores "ok"
            // first.
            assertTrue(!"ok".equals(answer[0]));
            assertNull(answer[1]);
        } finally {
            // Cleared in finally so a failed assertion does not leave the mock folder set for
            // other tests.
            System.clearProperty(MtopBuilder.MOCK_DIR_PROPERTY);
        }
    }
}
