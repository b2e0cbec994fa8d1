package com.alibaba.wireless.launcher.biz.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.nav.support.BaseNativeTrigger;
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
 * opens its native screen.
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
        ComponentName screen = new ComponentName(app.getPackageName(), "com.alibaba.wireless.seller.home.homepage.ma.MaActivity");
        IntentFilter filter = new IntentFilter("com.alibaba.wireless.seller.ma");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(screen);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(screen, filter);
        new BaseNativeTrigger().setJSONConfig(GlobalConfig_.JSON_DATA.getJSONArray("nativeMapping"));

        new InitNavNativeTriggerTask("InitNavNativeTriggerTask").run(app, new HashMap<>());

        assertTrue(Navn.from().to(Uri.parse("https://scan.m.1688.com/index.htm?from=home")));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.alibaba.wireless.seller.ma", started.getAction());
        assertEquals("home", started.getStringExtra("from"));
    }
}
