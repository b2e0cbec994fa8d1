package com.alibaba.wireless.live.business.list.cybert;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.webkit.WebView;

import com.alibaba.wireless.seller.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The followed-lives screen opens its page in the container and closes from its back button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveAttentionActivityTest {

    @Test
    public void showsTheFollowPageAndClosesFromBack() {
        LiveAttentionActivity activity = Robolectric.buildActivity(LiveAttentionActivity.class).setup().get();

        LivetFollowMorePageFragment fragment = (LivetFollowMorePageFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.rl_container);
        WVUCWebView page = (WVUCWebView) fragment.getView();
        String url = Shadows.shadowOf((WebView) page.getCoreView()).getLastLoadedUrl();
        assertTrue(url, url.contains("native_livestream"));

        activity.findViewById(R.id.live_more_page_finish).performClick();
        assertTrue(activity.isFinishing());
    }
}
