/*
 * Launches the WindVane activity with Robolectric from an intent built in each test, then inspects
 * the screen after setup. The URL extra decides what happens. A URL is loaded into the core
 * WebView behind the controller in the layout, and a __showtitle__ query value shows in the native
 * action bar. A missing URL makes the activity finish during setup. setUp gives AppUtil the
 * application before every launch.
 */
package com.alibaba.wireless.container.windvane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.webkit.WebView;
import android.view.View;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.windvane.core.AliWvUCWebViewCtroller;
import com.alibaba.wireless.windvane.jsapi.AliPullToRefreshHandler;
import com.alibaba.wireless.windvane.refreshLayout.PullToRefreshLayout;
import com.alibaba.wireless.windvane.web.AliWebView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The web screen opens from its intent and loads the given URL; without one it closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AliWindvaneActivityTest {

    @Before
    public void setUp() {
        // Runs before each test, ahead of any activity launch.
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
    }

    @Test
    public void opensAndLoadsTheUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AliWindvaneActivity.class);
        // The extra key is "URL" in capitals.
        intent.putExtra("URL", "https://example.com/page.html");
        AliWindvaneActivity activity = Robolectric.buildActivity(AliWindvaneActivity.class, intent).setup().get();

        AliWvUCWebViewCtroller controller = activity.findViewById(R.id.v6_windvane_mainview_container);
        // The controller's web view exposes a platform WebView as its core view, so the shadow can
        // report the last URL it was asked to load.
        WebView core = (WebView) controller.getWebview().getCoreView();
        assertEquals("https://example.com/page.html", Shadows.shadowOf(core).getLastLoadedUrl());
    }

    /** The url's title shows in the native title bar; the page turns the screen's pull-to-refresh on. */
    @Test
    public void pageDrivesTitleAndPullToRefresh() {
        // Registered before the activity starts, so the later bridge call can reach the
        // pull-to-refresh handler.
        WVPluginManager.registerPlugin("AliPullToRefresh", AliPullToRefreshHandler.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AliWindvaneActivity.class);
        // The __showtitle__=Orders query value is expected to become the title text.
        intent.putExtra("URL", "https://example.com/list.html?__showtitle__=Orders");
        AliWindvaneActivity activity = Robolectric.buildActivity(AliWindvaneActivity.class, intent).setup().get();

        View header = activity.findViewById(R.id.v6_windvane_main_actionbar);
        ArrayList<View> titles = new ArrayList<>();
        // Collects the views under the header whose text matches "Orders"; exactly one is
        // expected.
        header.findViewsWithText(titles, "Orders", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals(1, titles.size());
        PullToRefreshLayout refresh = activity.findViewById(R.id.refresh_view);
        // Pull-to-refresh starts off, so only the page's call can have turned it on.
        assertFalse(refresh.isEnabled());
        AliWebView page = ((AliWvUCWebViewCtroller) activity.findViewById(R.id.v6_windvane_mainview_container)).getWebview();
        // The call comes from the screen's own web view, taken from the same container, with
        // enable true and callback id "1".
        assertTrue(WVJsBridge.callMethod(page, "AliPullToRefresh", "enablePullToRefresh", "{\"enable\":true}", "1"));
        assertTrue(refresh.isEnabled());
    }

    @Test
    public void closesWithoutUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AliWindvaneActivity.class);
        AliWindvaneActivity activity = Robolectric.buildActivity(AliWindvaneActivity.class, intent).setup().get();

        // setup still runs the lifecycle, but with no URL extra the activity must already be
        // finishing.
        assertTrue(activity.isFinishing());
    }
}
