/*
 * Tests the Navn and Nav router against three kinds of target: screens registered in Robolectric's
 * package manager, interceptors, and the nativeMapping and urlMapping arrays of
 * GlobalConfig_.JSON_DATA. Each test sets up its target, calls to or toForResult, and reads the
 * started intent back from the shadow of the application or activity. Interceptors and the native
 * trigger are registered on Navn.from(). The for-result test clears its trigger in a finally block
 * so that later tests route without it.
 */
package com.alibaba.wireless.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.alibaba.wireless.anchor.live.LiveReportShellActivity;
import com.alibaba.wireless.launcher.biz.nav.HomeInterceptor;
import com.alibaba.wireless.launcher.biz.nav.SellerODInterceptor;
import com.alibaba.wireless.nav.support.BaseNativeTrigger;
import com.alibaba.wireless.nav.support.NativeTrigger;
import com.alibaba.wireless.nav.support.NavRedirector;
import com.alibaba.wireless.seller.GlobalConfig_;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NavnTest {

    /**
     * The Robolectric application, refreshed before each test; intents started from it are read
     * back from its shadow.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
    }

    @Test
    public void linkOpensTheScreenWhoseIntentFilterTakesIt() throws Exception {
        // The filter takes only VIEW with the DEFAULT category for https links on host
        // workbench.example; a null port accepts any port.
        ComponentName screen = new ComponentName(app.getPackageName(), "com.alibaba.wireless.seller.home.HomeActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        filter.addDataAuthority("workbench.example", null);
        // The activity must be known to the package manager before a filter can be attached to it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(screen);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(screen, filter);

        // Extras from this intent are expected to be copied onto the intent that gets started.
        Intent extras = new Intent().putExtra("from", "test");
        // to returns true when some screen takes the link.
        assertTrue(Navn.from().to(Uri.parse("https://workbench.example/page?id=7"), extras));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(screen, started.getComponent());
        assertEquals("https://workbench.example/page?id=7", started.getDataString());
        assertEquals("test", started.getStringExtra("from"));

        // No filter matches this host, so to returns false and nothing is started, which the null
        // next intent confirms.
        assertFalse(Navn.from().to(Uri.parse("https://unknown.example/page")));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void registeredInterceptorTakesItsLinkWhateverSchemeAndQuery() {
        HomeInterceptor home = new HomeInterceptor();
        // Registered under the interceptor's own key; the link below has an https scheme and a
        // query string.
        Navn.from().registeInterceptor(home.getKey(), home);

        assertTrue(Navn.from().to(Uri.parse("https://m.mall.example/index.html?identity=seller")));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.alibaba.wireless.seller.home", started.getAction());
        // The interceptor adds tag_skip_home and passes on the identity query value as an extra.
        assertEquals("tag_skip_home", started.getStringExtra("tag_skip"));
        assertEquals("seller", started.getStringExtra("identity"));
    }

    @Test
    public void homeLinkWithTheSearchTagOpensTheSearchFromTheAppContext() {
        HomeInterceptor home = new HomeInterceptor();
        Navn.from().registeInterceptor(home.getKey(), home);

        // The tag_skip=tag_skip_search query turns the home link into the search input action.
        assertTrue(Navn.from().to(Uri.parse("https://m.mall.example/index.html?tag_skip=tag_skip_search")));
        // Read from the application's shadow, since no activity was given as context.
        assertEquals("android.alibaba.action.search.input", shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void nativeMappingOfTheAppConfigOpensTheMappedScreenWithTheLinkValues() {
        // The target of the nativeMapping entry used below; its filter takes the ma action with
        // https data.
        ComponentName screen = new ComponentName(app.getPackageName(), "com.alibaba.wireless.seller.home.homepage.ma.MaActivity");
        IntentFilter filter = new IntentFilter("com.alibaba.wireless.seller.ma");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(screen);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(screen, filter);

        BaseNativeTrigger trigger = new BaseNativeTrigger();
        // Loads the mapping array straight from the app config.
        trigger.setJSONConfig(GlobalConfig_.JSON_DATA.getJSONArray("nativeMapping"));
        // Called with null for the first and last arguments; the link's from=home query is
        // expected to arrive as the from extra.
        trigger.triggerActivity(null, app, Uri.parse("https://scan.m.1688.com/index.htm?from=home"), null);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.alibaba.wireless.seller.ma", started.getAction());
        assertEquals("home", started.getStringExtra("from"));
    }

    @Test
    public void forResultLinkTakesTheMappingOrTheWebContainerStartedForTheResult() {
        // Registered on the shared router, which is why the finally block below resets it.
        Navn.from().registeNativeTrigger(new NativeTrigger());
        try {
            new BaseNativeTrigger().setJSONConfig(GlobalConfig_.JSON_DATA.getJSONArray("nativeMapping"));
            // Building the shell with page_url makes it start a web page for a result.
            LiveReportShellActivity shell = Robolectric.buildActivity(LiveReportShellActivity.class,
                new Intent().putExtra("page_url", "https://report.example/live?liveId=77")).setup().get();

            ShadowActivity.IntentForResult web = shadowOf(shell).getNextStartedActivityForResult();
            // The web intent is resolved through the package manager to learn which activity would
            // take it.
            assertEquals(100, web.requestCode);
            assertEquals("com.alibaba.wireless.container.windvane.AliWindvaneActivity",
                app.getPackageManager().resolveActivity(web.intent, 0).activityInfo.name);
            // The page_url extra is passed on as URL.
            assertEquals("https://report.example/live?liveId=77", web.intent.getStringExtra("URL"));

            // The mapped link must keep the caller's request code, 7.
            Nav.from(shell).toForResult(shell, Uri.parse("https://scan.m.1688.com/index.htm?from=home"), 7);
            ShadowActivity.IntentForResult mapped = shadowOf(shell).getNextStartedActivityForResult();
            assertEquals(7, mapped.requestCode);
            assertEquals("com.alibaba.wireless.seller.ma", mapped.intent.getAction());
        } finally {
            // Resets the trigger to null so later tests route without it.
            Navn.from().registeNativeTrigger(null);
        }
    }

    @Test
    public void offerDetailLinkWithoutExtrasOpensTheOfferPage() {
        // The offer-detail interceptor, registered under its own key.
        SellerODInterceptor od = new SellerODInterceptor();
        Navn.from().registeInterceptor(od.getKey(), od);

        assertTrue(Navn.from().to(Uri.parse("https://detail.m.1688.com/page/index.htm?offerId=5")));
        assertEquals("https://m.1688.com/offer/5.html", shadowOf(app).getNextStartedActivity().getStringExtra("URL"));
    }

    @Test
    public void urlMappingCarriesAQueryValueWithAnAmpersandWholeIntoTheTarget() {
        // Only urlMapping is loaded; redirect returns the target Uri.
        NavRedirector redirector = new NavRedirector();
        redirector.setJSONConfig(GlobalConfig_.JSON_DATA.getJSONArray("urlMapping"));

        // touid is percent-encoded: a%26b%23c%20d decodes to a&b#c d.
        Uri target = redirector.redirect(Uri.parse("https://h5.m.1688.com/wangwang/page/chat.html?touid=a%26b%23c%20d"), new Intent());
        assertEquals("wangwang.m.1688.com", target.getHost());
        // getQueryParameter decodes clientID back to a&b#c d, so the value was carried whole
        // instead of being split at & or cut at #.
        assertEquals("a&b#c d", target.getQueryParameter("clientID"));
    }
}
