package com.alibaba.wireless.container.windvane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.view.ViewGroup;
import android.webkit.WebView;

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

    @Test
    public void opensAndLoadsTheUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AliWindvaneActivity.class);
        intent.putExtra("URL", "https://example.com/page.html");
        AliWindvaneActivity activity = Robolectric.buildActivity(AliWindvaneActivity.class, intent).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        WVUCWebView webView = (WVUCWebView) content.getChildAt(0);
        WebView core = (WebView) webView.getCoreView();
        assertEquals("https://example.com/page.html", Shadows.shadowOf(core).getLastLoadedUrl());
    }

    @Test
    public void closesWithoutUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AliWindvaneActivity.class);
        AliWindvaneActivity activity = Robolectric.buildActivity(AliWindvaneActivity.class, intent).setup().get();

        assertTrue(activity.isFinishing());
    }
}
