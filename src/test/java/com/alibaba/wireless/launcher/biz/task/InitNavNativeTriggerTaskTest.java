/*
 * Loads the built-in navigation mapping into GlobalConfig, runs the trigger task and opens links
 * through the main Navn, reading each started intent back from the shadow application. For each
 * mapped link, the started intent must resolve in the manifest to the expected activity and carry
 * the full link as URL and the from query value as an extra. An unmapped link must resolve to the
 * web container activity.
 */
package com.alibaba.wireless.launcher.biz.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.wireless.launcher.biz.GlobalConfig;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.seller.GlobalConfig_;
import com.alibaba.wireless.util.AppUtil;

import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Running the task puts the native trigger on the main Navn, so a link of the native mapping
 * (the app's built-in one, with no remote config) opens its native screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InitNavNativeTriggerTaskTest {

    @After
    public void tearDown() {
        // The trigger is held statically by Navn; other tests expect none.
        Navn.from().registeNativeTrigger(null);
    }

    @Test
    public void runMakesNavnOpenMappedLinksAsNativeScreens() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        // Uses the seller module's bundled JSON as the mapping, so the routes below hold only as
        // long as that JSON maps them.
        GlobalConfig.setNavJSonData(GlobalConfig_.JSON_DATA);

        new InitNavNativeTriggerTask("InitNavNativeTriggerTask").run(app, new HashMap<>());

        // Mapped link -> the manifest's screen that opens it.
        String[][] routes = {
                {"https://scan.m.1688.com/index.htm?from=home", "com.alibaba.wireless.seller.home.homepage.ma.MaActivity"},
                {"http://m.1688.com/more_setting?from=home", "com.alibaba.wireless.workbench.myali.MyAliSettingActivity"},
                {"https://m.1688.com/pass.html?from=home", "com.alibaba.wireless.SellerUnifyLoginActivity"},
                {"http://liveassistworkbench.m.1688.com/liveassistworkbench.htm?from=home", "com.alibaba.wireless.anchor.assistant.workbench.AsstWorkBenchActivity"},
                {"https://shortvideo.m.1688.com/index.html?from=home", "com.alibaba.wireless.video.shortvideo.ShortVideoActivity"},
                {"https://distribute.m.1688.com/moments?from=home", "com.alibaba.wireless.privatedomain.distributev2.DistributeV2Activity"},
                {"http://live.m.1688.com/page/createlive.html?from=home", "com.alibaba.wireless.anchor.createlive.dispatch.CreateLiveDispatchActivity"},
                {"https://shortvideo.m.1688.com/templatelist.html?from=home", "com.alibaba.wireless.videoclip.home.templatelist.TemplateListActivity"},
                {"https://m.1688.com/page/msgsettingguide/index.html?from=home", "com.alibaba.wireless.msg.settings.NewMsgPushSettingsActivity"},
        };
        // Each link's intent is taken off with getNextStartedActivity before the next link is
        // opened, so every check reads the intent its own link started.
        for (String[] route : routes) {
            assertTrue(route[0], Navn.from().to(Uri.parse(route[0])));
            Intent started = shadowOf(app).getNextStartedActivity();
            // resolveActivity matches the intent against the manifest, so the check holds whether
            // the started intent names its component or only an action.
            assertEquals(route[0], route[1], app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
            assertEquals(route[0], started.getStringExtra("URL"));
            // The from=home pair in each link's query comes back as its own extra, so
            // ...?from=home gives from = "home".
            assertEquals("home", started.getStringExtra("from"));
        }
    }

    /** A link no mapping takes opens in the web container with the link as its URL. */
    @Test
    public void unmappedLinkOpensTheWebContainer() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        // No mapping JSON is set in this test, and the link's host appears in no route, so the
        // link must take the web container path.
        new InitNavNativeTriggerTask("InitNavNativeTriggerTask").run(app, new HashMap<>());

        String link = "https://page.example/list.html?from=home";
        assertTrue(Navn.from().to(Uri.parse(link)));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.alibaba.wireless.container.windvane.AliWindvaneActivity",
                app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        // The web container receives the whole link, query included, as its URL extra.
        assertEquals(link, started.getStringExtra("URL"));
    }
}
