/*
 * Calls AliLiveOfferClickHandler through the WebView bridge and catches the links it opens with a
 * Navn interceptor. The interceptor records each URI and its Intent in order, so the tests can
 * check paths and extras by position.
 */
package com.alibaba.wireless.livecore.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.taobao.windvane.jsbridge.WVPluginManager;

import com.alibaba.wireless.nav.Interceptor;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Taps on the room page's offers: asking opens the chat with the offer's seller, buying opens the
 * offer's page. No file registers the handler; it is registered here by its class name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AliLiveOfferClickHandlerTest {

    private final List<Uri> opened = new ArrayList<>();
    private final List<Intent> intents = new ArrayList<>();
    private WVUCWebView webView;
    /**
     * Turned off in tearDown: the interceptor stays registered but stops capturing.
     */
    private boolean capturing = true;

    @After
    public void tearDown() {
        // Navn's interceptors outlive the test; this one lets every link pass from now on.
        capturing = false;
    }

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        WVPluginManager.registerPlugin("AliLiveOfferClickHandler", AliLiveOfferClickHandler.class);
        webView = new WVUCWebView(RuntimeEnvironment.getApplication());
        Navn.from().registeInterceptor("offer-click-test", new Interceptor() {
            public boolean intercept(Context context, Uri uri, Intent intent) {
                // Only links to the two hosts the handler is expected to open are captured.
                boolean ours = capturing && ("tb.cn".equals(uri.getHost()) || "detail.market.example".equals(uri.getHost()));
                // ArrayList.add always returns true, so a captured link records both its URI and
                // its Intent and the method returns true.
                return ours && opened.add(uri) && intents.add(intent);
            }

            public String getKey() {
                return "offer-click-test";
            }

            public void setConfig(String config) {
            }
        });
    }

    @Test
    public void askOpensTheChatWithTheOffersSellerAndBuyOpensTheOffer() {
        // index 1 selects the second offer, which carries the seller's userId and a detailUrl. The
        // first offer has only an id.
        String offers = "{\"index\":1,\"data\":[{\"offerId\":\"1\"},{\"offerId\":\"2\",\"userId\":\"seller-7\","
            + "\"loginId\":\"shop-a\",\"mainPic\":\"https://img.example/2.jpg\",\"detailUrl\":\"https://detail.market.example/offer/2.html\"}]}";

        assertTrue(WVJsBridge.callMethod(webView, "AliLiveOfferClickHandler", "offerAsk", offers, "1"));
        // offerAsk opens the chat path and passes the seller's userId as the targetId extra.
        assertEquals("/n/im/dynamic/chat.html", opened.get(0).getPath());
        assertEquals("seller-7", intents.get(0).getStringExtra("targetId"));

        assertTrue(WVJsBridge.callMethod(webView, "AliLiveOfferClickHandler", "submitClick", offers, "2"));
        // submitClick opens the offer's detailUrl, whose path is "/offer/2.html".
        assertEquals("/offer/2.html", opened.get(1).getPath());
    }

    @Test
    public void aCallWithoutAnOfferIsLeftUnhandled() {
        // An empty payload makes the call return false and opens nothing.
        assertFalse(WVJsBridge.callMethod(webView, "AliLiveOfferClickHandler", "toWW", "{}", "3"));
        assertTrue(opened.isEmpty());
    }
}
