/*
 * Checks MyPageFragment's header against a reply served from a temporary folder through the
 * mtop.mock.dir property. Each test sets the application, writes a reply for the
 * queryresource.ignorelogin API, starts a fetch with HomeRepository.INSTANCE.getUserInfo(true),
 * and only then adds the fragment to a Robolectric activity. The title view R.id.subTitle is then
 * polled until it shows the reply's mainTitle. The second test also sends only a start colour and
 * checks that the background view R.id.bg_myPage holds a GradientDrawable.
 */
package com.alibaba.wireless.seller.home.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.seller.home.homepage.repository.HomeRepository;
import com.alibaba.wireless.util.AppUtil;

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

/** The "my" tab shows its top bar with the shop title from the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyPageFragmentTest {

    /**
     * A fresh folder per test holds the reply file.
     */
    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @After
    public void tearDown() {
        // Cleared so later test classes don't read replies from a folder the rule has already
        // deleted.
        System.clearProperty("mtop.mock.dir");
    }

    @Test
    public void showsTheShopTitleFromTheBackend() throws Exception {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        // Written before the fetch starts so the request finds its reply.
        Files.write(new File(responses.getRoot(), "mtop.ali.cbu.wireless.merchant.queryresource.ignorelogin_1.0.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"mainTitle\":\"My shop\"}}").getBytes(StandardCharsets.UTF_8));
        // The home bar fetches the account's header on sign-in; the page shows what it fetched.
        HomeRepository.INSTANCE.getUserInfo(true).observeForever(result -> { });
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MyPageFragment.Companion.newInstance()).commitNow();

        // R.id.subTitle is the view that shows mainTitle.
        TextView title = activity.findViewById(R.id.subTitle);
        // Up to 50 rounds of 100 ms; each sleep comes before idle so the background reply can post
        // its result first, and contentEquals compares the CharSequence directly.
        for (int i = 0; i < 50 && !"My shop".contentEquals(title.getText()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Asserted after the loop so a timeout reports the text actually shown.
        assertEquals("My shop", title.getText().toString());
    }

    /** A header that gives only the start colour still shows and paints the page. */
    @Test
    public void aStartColourAloneStillShowsThePage() throws Exception {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        // Only startBackColorCode is given and no end colour, which is the case this test covers.
        Files.write(new File(responses.getRoot(), "mtop.ali.cbu.wireless.merchant.queryresource.ignorelogin_1.0.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"mainTitle\":\"Orange shop\",\"startBackColorCode\":\"#FF5000\"}}").getBytes(StandardCharsets.UTF_8));
        // As in the first test, the fetch starts before the page is added.
        HomeRepository.INSTANCE.getUserInfo(true).observeForever(result -> { });
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MyPageFragment.Companion.newInstance()).commitNow();

        TextView title = activity.findViewById(R.id.subTitle);
        // The same polling as the first test, 50 rounds of 100 ms.
        for (int i = 0; i < 50 && !"Orange shop".contentEquals(title.getText()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Orange shop", title.getText().toString());
        // Once the colour is applied, the background ImageView holds a GradientDrawable.
        assertTrue(((ImageView) activity.findViewById(R.id.bg_myPage)).getDrawable() instanceof GradientDrawable);
    }
}
