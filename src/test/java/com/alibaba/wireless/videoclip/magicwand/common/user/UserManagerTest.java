/*
 * Points the gateway at a temporary folder of JSON responses through a system property and writes
 * the shop-data answer there. It then signs in through the login library and waits for
 * UserManager's local broadcast. The response file and the receiver are in place before the
 * sign-in, and UserManager.getInstance() creates the manager before the password login it must
 * react to. Afterwards ShopInfoHelper must return the name and logo taken from the written
 * response.
 */
package com.alibaba.wireless.videoclip.magicwand.common.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.wireless.util.AppUtil;
import com.taobao.login4android.Login;
import com.taobao.login4android.constants.LoginEnvType;
import com.taobao.login4android.login.LoginController;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * After a sign-in the editor fetches the shop's name and logo from the gateway (a response file
 * of the backend stand-in), keeps them and tells its screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserManagerTest {

    /**
     * A fresh folder for each test, removed when the test ends.
     */
    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @After
    public void tearDown() {
        // Clears the property so later tests in the same JVM do not read this test's response
        // folder.
        System.clearProperty("mtop.mock.dir");
    }

    @Test
    public void signInFetchesAndKeepsTheShopInfo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        // The file is named after the API name and its version joined by an underscore, with .json
        // added. The body carries a SUCCESS ret and the two shop fields.
        Files.write(new File(responses.getRoot(), "mtop.taobao.sss.portal.app.shopdata.get_1.0.json").toPath(),
                ("{\"api\":\"mtop.taobao.sss.portal.app.shopdata.get\",\"v\":\"1.0\",\"ret\":[\"SUCCESS::ok\"],"
                        + "\"data\":{\"shopName\":\"Hangzhou Cups\",\"shopLogo\":\"/logo.png\"}}").getBytes(StandardCharsets.UTF_8));
        // A one-element array, so the anonymous receiver can set the flag.
        final boolean[] told = new boolean[1];
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                told[0] = true;
            }
        }, new IntentFilter(UserManager.ACTION_GET_SHOP_INFO_SUCCESS));

        Login.init(app, "ttid", "1.0", LoginEnvType.DEV, null);
        UserManager.getInstance();
        LoginController.getInstance().loginWithPassword(app, "seller", "secret");
        // Up to 50 rounds of 50 ms, about 2.5 seconds. Idling the main looper lets the local
        // broadcast reach the receiver.
        for (int i = 0; i < 50 && !told[0]; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        assertTrue(told[0]);
        assertEquals("Hangzhou Cups", ShopInfoHelper.getShopName());
        assertEquals("/logo.png", ShopInfoHelper.getShopLogo());
    }
}
