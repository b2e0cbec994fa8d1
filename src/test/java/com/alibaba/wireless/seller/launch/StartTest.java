/*
 * Runs the real SellerApplication with a paused main looper, so posted work runs only when a test
 * idles the looper. Each test builds MainActivity, finds the privacy dialog through ShadowDialog
 * and presses its buttons by their text with tap. tap idles before and after each click, so any
 * next dialog or activity start has happened by the time it returns. find walks the dialog's view
 * tree depth first and returns the first TextView whose text equals the given string.
 */
package com.alibaba.wireless.seller.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.seller.SellerApplication;
import com.alibaba.wireless.seller.home.HomeActivity;
import com.alibaba.wireless.seller.home.homepage.HomeWarpFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The start as the manifest joins it: SellerApplication runs the launcher stages, MainActivity shows
 * the privacy dialog; accepting opens HomeActivity on its home tab, rejecting it
 * three times closes the app.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = SellerApplication.class)
public class StartTest {

    @Test
    public void acceptingThePrivacyDialogOpensHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Checked straight after setup, showing the registration is done by the time the first
        // activity is created.
        assertNotNull("network service registered by the launcher", ServiceManager.get(NetService.class));
        // In paused mode posted work waits for an idle, so showing and laying out the dialog
        // happen here, before it is inspected.
        ShadowLooper.idleMainLooper();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The decor view must be wider than 80 % of the screen; for example, on a 1080 px wide
        // display it must exceed 864 px.
        assertTrue("privacy dialog wide enough for its buttons", dialog.getWidth() > main.getResources().getDisplayMetrics().widthPixels * 0.8);
        tap("同意");
        // getNextStartedActivity removes the start it returns, so it can be read only once.
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        // The captured intent is handed to a new HomeActivity, so any tab choice in its extras is
        // applied as it would be at a real start.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertTrue(home.getViewManager().getCurrentFragment() instanceof HomeWarpFragment);
    }

    @Test
    public void privacyDialogLoadsTheBundledGuideWithItsLinks() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        WebView web = ShadowDialog.getLatestDialog().findViewById(R.id.web_view);
        // An asset URL, so the guide is read from the app's bundled assets.
        assertEquals("file:///android_asset/privacy_guide.html", Shadows.shadowOf(web).getLastLoadedUrl());
        // try-with-resources closes the asset stream; readAllBytes needs Java 9 or later on the
        // test JVM.
        try (InputStream in = main.getAssets().open("privacy_guide.html")) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page.contains("href=\"https://terms.example/legal/terms-of-service.html\">《用户协议》"));
            assertTrue(page.contains("href=\"https://terms.example/legal/privacy.html\">《隐私政策》"));
        }
    }

    @Test
    public void rejectingThePrivacyDialogCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each tap answers the dialog showing at that moment, so these three texts must appear in
        // this order, each in a new dialog.
        tap("不同意");
        tap("仍不同意");
        assertTrue(!main.isFinishing());
        tap("仍不同意，退出应用");
        assertTrue(main.isFinishing());
        // No activity start was recorded, so rejecting never reaches HomeActivity.
        assertEquals(null, Shadows.shadowOf(main).getNextStartedActivity());
    }

    private static void tap(String text) {
        // Idles first so that a dialog posted by the previous step is showing before it is looked
        // up.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = find(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, button);
        button.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View find(View v, String text) {
        // contentEquals compares characters, so styled text held as a Spanned still matches the
        // plain string.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing in this subtree has the text; tap then fails on assertNotNull with
        // that text as its message.
        return null;
    }
}
