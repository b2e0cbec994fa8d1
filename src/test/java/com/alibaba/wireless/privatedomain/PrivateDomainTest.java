/*
 * Exercises what PrivateDomain.init registers, run fresh before each test: link routing through
 * Navn and the purchase tool reached through WVJsBridge.callMethod. A fake page wraps whichever
 * activity it is given, reports that activity as its context, and records every script the bridge
 * evaluates into the shared scripts list. Reading that list is how the answers sent back to the
 * page are checked. The bridge tests build real activities with Robolectric because the purchase
 * tool's behaviour is expected to depend on which activity hosts the page.
 */
package com.alibaba.wireless.privatedomain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.taobao.windvane.webview.IWVWebView;
import android.webkit.ValueCallback;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.privatedomain.home.MomentsActivity;
import com.alibaba.wireless.privatedomain.purchase.PurchaseOrderActivity;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The private domain's start-up registration: its home link opens the moments screen, and the
 * purchase tool bridge switches the screen's tab and answers the purchase page's edit status.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateDomainTest {

    /**
     * Collects scripts from every fake page in a test in call order, so the last entry is the
     * newest answer.
     */
    private final List<String> scripts = new ArrayList<>();

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // Runs before each test so the link route and the bridge handlers exist before any call
        // reaches them.
        PrivateDomain.init();
    }

    /**
     * Builds a minimal page whose context is the given activity. loadUrl does nothing, so only
     * evaluateJavascript output can be observed.
     */
    private IWVWebView pageIn(final Activity activity) {
        return new IWVWebView() {
            @Override
            public Context getContext() {
                return activity;
            }

            @Override
            public String getUrl() {
                return "https://moments.example/feed.htm";
            }

            @Override
            public void loadUrl(String url) {
            }

            @Override
            public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
                scripts.add(script);
            }
        };
    }

    @Test
    public void homeLinkOpensTheMomentsScreenOnItsTab() {
        Application app = RuntimeEnvironment.getApplication();
        // A true result means some registered route took the link; the started intent below shows
        // which one.
        assertTrue(Navn.from(app).to(Uri.parse("https://moments.m.example.com/index.htm?selectedType=moments&spm=a.b")));

        // Robolectric records activities started from the application instead of launching them,
        // so the next started intent is the one the route produced.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MomentsActivity.class.getName(), started.getComponent().getClassName());
        // selectedType is copied out of the link's query, and the whole link, spm included, is
        // passed along under URL.
        assertEquals("moments", started.getStringExtra("selectedType"));
        assertEquals("https://moments.m.example.com/index.htm?selectedType=moments&spm=a.b", started.getStringExtra("URL"));
    }

    @Test
    public void purchaseToolSwitchesTheMomentsTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MomentsActivity.class);
        intent.putExtra("selectedType", "moments");
        MomentsActivity activity = Robolectric.buildActivity(MomentsActivity.class, intent).setup().get();
        // Idle so the pager settles on the tab chosen by the intent's selectedType before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // With selectedType "moments" the pager is on index 1; "supplier" below moves it to index
        // 0.
        assertEquals(1, pager.getCurrentItem());

        // The arguments are the page, the bridge object name, the method, JSON params and a
        // callback id; true means a handler accepted the call.
        assertTrue(WVJsBridge.callMethod(pageIn(activity), "SYJHDPurchaseTool", "changeSelectedTab",
                "{\"selectedType\":\"supplier\"}", "1"));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void purchaseToolAnswersTheEditStatusOnlyOnThePurchasePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseOrderActivity.class);
        intent.putExtra("URL", "https://purchase.example/order.htm");
        intent.putExtra("editStatus", "editing");
        PurchaseOrderActivity purchase = Robolectric.buildActivity(PurchaseOrderActivity.class, intent).setup().get();

        // The purchase activity's editStatus extra, "editing", is expected back inside the script
        // evaluated on the page.
        assertTrue(WVJsBridge.callMethod(pageIn(purchase), "SYJHDPurchaseTool", "getEditStatus", "{}", "7"));
        String answer = scripts.get(scripts.size() - 1);
        assertTrue(answer, answer.contains("\"status\":\"editing\""));

        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // The same call from a page hosted by a plain Activity is expected to be refused, because
        // the host is not the purchase screen.
        assertFalse(WVJsBridge.callMethod(pageIn(other), "SYJHDPurchaseTool", "getEditStatus", "{}", "8"));
    }
}
