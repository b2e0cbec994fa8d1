/*
 * Loads a nested web fragment with pull-to-refresh and checks what it loads through the shadowed
 * core web view. The refresh layout starts disabled. An enablePullToRefresh event posted on the
 * default EventBus turns it on only when the event's id equals the web view's hash code, so an id
 * one off is ignored. A refresh then reloads the original address with pullDownToRefresh=true
 * appended after the existing query using an ampersand.
 */
package com.alibaba.wireless.windvane.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.windvane.forwing.model.EventModel;
import com.alibaba.wireless.windvane.refreshLayout.PullToRefreshLayout;
import com.alibaba.wireless.windvane.web.fragment.NestedAliWindvaneFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NestedAliWindvaneFragmentTest {

    @Test
    public void pageTurnsOnPullToRefreshAndAPullReloadsItMarked() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The second argument is false, and the layout is expected to start with pull-to-refresh
        // off.
        NestedAliWindvaneFragment fragment = NestedAliWindvaneFragment.newInstance("https://m.example.com/feed.html?a=1", false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        PullToRefreshLayout refresh = fragment.getView().findViewById(R.id.refresh_view);
        AliWebView webView = fragment.getWebView();
        android.webkit.WebView core = (android.webkit.WebView) webView.getCoreView();
        assertEquals("https://m.example.com/feed.html?a=1", shadowOf(core).getLastLoadedUrl());
        assertFalse(refresh.isEnabled());

        // Hash plus one is a different id, so this event must be ignored.
        EventBus.getDefault().post(new EventModel("enablePullToRefresh", "{\"enable\":true}", webView.hashCode() + 1));
        assertFalse(refresh.isEnabled());
        EventBus.getDefault().post(new EventModel("enablePullToRefresh", "{\"enable\":true}", webView.hashCode()));
        assertTrue(refresh.isEnabled());

        // Called directly rather than by a drag; because the URL already has ?a=1, the marker is
        // appended with an ampersand.
        fragment.onRefresh(refresh);
        assertEquals("https://m.example.com/feed.html?a=1&pullDownToRefresh=true", shadowOf(core).getLastLoadedUrl());
        // Removes the fragment so it is not left attached once the test ends.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
    }
}
