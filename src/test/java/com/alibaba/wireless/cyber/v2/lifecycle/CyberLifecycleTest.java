/*
 * Checks how the pipeline lifecycle and the load lifecycle treat repeated observers. Two Recorder
 * instances share the name "recorder", and only the later one gets pipeline events. Unregistering
 * the first one also stops the second. The load lifecycle keeps every registration, so one
 * observer registered twice gets each event twice.
 */
package com.alibaba.wireless.cyber.v2.lifecycle;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.alibaba.wireless.cyber.v2.context.CyberContext;
import com.alibaba.wireless.cyber.v2.model.Component;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CyberLifecycleTest {

    /** Records the pipeline events it gets, under a name of its choosing. */
    static class Recorder extends com.alibaba.wireless.cyber.v2.common.LogCyberLifecycle {
        /**
         * Events are kept in arrival order as plain strings, so the test can compare them through
         * List.toString, such as "[finishRender root true]".
         */
        final List<String> events = new ArrayList<>();
        /**
         * getName returns this value; the pipeline lifecycle keys its observers by it.
         */
        final String name;

        Recorder(CyberContext context, String name) {
            super(context);
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public void finishRender(String id, float consumeTime, boolean isSucceed) {
            events.add("finishRender " + id + " " + isSucceed);
        }

        @Override
        public void onPreRenderComponentStarted(Component component) {
            events.add("preRender");
        }
    }

    @Test
    public void pipelineObserversAreKeyedByNameAndLoadObserversAreNot() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        CyberContext context = new CyberContext("home", "feed");
        CyberLifecycle lifecycle = new CyberLifecycle(context);

        Recorder first = new Recorder(context, "recorder");
        // Same name as first: registering it takes over the "recorder" entry, so after one
        // finishRender first has 0 events and second has 1.
        Recorder second = new Recorder(context, "recorder");
        lifecycle.getPipelineLifecycle().registerObserver(first);
        lifecycle.getPipelineLifecycle().registerObserver(second);
        lifecycle.getPipelineLifecycle().finishRender("root", 12f, true);
        assertEquals(0, first.events.size());
        assertEquals("[finishRender root true]", second.events.toString());

        // Unregistering first removes the "recorder" entry, which now holds second, so the next
        // finishRender leaves second at 1 event.
        lifecycle.getPipelineLifecycle().unregisterObserver(first);
        lifecycle.getPipelineLifecycle().finishRender("root", 1f, false);
        assertEquals(1, second.events.size());

        lifecycle.getLoadLifecycle().registerObserver(first);
        // The duplicate registration is kept: one onPreRenderComponentStarted call reaches first
        // twice, taking it from 0 to 2 events.
        lifecycle.getLoadLifecycle().registerObserver(first);
        lifecycle.getLoadLifecycle().onPreRenderComponentStarted(new Component());
        assertEquals(2, first.events.size());
    }
}
