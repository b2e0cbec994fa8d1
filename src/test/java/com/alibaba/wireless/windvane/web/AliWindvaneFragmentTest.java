/*
 * Adds the web fragments to a plain FragmentActivity and reads the URL last loaded into the core
 * view through Robolectric's WebView shadow. The first test expects the fragment's view to be its
 * web view, a weak back reference from that view to the fragment, and an http address loaded as
 * https. The lazy fragment is added while marked not visible and must load nothing until its
 * visible hint becomes true. After that it also derives a page name from the address.
 */
package com.alibaba.wireless.windvane.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.windvane.web.fragment.AliWindvaneFragment;
import com.alibaba.wireless.windvane.web.fragment.LazyAliWindvaneFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AliWindvaneFragmentTest {

    private FragmentActivity activity;

    /**
     * Each test gets a fresh, resumed activity to host its fragment.
     */
    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Null until the core view has loaded a URL.
     */
    private static String loaded(AliWebView webView) {
        return shadowOf((android.webkit.WebView) webView.getCoreView()).getLastLoadedUrl();
    }

    @Test
    public void showsItsPageInTheAppWebView() {
        AliWindvaneFragment fragment = AliWindvaneFragment.newInstance("http://air.example.com/learn/index.html?tab=1");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "web").commitNow();
        // Runs anything the fragment posted to the main thread while being added.
        shadowOf(Looper.getMainLooper()).idle();

        AliWebView webView = fragment.getWebView();
        assertSame(webView, fragment.getView());
        assertSame(fragment, webView.getFragmentWeakReference().get());
        // The http scheme of the argument is expected back as https, in both the remembered and
        // the loaded URL.
        assertEquals("https://air.example.com/learn/index.html?tab=1", webView.getLastUrl());
        assertEquals("https://air.example.com/learn/index.html?tab=1", loaded(webView));
    }

    @Test
    public void lazyPageLoadsOnlyOnceItsTabIsSeen() {
        LazyAliWindvaneFragment fragment = new LazyAliWindvaneFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString(AliWindvaneFragment.URL, "https://m.example.com/profile.html");
        fragment.setArguments(args);
        // Marked hidden before it is attached, so adding it must not start a load.
        fragment.setUserVisibleHint(false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(loaded(fragment.getWebView()));

        // Flipping the hint to true loads at once; no looper idle comes before the check.
        fragment.setUserVisibleHint(true);
        assertEquals("https://m.example.com/profile.html", loaded(fragment.getWebView()));
        assertEquals("MExampleComProfileHtml", fragment.getPageName());
    }
}
