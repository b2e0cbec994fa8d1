package com.alibaba.wireless.seller.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.seller.home.homepage.HomeWarpFragment;
import com.alibaba.wireless.seller.home.homepage.hometab.HomeTabLayout;
import com.alibaba.wireless.util.AppUtil;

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
        Files.write(new File(responses.getRoot(), "mtop.ali.cbu.wireless.merchant.queryresource.ignorelogin_1.0.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"mainTitle\":\"My shop\",\"tabList\":["
                        + "{\"homeName\":\"Sell\",\"homeUrl\":\"https://pages.example/sell.html\"},"
                        + "{\"homeName\":\"Follow\",\"homeUrl\":\"https://pages.example/follow.html\"}]}}")
                        .getBytes(StandardCharsets.UTF_8));

        Login.init(RuntimeEnvironment.getApplication(), "ttid", "1.0", LoginEnvType.DEV, null);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Signing in makes the home bar fetch the account's header, which the home tab shows.
        LoginController.getInstance().loginWithPassword(RuntimeEnvironment.getApplication(), "seller", "secret");
        HomeTabLayout tabs = activity.findViewById(R.id.home_header_tab);
        for (int i = 0; i < 50 && (tabs == null || tabs.getTabCount() == 0); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            tabs = activity.findViewById(R.id.home_header_tab);
        }

        assertTrue(activity.getViewManager().getCurrentFragment() instanceof HomeWarpFragment);
        assertNotNull(tabs);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(2, tabs.getTabCount());
        TextView follow = tabs.findViewWithTag("Follow").findViewById(android.R.id.text1);
        assertEquals("Follow", follow.getText().toString());
    }
}
