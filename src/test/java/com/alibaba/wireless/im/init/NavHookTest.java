/*
 * Checks that NavHook.hook() rewrites two kinds of link before they open. A capturing interceptor
 * registered through Navn records each intent it sees, with the final URI set as its data, and
 * consumes it so nothing launches. The test then navigates from a real activity and reads the
 * recorded targets in order. tearDown makes the interceptor pass through and empties Nav's static
 * hook list, since both outlive the test.
 */
package com.alibaba.wireless.im.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.wireless.im.util.IMNavHelp;
import com.alibaba.wireless.nav.Interceptor;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.android.nav.Nav;
import com.taobao.application.common.impl.ApmImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The IM nav hook: item links open the offer page, the chat layer link opens the chat with its extras. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NavHookTest {

    /**
     * Read by the interceptor; once false it declines every navigation, as it stays registered
     * after the test.
     */
    private boolean capturing = true;

    /** The hook and the capturing interceptor are global: take them off for the other tests. */
    @After
    public void tearDown() throws Exception {
        capturing = false;
        // sHookers is a static list on Nav, reached by reflection; clearing it removes the hook
        // NavHook installed.
        Field hookers = Nav.class.getDeclaredField("sHookers");
        hookers.setAccessible(true);
        ((List<?>) hookers.get(null)).clear();
    }

    @Test
    public void itemLinksOpenTheOfferAndTheChatLayerOpensTheChat() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        ApmImpl.instance().start(app);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<Intent> opened = new ArrayList<>();
        Navn.from().registeInterceptor("nav_hook_test", new Interceptor() {
            @Override
            public boolean intercept(Context context, Uri uri, Intent intent) {
                if (!capturing) {
                    return false;
                }
                // Copies the intent and sets the URI as its data, since the URI arrives separately
                // and the extras are read later.
                Intent seen = new Intent(intent);
                seen.setData(uri);
                opened.add(seen);
                // True consumes the navigation, so no activity starts.
                return true;
            }

            @Override
            public String getKey() {
                return "nav_hook_test";
            }

            @Override
            public void setConfig(String config) {
            }
        });
        // Hooked after the interceptor is registered; the recorded URIs are the rewritten ones.
        NavHook.hook();

        // Item id 7788 becomes offerId=7788 on the offer page URL; toUri is expected to report
        // false.
        assertFalse(Nav.from(page).toUri(Uri.parse("http://item.taobao.com/item.htm?id=7788")));
        assertEquals("https://detail.m.1688.com/page/index.html?offerId=7788", opened.get(0).getData().toString());

        // These extras travel with the chat layer link and must show up on the recorded chat
        // intent.
        Bundle extras = new Bundle();
        extras.putString("targetId", "buyer-anna");
        extras.putString("bizType", "11001");
        assertFalse(Nav.from(page).withExtras(extras).toUri(Uri.parse("http://tb.cn/n/im/chatlayer")));
        // The second recorded navigation; index 0 holds the item link.
        Intent chat = opened.get(1);
        assertEquals(IMNavHelp.URL_CHAT, chat.getData().toString());
        assertEquals("buyer-anna", chat.getStringExtra("targetId"));
        assertEquals("11001", chat.getStringExtra("bizType"));
    }
}
