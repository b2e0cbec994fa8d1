/*
 * Checks that HomeRepository's user-info header is first read from an API response file, and that
 * once that file is gone the same header is still returned from the copy the repository kept. Each
 * test points a system property at a fresh temporary folder before it runs and clears it
 * afterwards, so response files written there are what the requests read, as this test relies on.
 * The await helper turns the asynchronous LiveData result into a plain value. It observes the
 * LiveData and idles the main looper until a value arrives or about five seconds pass.
 */
package com.alibaba.wireless.seller.home.homepage.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.seller.home.homepage.mtop.HeaderResponse;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.login4android.Login;
import com.taobao.login4android.constants.LoginEnvType;
import com.taobao.login4android.login.LoginController;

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
import java.util.concurrent.atomic.AtomicReference;

/** The seller home's header (user info) from the backend stand-in, and the cache (also on disk) used when it fails. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeRepositoryTest {

    /**
     * A new folder for each test, which JUnit deletes afterwards, so a response file written by
     * one test is never seen by another.
     */
    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @Before
    public void setUp() {
        // Registers the Robolectric application so code that asks AppUtil for the application
        // finds it.
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
    }

    @After
    public void tearDown() {
        // Cleared so that later test classes in the same JVM don't read from a folder that JUnit
        // has already deleted.
        System.clearProperty("mtop.mock.dir");
    }

    /**
     * Returns the latest value seen once any has arrived, or null after 50 rounds of idling plus
     * 100 ms sleeps; the caller's first assertion then fails on that null.
     */
    private static NetResult await(LiveData<NetResult> data) throws InterruptedException {
        AtomicReference<NetResult> last = new AtomicReference<>();
        // observeForever needs no lifecycle owner, so the observer is active at once and gets a
        // value the LiveData already holds straight away.
        Observer<NetResult> observer = last::set;
        data.observeForever(observer);
        for (int i = 0; i < 50 && last.get() == null; i++) {
            // Runs posted main-thread work such as postValue deliveries; the sleep that follows
            // gives background request threads time to finish.
            shadowOf(Looper.getMainLooper()).idle();
            if (last.get() == null) {
                Thread.sleep(100);
            }
        }
        // Removed so the observer neither keeps this LiveData active nor receives values after the
        // test has read the result.
        data.removeObserver(observer);
        return last.get();
    }

    @Test
    public void headerComesFromTheBackendThenFromTheCache() throws Exception {
        // The name is the API name in lower case, then an underscore and the version, then .json;
        // for example "…queryResource.ignoreLogin" at "1.0" becomes
        // "…queryresource.ignorelogin_1.0.json".
        File file = new File(responses.getRoot(), "mtop.ali.cbu.wireless.merchant.queryresource.ignorelogin_1.0.json");
        Files.write(file.toPath(), ("{\"api\":\"mtop.ali.cbu.wireless.merchant.queryResource.ignoreLogin\",\"v\":\"1.0\","
                + "\"ret\":[\"SUCCESS::ok\"],\"data\":{\"mainTitle\":\"My shop\",\"isFree\":true}}")
                .getBytes(StandardCharsets.UTF_8));

        // A signed-in seller: the cache key ends with the session id.
        Login.init(RuntimeEnvironment.getApplication(), "ttid", "1.0", LoginEnvType.DEV, null);
        LoginController.getInstance().loginWithPassword(RuntimeEnvironment.getApplication(), "seller", "secret");
        NetResult remote = await(HomeRepository.INSTANCE.getUserInfo(true));
        assertTrue(remote.isSuccess());
        HeaderResponse.HeaderResult header = ((HeaderResponse) remote.getData()).getData();
        assertEquals("My shop", header.mainTitle);
        assertTrue(header.isFree);
        // Kept in a file as well, so that the header outlives the process.
        assertEquals(1, new File(RuntimeEnvironment.getApplication().getCacheDir(), "container_cache/seller_home").list().length);

        // With the response file deleted, the next request has no answer, so a success afterwards
        // can only come from the copy kept by the first call.
        assertTrue(file.delete());
        NetResult fallback = await(HomeRepository.INSTANCE.getUserInfo(true));
        assertTrue(fallback.isSuccess());
        assertEquals("My shop", ((HeaderResponse) fallback.getData()).getData().mainTitle);
    }
}
