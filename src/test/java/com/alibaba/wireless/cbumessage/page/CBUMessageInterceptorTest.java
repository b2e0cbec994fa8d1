/*
 * Registers a page name against an intent action, then hands the interceptor a link whose last
 * path segment is that name. The test checks the activity it starts from the top activity.
 */
package com.alibaba.wireless.cbumessage.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.wireless.util.AppUtil;
import com.taobao.application.common.impl.ApmImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A link to a native message page opens the page registered for its name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CBUMessageInterceptorTest {

    @Test
    public void pageLinkWithoutQueryOpensTheRegisteredPage() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        // The APM is started and an activity is built so a resumed activity exists, and the
        // started intent is read from its shadow.
        ApmImpl.instance().start(app);
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        CBUMessageInterceptor.registerActivity("CreateGroup", "android.alibaba.action.CreateGroupActivity");

        // The link has no query string; intercept returns true to show it handled the link.
        assertTrue(new CBUMessageInterceptor().intercept(top, Uri.parse("http://msg.seller.app.example/synergia/CreateGroup"), new Intent()));
        Intent started = shadowOf(top).getNextStartedActivity();
        assertEquals("android.alibaba.action.CreateGroupActivity", started.getAction());
        // The intent names the registered action and is limited to this app's package, so only the
        // app's own activity can answer it.
        assertEquals(app.getPackageName(), started.getPackage());
    }
}
