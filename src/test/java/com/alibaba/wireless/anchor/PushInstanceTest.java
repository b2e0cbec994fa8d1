/*
 * Builds a PushInstance for the anchor role in a plain activity and follows its two outward
 * signals. Network reports given to a PushNetListener arrive on the default EventBus as
 * PushNetSignalEvent, which this class receives while registered, and are also kept in the static
 * PushNetListener.sNETWORK_LEVEL. Destroying the instance calls the static finish callback once.
 */
package com.alibaba.wireless.anchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;

import com.alibaba.wireless.util.AppUtil;
import com.taobao.living.api.TBConstants;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/**
 * The anchor's push: the instance builds the push engine and the room's analysis engine, passes
 * the engine's network reports on to the room as signal levels, and tells the finish callback when
 * it is destroyed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushInstanceTest {

    /**
     * Starts at -1 so the assertion can tell that an event arrived.
     */
    private final AtomicInteger level = new AtomicInteger(-1);

    /**
     * EventBus calls this for each PushNetSignalEvent while the test is registered.
     */
    @Subscribe
    public void onEvent(PushNetSignalEvent event) {
        level.set(event.level);
    }

    @Test
    public void pushReportsNetworkLevelsAndFinishesOnDestroy() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PushInstance push = new PushInstance(activity, TBConstants.Role.ANCHOR, false, false, 0);
        assertNotNull(push.getView());

        EventBus.getDefault().register(this);
        try {
            PushNetListener listener = new PushNetListener();
            listener.onNetworkStatus(TBConstants.TBMediaSDKNetworkStauts.TBMediaSDKNetworkNormal);
            // A normal network status maps to level 1.
            assertEquals(1, level.get());
            listener.onNetworkStatus(TBConstants.TBMediaSDKNetworkStauts.TBMediaSDKNetworkWorse);
            // A worse status maps to level 2, read here from the static field rather than from the
            // event.
            assertEquals(2, PushNetListener.sNETWORK_LEVEL);
        } finally {
            // Unregistering in finally keeps the default bus from holding on to this test after it
            // ends.
            EventBus.getDefault().unregister(this);
        }

        final AtomicInteger finished = new AtomicInteger();
        PushInstance.setPushFinishCallback(new IPushFinish() {
            @Override
            public void onArtcPushFinish() {
                finished.incrementAndGet();
            }
        });
        push.destroy();
        assertEquals(1, finished.get());
        // The callback is static, so it is cleared to keep it from firing in other tests.
        PushInstance.setPushFinishCallback(null);
    }
}
