/*
 * Drives HomeActivity through Robolectric, with the header answer read from a temporary folder
 * named by the "mtop.mock.dir" property; tearDown clears that property after each test. Most tests
 * write the answer file, initialise Login, build and set up the activity, then sign in with a
 * password. They then poll the main looper until the asynchronous result reaches the views. The
 * helpers at the end find a bottom-bar tab by the text of its second child and click it, and the
 * tests check tab switches through the current fragment of the activity's HomeFragManager.
 */
package com.alibaba.wireless.seller.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.wireless.im.ui.home.WWMainFragment;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.seller.home.homepage.HomeWarpFragment;
import com.alibaba.wireless.seller.home.homepage.hometab.HomeTabLayout;
import com.alibaba.wireless.seller.home.study.StudyFragment;
import com.alibaba.wireless.seller.util.SharePreferenceUtil;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.FileUtil;

import com.taobao.login4android.Login;
import com.taobao.login4android.constants.LoginEnvType;
import com.taobao.login4android.login.LoginController;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The home screen opens on its home tab, whose header shows the tabs the backend lists once signed in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeActivityTest {

    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
    }

    @Test
    public void opensOnTheHomeTabWithTheHeaderTabsAfterSignIn() throws Exception {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        // The two tabList entries are expected to become two header tabs, each tagged with its
        // homeName.
        Files.write(new File(responses.getRoot(), "mtop.ali.cbu.wireless.merchant.queryresource.ignorelogin_1.0.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"mainTitle\":\"My shop\",\"tabList\":["
                        + "{\"homeName\":\"Sell\",\"homeUrl\":\"https://pages.example/sell.html\"},"
                        + "{\"homeName\":\"Follow\",\"homeUrl\":\"https://pages.example/follow.html\"}]}}")
                        .getBytes(StandardCharsets.UTF_8));

        // Login is initialised before the activity is built, so that the password sign-in below
        // can take place.
        Login.init(RuntimeEnvironment.getApplication(), "ttid", "1.0", LoginEnvType.DEV, null);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Signing in makes the home bar fetch the account's header, which the home tab shows.
        LoginController.getInstance().loginWithPassword(RuntimeEnvironment.getApplication(), "seller", "secret");
        HomeTabLayout tabs = activity.findViewById(R.id.home_header_tab);
        // Polls for up to 50 rounds of 100 ms, about five seconds. Each round sleeps to give
        // background work time, then runs what was posted to the main looper, and looks the tab
        // layout up again because it may still be null.
        for (int i = 0; i < 50 && (tabs == null || tabs.getTabCount() == 0); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            tabs = activity.findViewById(R.id.home_header_tab);
        }

        assertTrue(activity.getViewManager().getCurrentFragment() instanceof HomeWarpFragment);
        assertNotNull(tabs);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(2, tabs.getTabCount());
        // A tab is found by its tag, which is its homeName, and its label is the standard text1
        // view inside it.
        TextView follow = tabs.findViewWithTag("Follow").findViewById(android.R.id.text1);
        assertEquals("Follow", follow.getText().toString());
    }

    /** A header that gives only the start colour paints the home background in that colour. */
    @Test
    public void aStartColourAlonePaintsTheHomeBackground() throws Exception {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        // Only startBackColorCode is given, with no end colour.
        Files.write(new File(responses.getRoot(), "mtop.ali.cbu.wireless.merchant.queryresource.ignorelogin_1.0.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"mainTitle\":\"My shop\",\"startBackColorCode\":\"#FF5000\"}}".getBytes(StandardCharsets.UTF_8));
        Login.init(RuntimeEnvironment.getApplication(), "ttid", "1.0", LoginEnvType.DEV, null);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LoginController.getInstance().loginWithPassword(RuntimeEnvironment.getApplication(), "seller", "secret");
        ImageView background = activity.findViewById(R.id.home_background);
        for (int i = 0; i < 50 && !(background.getDrawable() instanceof GradientDrawable); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The gradient is expected to use the start colour at both ends, so "#FF5000" gives colors
        // {orange, orange}.
        int orange = Color.parseColor("#FF5000");
        assertArrayEquals(new int[]{orange, orange}, ((GradientDrawable) background.getDrawable()).getColors());
    }

    /** A free seller's bottom bar (the answer says so) switches to the message and study pages. */
    @Test
    public void bottomTabsOfAFreeSellerSwitchPages() throws Exception {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        // With isFree set, the bottom bar is expected to gain a "开店顾问" tab once the answer
        // arrives.
        Files.write(new File(responses.getRoot(), "mtop.ali.cbu.wireless.merchant.queryresource.ignorelogin_1.0.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"isFree\":true,\"mainTitle\":\"My shop\"}}".getBytes(StandardCharsets.UTF_8));
        Login.init(RuntimeEnvironment.getApplication(), "ttid", "1.0", LoginEnvType.DEV, null);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LoginController.getInstance().loginWithPassword(RuntimeEnvironment.getApplication(), "seller", "secret");
        HomeBarView bar = activity.findViewById(R.id.v5_home_bar);
        // Same polling as above, up to about five seconds, until a tab carrying that label
        // appears.
        for (int i = 0; i < 50 && !hasText(bar, "开店顾问"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(hasText(bar, "开店顾问"));

        // The tab helper also idles the main looper, so the fragment switch has run before the
        // check that follows.
        tab(bar, "消息");
        assertTrue(activity.getViewManager().getCurrentFragment() instanceof WWMainFragment);
        tab(bar, "学习");
        assertTrue(activity.getViewManager().getCurrentFragment() instanceof StudyFragment);
    }

    /** A saved splash picture whose colour Android can't read (the short "#FFF") still opens home. */
    @Test
    public void savedSplashWithAShortColourOpensHome() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // A 4x4 bitmap is saved as "SPLASH_IMAGE" with "#FFF" stored under resourceData and data.
        // Color.parseColor accepts #RRGGBB and #AARRGGBB but not this three-digit form, and the
        // activity must still open on the home fragment.
        FileUtil.saveBitmapToFile(RuntimeEnvironment.getApplication(), "SPLASH_IMAGE",
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        SharePreferenceUtil.putValueWithKey(RuntimeEnvironment.getApplication(), "resourceData", "data", "#FFF");
        Login.init(RuntimeEnvironment.getApplication(), "ttid", "1.0", LoginEnvType.DEV, null);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(activity.getViewManager().getCurrentFragment() instanceof HomeWarpFragment);
    }

    /** The message tab opened before comes back after home's state was saved (the sign-in page over it). */
    @Test
    public void messageTabComesBackAfterHomeStateWasSaved() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        Login.init(RuntimeEnvironment.getApplication(), "ttid", "1.0", LoginEnvType.DEV, null);
        // The controller is kept so the lifecycle can be driven step by step below.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        LoginController.getInstance().loginWithPassword(RuntimeEnvironment.getApplication(), "seller", "secret");
        HomeFragManager tabs = controller.get().getViewManager();
        // Opening msg and then going back to home means the message fragment already exists when
        // the state is saved.
        tabs.setCurrentItem(HomeFragManager.HomeFragName.msg);
        tabs.setCurrentItem(HomeFragManager.HomeFragName.home);
        // Idling lets the pending fragment transactions run before the activity pauses.
        shadowOf(Looper.getMainLooper()).idle();
        // After pause, saveInstanceState and stop, the fragment manager has saved its state, and
        // an ordinary fragment commit is refused from then on; switching to msg must still yield a
        // WWMainFragment.
        controller.pause().saveInstanceState(new Bundle()).stop();
        tabs.setCurrentItem(HomeFragManager.HomeFragName.msg);
        assertTrue(tabs.getCurrentFragment() instanceof WWMainFragment);
    }

    /**
     * True when some direct child of the bar is a tab labelled with exactly this text.
     */
    private static boolean hasText(ViewGroup bar, String text) {
        return tabOf(bar, text) != null;
    }

    private static void tab(ViewGroup bar, String text) {
        // If no tab matches, tabOf returns null and this click throws, failing the test.
        tabOf(bar, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scans only the bar's direct children. A tab must be a ViewGroup with at least two children
     * whose second child is a TextView holding exactly the given text; contentEquals compares the
     * CharSequence as it is. The first match is returned, and null means none was found.
     */
    private static View tabOf(ViewGroup bar, String text) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            View tab = bar.getChildAt(i);
            if (tab instanceof ViewGroup && ((ViewGroup) tab).getChildCount() > 1
                    && ((ViewGroup) tab).getChildAt(1) instanceof TextView
                    && text.contentEquals(((TextView) ((ViewGroup) tab).getChildAt(1)).getText())) {
                return tab;
            }
        }
        return null;
    }
}
