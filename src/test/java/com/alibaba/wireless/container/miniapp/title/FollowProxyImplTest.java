/*
 * Calls FollowProxyImpl.doFollow twice with the same listener, first with no mocked backend answer
 * and then with a mock answer file. After each call it checks what the listener heard and which
 * local broadcasts went out. The listener's record list is shared by both calls and cleared
 * between them. awaitAnswer polls that list while idling the main looper, because the answer comes
 * from another thread and work may be posted to the main thread. The mock directory property is
 * cleared in a finally so later tests do not read it.
 */
package com.alibaba.wireless.container.miniapp.title;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.triver.kit.api.proxy.IFollowProxy;
import com.alibaba.wireless.util.AppUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import mtopsdk.mtop.intf.MtopBuilder;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Following a mini app tells the listener and broadcasts the new favor status; a failed follow only tells the listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FollowProxyImplTest {

    /**
     * Holds the mock answer files; JUnit deletes the folder after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Written from the network callback thread and read from the test thread, which is why it is a
     * copy-on-write list.
     */
    private final List<String> heard = new CopyOnWriteArrayList<>();

    private final IFollowProxy.IFollowListener listener = new IFollowProxy.IFollowListener() {
        @Override
        public void onSuccess(Object result) {
            // Records the result's string form, so a Boolean true from the answer becomes "ok
            // true".
            heard.add("ok " + result);
        }

        @Override
        public void onFailed(String errorCode, String errorMsg) {
            heard.add("failed");
        }
    };

    @Before
    public void freshLocalBroadcasts() throws Exception {
        // LocalBroadcastManager is a process-wide singleton: drop receivers other tests left on it.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // Setting the static field to null makes the next getInstance build a new manager with no
        // receivers.
        instance.set(null, null);
    }

    private void awaitAnswer() throws InterruptedException {
        // Waits at most 200 rounds of 50 ms, about 10 seconds, and stops as soon as the listener
        // has heard something. Each round idles the main looper so posted callbacks can run.
        for (int i = 0; i < 200 && heard.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void followBroadcastsTheFavorStatus() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        final List<Intent> broadcasts = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter("wml_broadcast_update_favor"));
        FollowProxyImpl proxy = new FollowProxyImpl();

        // No mock directory is set yet, so the request gets no answer. The listener should hear
        // only a failure, and no broadcast should go out.
        proxy.doFollow("a1", null, null, listener);
        awaitAnswer();
        assertEquals("failed", heard.get(0));
        assertTrue(broadcasts.isEmpty());

        heard.clear();
        // The file name carries the API name in lower case plus its version, and the body sets
        // data.success to true.
        Files.write(new File(folder.getRoot(), "mtop.alibaba.wireless.hetu.commonfollow_1.0.json").toPath(),
                "{\"api\":\"mtop.alibaba.wireless.hetu.commonFollow\",\"v\":\"1.0\",\"ret\":[\"SUCCESS::ok\"],\"data\":{\"success\":true}}".getBytes("UTF-8"));
        // Points the mtop layer at the temporary folder, so the second call reads the file above
        // as its answer.
        System.setProperty(MtopBuilder.MOCK_DIR_PROPERTY, folder.getRoot().getPath());
        try {
            proxy.doFollow("a1", null, null, listener);
            awaitAnswer();
        } finally {
            System.clearProperty(MtopBuilder.MOCK_DIR_PROPERTY);
        }
        // data.success reaches the listener as the result, so it records "ok true".
        assertEquals("ok true", heard.get(0));
        // The broadcast may be posted after the listener hears success, so the looper is idled
        // once more before the broadcasts are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, broadcasts.size());
        // The broadcast must carry the followed app id and isFavored true. The false default makes
        // a missing extra fail the check.
        assertEquals("a1", broadcasts.get(0).getStringExtra("appId"));
        assertTrue(broadcasts.get(0).getBooleanExtra("isFavored", false));
    }
}
