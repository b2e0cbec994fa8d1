package com.alibaba.wireless.common.user.mobile.data.b2b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;

import com.alibaba.wireless.abtest.DefaultBucket;
import com.alibaba.wireless.abtest.NewBucket;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.valve.Valve;
import com.taobao.login4android.broadcast.LoginAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The login broadcast receiver: a failed login replaces the Alipay cookies with the backend's. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class B2BActionReceiverTest {

    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        Valve.put(new NewBucket());
        Valve.put(new DefaultBucket());
        // Robolectric creates its CookieManager lazily without locking; create it here so the
        // network worker and this thread share one instance instead of racing to make two.
        CookieManager.getInstance();
    }

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
    }

    @Test
    public void failedLoginSetsTheCookiesTheBackendHandsOver() throws Exception {
        assertTrue(!((com.alibaba.wireless.abtest.LoginTaskABTest) Valve.get("AB_", "4083")).isNew());
        Files.write(new File(responses.getRoot(), "mtop.1688.wireless.clearcookie_1.0.json").toPath(),
                ("{\"api\":\"mtop.1688.wireless.clearCookie\",\"v\":\"1.0\",\"ret\":[\"SUCCESS::ok\"],"
                        + "\"data\":{\"success\":true,\"url\":\"https://www.market.example\",\"cookieList\":[\"sid=1\"],"
                        + "\"aliPayCookie\":{\"url\":\"https://pay.example\",\"cookieList\":[\"ali=2\"]}}}")
                        .getBytes(StandardCharsets.UTF_8));
        new B2BActionReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(LoginAction.NOTIFY_LOGIN_FAILED.name()));

        // The market cookie is set last; Robolectric's cookie store is not thread-safe, so a read
        // that meets the worker's write is retried.
        String cookie = null;
        for (int i = 0; i < 300 && cookie == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                cookie = CookieManager.getInstance().getCookie("https://www.market.example");
            } catch (java.util.ConcurrentModificationException e) {
                cookie = null;
            }
            if (cookie == null) {
                Thread.sleep(100);
            }
        }
        assertEquals("sid=1", cookie);
        assertEquals("ali=2", CookieManager.getInstance().getCookie("https://pay.example"));
    }
}
