/*
 * Adds a WindvaneTopBarFragment, built by newInstance from a URL and a title, to a plain
 * FragmentActivity. It then checks the title view's text, the last URL loaded by the platform
 * WebView under the fragment's web view, and that this web view sits inside web_container. Last,
 * it checks that a click on back finishes the activity.
 */
package com.alibaba.wireless.anchor.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The anchor's web page under a top bar: it shows the given title, loads the page into its web
 * container, and back closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WindvaneTopBarFragmentTest {

    @Test
    public void showsTitleAndPageAndBackClosesTheScreen() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WindvaneTopBarFragment fragment = WindvaneTopBarFragment.newInstance("https://m.example.com/live/rule.html", "直播规则");
        // commitNow adds the fragment at once, so its view exists for the checks below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("直播规则", ((TextView) fragment.getView().findViewById(R.id.title)).getText().toString());
        // The core view is cast to the platform WebView so that Robolectric's shadow can report
        // the URL it loaded.
        android.webkit.WebView core = (android.webkit.WebView) fragment.getWebView().getCoreView();
        assertEquals("https://m.example.com/live/rule.html", shadowOf(core).getLastLoadedUrl());
        assertSame(fragment.getView().findViewById(R.id.web_container), fragment.getWebView().getParent());

        fragment.getView().findViewById(R.id.back).performClick();
        // A back click finishes the hosting activity, not just the fragment.
        assertTrue(activity.isFinishing());
    }
}
