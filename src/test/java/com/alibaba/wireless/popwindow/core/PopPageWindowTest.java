/*
 * Drives a PopPageWindow end to end on the main looper. A custom adapter captures the page
 * container the window creates, and the window is started and shown. Two dismiss events are then
 * posted on the shared window event bus, one carrying a wrong hash and one carrying the captured
 * container's own hash. Only the matching event is expected to close the window. Each post is
 * followed by idling the main looper, so that delivery and any resulting UI work finish before the
 * assertion reads isShowing.
 */
package com.alibaba.wireless.popwindow.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.wireless.actwindow.winevent.WindowEventCenter;
import com.alibaba.wireless.actwindow.winevent.WindowHashBridgeEvent;
import com.alibaba.wireless.popwindow.adapter.DefaultPopPageAdapter;
import com.alibaba.wireless.popwindow.container.DefaultPageContainer;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A pop window closes on its own page's dismiss event and ignores events for other windows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PopPageWindowTest {

    @Test
    public void closesOnlyOnItsOwnPagesEvent() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A one-element array lets the anonymous adapter hand back the container it builds, since
        // locals captured by an anonymous class must be effectively final.
        DefaultPageContainer[] page = new DefaultPageContainer[1];
        // setShowNow(true) is what lets the test expect the window to be showing right after start
        // and a single looper idle.
        PopWindowConfig config = new PopWindowConfig.Builder().setContentType("test").setShowNow(true)
                .setWindowMaskColor("000000").setWindowMaskAlpha("0.3").build();
        PopPageWindow window = new PopPageWindow.Builder(activity, config).setContainerAdapter(new DefaultPopPageAdapter() {
            @Override
            public IPageContainer onCreateCustomContainer(Activity host, Handler handler, PopWindowConfig popConfig) {
                page[0] = new DefaultPageContainer(popConfig.getContentUrl(), handler, popConfig);
                return page[0];
            }
        }).build();
        // Starting the window is what calls onCreateCustomContainer, so page[0] is only filled
        // from here on.
        window.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(window.isShowing());

        // Adding 1 to the container's own hash gives a hash that no window here owns, so this
        // event must leave the window open.
        WindowEventCenter.getInstance().getBus().post(new WindowHashBridgeEvent(page[0].getEventHash() + 1, "PopupDismiss", null));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(window.isShowing());

        // This post carries the container's exact hash and the same event name, so it is the one
        // expected to close the window.
        WindowEventCenter.getInstance().getBus().post(new WindowHashBridgeEvent(page[0].getEventHash(), "PopupDismiss", null));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(window.isShowing());
    }
}
