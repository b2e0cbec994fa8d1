/*
 * Sends share calls through the WindVane bridge to a minimal page stub, whose evaluateJavascript
 * records each answer script. The tests then check those scripts and the intents the application
 * started. page() registers the application with AppUtil and runs the web container's extension
 * setup, so each test calls it before any bridge call. The first test also builds the offer share
 * screen from the captured intent to follow the link it passes on. The second reads the share
 * model from the started intent's extras.
 */
package com.alibaba.wireless.container.windvane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.taobao.windvane.webview.IWVWebView;
import android.webkit.ValueCallback;

import com.alibaba.wireless.share.micro.share.ShareActivity;
import com.alibaba.wireless.share.model.ShareModel;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.windvane.AliWvAppMgr;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The page's "AliShare" call reaches the share handler that the web container registers: a WeChat
 * share of an offer opens the offer share screen, which hands the offer's link to WeChat; a direct
 * text share without text fails; the share menu of a page opens the share sheet through the "share"
 * plugin.
 */
@RunWith(RobolectricTestRunner.class)
public class AliShareHandlerTest {

    /**
     * Robolectric's application for this test; the page's context and the record of started
     * activities both come from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every answer the bridge sends to the page lands here in order, so tests read either the
     * first or the last entry.
     */
    private final List<String> scripts = new ArrayList<>();

    private IWVWebView page() {
        AppUtil.setApplication(app);
        AliWvAppMgr.getInstance().initExtend();
        return new IWVWebView() {
            @Override
            public Context getContext() {
                return app;
            }

            @Override
            public String getUrl() {
                return "https://h5.example/offer.htm";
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
    public void wechatOfferShareGoesToWeChatAndEmptyTextFails() {
        IWVWebView page = page();

        // The handler answers success itself and takes the call, so the page gets only that answer.
        assertTrue(WVJsBridge.callMethod(page, "AliShare", "showWechatShareMenu", "{\"offerId\":\"7001\"}", "1"));
        // Exactly one script is expected, so a second answer from another handler fails this
        // count. The list is printed on failure.
        assertEquals(scripts.toString(), 1, scripts.size());
        assertTrue(scripts.get(0), scripts.get(0).contains("onSuccess(\"1\""));
        // getNextStartedActivity consumes the queued intent, so the next call returns the one
        // started after it.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), started.getComponent().getClassName());

        // create alone runs onCreate, which is where the offer screen is expected to start the
        // next activity.
        Robolectric.buildActivity(ShareActivity.class, started).create();
        Intent toWeChat = shadowOf(app).getNextStartedActivity();
        // The share goes out as an explicit intent to the messaging app's package. EXTRA_TEXT
        // holds a link built from the offerId 7001 that the page sent.
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertEquals("https://detail.m.1688.com/page/index.html?offerId=7001", toWeChat.getStringExtra(Intent.EXTRA_TEXT));

        // Called under a different bridge name with empty params, so there is no text to share.
        // The last answer must be a failure for callback id "2".
        WVJsBridge.callMethod(page, "AliSellerShare", "directlyShareTextToWechat", "{}", "2");
        assertTrue(scripts.get(scripts.size() - 1), scripts.get(scripts.size() - 1).contains("onFailure(\"2\""));
    }

    @Test
    public void shareMenuOpensTheShareSheetWithThePagesShareData() {
        IWVWebView page = page();
        // The params nest title, URL and source under shareBaseInfo, and carry isUseToken at the
        // top level.
        WVJsBridge.callMethod(page, "AliShare", "showShareMenu", "{\"shareBaseInfo\":{\"shareTitle\":\"好货\","
                + "\"shareUrl\":\"https://m.example/offer/1.htm\",\"shareSource\":\"offerdetail\"},\"isUseToken\":false}", "3");
        assertTrue(scripts.toString(), scripts.get(0).contains("onSuccess(\"3\""));
        Intent started = shadowOf(app).getNextStartedActivity();
        // The share sheet is started by action rather than by class, so the action string is what
        // is checked.
        assertEquals("com.alibaba.android.share.ShareActivity", started.getAction());
        ShareModel model = (ShareModel) started.getSerializableExtra("shareModel");
        assertEquals("好货", model.getShareTitle());
        assertEquals("https://m.example/offer/1.htm", model.getShareUrl());
        // The page's shareSource arrives as the model's fromWhere.
        assertEquals("offerdetail", model.getFromWhere());
        assertTrue(!model.isUseToken());
    }
}
