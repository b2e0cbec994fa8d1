/*
 * Invokes AliLiveFollowHandler through the WebView bridge with follow results and inspects the
 * dialog the handler shows. texts() flattens the dialog's visible text views into one string. The
 * room notice is observed as an event type recorded by an observer on LiveEventCenter.
 */
package com.alibaba.wireless.livecore.bridge;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.wireless.livecore.event.InteractiveEvent;
import com.alibaba.wireless.livecore.event.LiveEventCenter;
import com.alibaba.wireless.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The room page reports a follow with a gift: the room is told of the follow and the viewer sees
 * the coupon, or why no gift came. No file registers the handler; it is registered here by its
 * class name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AliLiveFollowHandlerTest {

    private WVUCWebView webView;

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        WVPluginManager.registerPlugin("AliLiveFollowHandler", AliLiveFollowHandler.class);
        webView = new WVUCWebView(RuntimeEnvironment.getApplication());
    }

    /**
     * Walks the view tree depth-first and joins the visible TextView texts in child order, each
     * followed by "|". Hidden text views add nothing. For example, a group holding "10元" and a
     * hidden label yields "10元|".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() + "|" : "";
        }
        StringBuilder all = new StringBuilder();
        // The instanceof check sits in the loop condition, so a plain non-text View yields an
        // empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void followGiftShowsTheCouponAndTellsTheRoom() {
        final List<Object> events = new ArrayList<>();
        // Keeps only each event's type, which is enough to check for 5039.
        LiveEventCenter.IEventObserver observer = new LiveEventCenter.IEventObserver() {
            @Override
            public void onEvent(InteractiveEvent event) {
                events.add(event.getType());
            }
        };
        LiveEventCenter.getDefault().register(observer);

        // A successful follow with couponInfo. The call returns true once it has been handled.
        assertTrue(WVJsBridge.callMethod(webView, "AliLiveFollowHandler", "followGiftSuccess",
            "{\"attentionResult\":true,\"couponInfo\":{\"couponDesc\":\"满100可用\",\"discount\":\"10元\",\"validTime\":\"3天内有效\"}}", "1"));

        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        String shown = texts(popup.getWindow().getDecorView());
        // The coupon fields appear in this order: discount, then description, then validity.
        assertTrue(shown, shown.contains("10元|满100可用|3天内有效|"));
        assertTrue(events.contains(5039));
        LiveEventCenter.getDefault().unregister(observer);
    }

    @Test
    public void followClickWithoutTheGiftFlagIsTracked() {
        // A click-tracking call without the gift flag only has to be accepted by the handler.
        assertTrue(WVJsBridge.callMethod(webView, "AliLiveFollowHandler", "followButtonClickTrack", "{\"source\":\"room\"}", "3"));
    }

    @Test
    public void failedGiftShowsItsReason() {
        // errorMap takes the place of couponInfo, and its errorMsg is what the viewer sees.
        assertTrue(WVJsBridge.callMethod(webView, "AliLiveFollowHandler", "followGiftSuccess",
            "{\"attentionResult\":true,\"errorMap\":{\"errorCode\":\"E1\",\"errorMsg\":\"礼品已领完\"}}", "2"));

        String shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The dialog ends with the error message and then the button text, so the check is
        // anchored at the end.
        assertTrue(shown, shown.endsWith("|礼品已领完|知道了|"));
    }
}
