package com.alibaba.triver.kit.api.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The mini-app event centre hands an event to each listener of its type once; a UI-thread event
 * sent on the main thread reaches a listener at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TriverEventCenterTest {

    @Test
    public void uiThreadEventReachesRegisteredListenerOnce() {
        final List<Object> received = new ArrayList<>();
        EventListener listener = new EventListener() {
            @Override
            public ThreadMode getThreadMode() {
                return ThreadMode.UI_THREAD;
            }

            @Override
            public void onEvent(Event event) {
                received.add(event.getParam());
            }
        };
        TriverEventCenter.init();
        assertTrue(TriverEventCenter.registerEeventListener(SimpleEvent.obtain("appReady"), listener));
        assertFalse(TriverEventCenter.registerEeventListener(SimpleEvent.obtain("appReady"), listener));

        TriverEventCenter.sendEvent(SimpleEvent.obtain("appReady", "app-1", ThreadMode.UI_THREAD));
        TriverEventCenter.sendEvent(SimpleEvent.obtain("other", "app-2", ThreadMode.UI_THREAD));
        assertEquals(List.of("app-1"), received);

        TriverEventCenter.removeEventListener("appReady", listener);
        TriverEventCenter.sendEvent(SimpleEvent.obtain("appReady", "app-3", ThreadMode.UI_THREAD));
        assertEquals(1, received.size());
        TriverEventCenter.destroyed();
    }
}
