package com.alibaba.wireless.launcher.biz.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.util.AppUtil;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Running the task puts the main interceptors on Navn in their order: a link opened from a page
 * passes the prev-url interceptor, which notes that page, and is then taken by the home
 * interceptor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InitNavTaskTest {

    @Test
    public void homeLinkOpenedFromAPageReachesHomeWithThatPage() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);

        new InitNavTask("InitNavTask").run(app, new HashMap<>());

        Activity offer = Robolectric.buildActivity(Activity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.1688.com/offer/1.html"))).create().get();
        assertTrue(Navn.from(offer).to(Uri.parse("http://home.m.mall.example/index.htm?identity=seller")));
        Intent home = shadowOf(offer).getNextStartedActivity();
        assertEquals("com.alibaba.wireless.seller.home", home.getAction());
        assertEquals("seller", home.getStringExtra("identity"));
        assertEquals("https://m.1688.com/offer/1.html", home.getStringExtra("prev_url"));
    }
}
