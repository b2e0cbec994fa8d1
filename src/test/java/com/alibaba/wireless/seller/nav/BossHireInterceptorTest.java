/*
 * Calls BossHireInterceptor.intercept directly with the current activity and two links. A link to
 * another page must return false, leaving navigation alone. The hire-page link must return true
 * and show a dialog, found through ShadowDialog and recognised by its company_name view.
 */
package com.alibaba.wireless.seller.nav;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.wireless.seller.R;
import com.taobao.application.common.impl.ApmImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The hire page link opens the hire dialog over the top screen instead of the page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BossHireInterceptorTest {

    @Test
    public void hireLinkShowsTheDialogOtherLinksPass() {
        // Started before the activity is built so that activity's creation is seen and it can
        // serve as the top screen the dialog is shown over.
        ApmImpl.instance().start(RuntimeEnvironment.getApplication());
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        BossHireInterceptor interceptor = new BossHireInterceptor();

        assertFalse(interceptor.intercept(top, Uri.parse("https://show.market.example/live/other.html"), new Intent()));
        // The test expects the link in this exact form, with http and a __pageId__ query, to be
        // recognised.
        assertTrue(interceptor.intercept(top,
                Uri.parse("http://show.market.example/live/activity/telqomdu.html?__pageId__=234494"), new Intent()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The company_name view tells the hire dialog apart from any other dialog that might be
        // latest.
        assertNotNull(dialog.findViewById(R.id.company_name));
    }
}
