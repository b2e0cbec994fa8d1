/*
 * Resolves intents through the package manager to check that HomeActivity handles them. It checks
 * the two intents from AppImpl's getHomeIntent and getWangwangIntent, and a plain intent carrying
 * only the home action. Resolution reads the app's manifest, so a missing or changed intent filter
 * fails here. Each AppImpl intent must also carry a tag_skip extra naming the tab to open.
 */
package com.alibaba.wireless.seller.init;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The home and Wangwang intents that AppImpl hands out open HomeActivity, with the tab to show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HomeIntentTest {

    @Test
    public void homeAndWangwangIntentsResolveToHomeActivity() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        AppImpl appImpl = new AppImpl();
        Intent[] intents = {appImpl.getHomeIntent(), appImpl.getWangwangIntent()};
        // Expected tag_skip values, matched to the intents array by position.
        String[] tags = {"tag_skip_home", "tag_skip_ww"};
        // the download notification's intent (FlowDownloadHelper) carries only the home action
        ResolveInfo download = app.getPackageManager()
                .resolveActivity(new Intent("android.alibaba.action.home"), 0);
        // Compared as a string because HomeActivity isn't imported here; the 0 passed above means
        // no match flags.
        assertEquals("com.alibaba.wireless.seller.home.HomeActivity", download.activityInfo.name);
        for (int i = 0; i < intents.length; i++) {
            // A null ResolveInfo means no manifest entry matched, and the next line then fails
            // with a NullPointerException.
            ResolveInfo info = app.getPackageManager().resolveActivity(intents[i], 0);
            assertEquals("com.alibaba.wireless.seller.home.HomeActivity", info.activityInfo.name);
            assertEquals(tags[i], intents[i].getStringExtra("tag_skip"));
        }
    }
}
