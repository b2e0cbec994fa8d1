/*
 * Runs InitWingTask, then drives the JS bridge with a hand-made web view that records every script
 * the bridge evaluates instead of running it. The calls go through WVJsBridge.callMethod in a
 * fixed order, and the assertions tie list positions to call ids: scripts index 1 answers call
 * "2", index 2 answers call "3", and index 3 answers call "4". A Screen is subscribed to the
 * default EventBus only around the first two calls, so it catches just their events.
 */
package com.alibaba.wireless.launcher.biz.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.taobao.windvane.config.WVAppParamsManager;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.taobao.windvane.webview.IWVWebView;
import android.webkit.ValueCallback;

import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.windvane.forwing.model.EventModel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * After the web container task ran, a page's bridge calls reach the handlers it registered: the
 * pull-to-refresh and page events go to the hosting screen keyed by the page's web view, payment
 * answers unpaid, and a handler with no actions answers "no such method".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InitWingTaskTest {

    /**
     * Subscriber for the hosting screen. It keeps the EventModel objects it receives in arrival
     * order, so the test can check them by index.
     */
    public static class Screen {
        final List<EventModel> events = new ArrayList<>();

        @Subscribe
        public void onEvent(EventModel event) {
            events.add(event);
        }
    }

    @Test
    public void pageCallsReachTheRegisteredHandlers() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        new InitWingTask("InitWingTask").run(app, new HashMap<String, Object>());
        // Besides the handlers, the task sets the app tag in the container's global parameters.
        assertEquals("1688", WVAppParamsManager.getInstance().getParams().appTag);

        final List<String> scripts = new ArrayList<>();
        // Only evaluateJavascript does work. It captures each reply script, which is how the test
        // reads the bridge's answers. getContext and getUrl describe the page, and loadUrl is
        // ignored.
        IWVWebView page = new IWVWebView() {
            @Override
            public Context getContext() {
                return app;
            }

            @Override
            public String getUrl() {
                return "https://h5.example/list.html";
            }

            @Override
            public void loadUrl(String url) {
            }

            @Override
            public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
                scripts.add(script);
            }
        };
        Screen screen = new Screen();
        EventBus.getDefault().register(screen);
        // Unregistering in finally keeps the subscriber off the shared default bus even if a call
        // throws, so later tests post to no leftover screen.
        try {
            assertTrue(WVJsBridge.callMethod(page, "AliPullToRefresh", "enablePullToRefresh", "{\"enable\":true}", "1"));
            assertTrue(WVJsBridge.callMethod(page, "AliPage", "newListenBack", "{\"isListen\":true}", "2"));
        } finally {
            EventBus.getDefault().unregister(screen);
        }
        assertEquals(2, screen.events.size());
        assertEquals("enablePullToRefresh", screen.events.get(0).getName());
        // The event's web key equals the page's hashCode, which is how a screen can tell which web
        // view sent the event.
        assertEquals(page.hashCode(), screen.events.get(0).getWebKey());
        assertEquals("{\"isListen\":true}", screen.events.get(1).getDataString());
        // The script itself is passed as the failure message, so a mismatch shows the whole reply.
        assertTrue(scripts.get(1), scripts.get(1).contains("onSuccess(\"2\""));

        assertTrue(WVJsBridge.callMethod(page, "AliPay1688", "pay", "{\"orderId\":\"1\"}", "3"));
        // Pay answers through onFailure with "unpaid", yet callMethod returned true above because
        // a handler took the call.
        assertTrue(scripts.get(2), scripts.get(2).contains("onFailure(\"3\"") && scripts.get(2).contains("unpaid"));

        // This call returns false, yet the bridge still evaluates a reply script, which is the
        // fourth one captured.
        assertFalse(WVJsBridge.callMethod(page, "WVCamera", "takePhoto", "{}", "4"));
        assertTrue(scripts.get(3), scripts.get(3).contains("HY_NO_HANDLER"));
    }
}
