/*
 * Starts ShareActivity by its action with a ShareModel extra and checks the channel row it builds
 * from the share service's response. setUp writes that response into a temporary folder and points
 * the response-directory property at it. The first test expects one served channel, "message",
 * shown as "短信". Tapping it must copy the served text to the clipboard and start an ACTION_SEND
 * intent carrying the same text. The second test replaces the response with a "createimage"
 * channel and expects a tap to put a DynamicShareWebView with the template URL into the card
 * frame. The last two tests cover an intent with no ShareModel and the card page's render callback
 * over the JS bridge.
 */
package com.alibaba.wireless.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.share.model.DynamicShareModel;
import com.alibaba.wireless.share.model.ShareModel;
import com.alibaba.wireless.share.view.DynamicShareWebView;
import com.alibaba.wireless.util.AppUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The share sheet opened by its action: it shows the channels the share service gives, and a
 * channel tap hands the share to that channel; "生成图片" shows the share card page.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        // Written before every test; the second test overwrites this file before it starts its
        // activity.
        Files.write(new File(responses.getRoot(), "mtop.alibaba.wireless.share.dynamic.get_1.0.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"shareId\":\"s1\",\"shortUrl\":\"https://m.example/s/1\","
                        + "\"channelConfig\":{\"shareLink\":[{\"channelName\":\"message\","
                        + "\"shareContent\":\"New stock https://m.example/s/1\"}]}}}").getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
    }

    @Test
    public void sheetShowsServedChannelsAndSharesBySms() throws Exception {
        ShareModel shareModel = new ShareModel();
        shareModel.setShareUrl("https://m.example/offer/1.html");
        shareModel.setFromWhere("offer");
        Intent intent = new Intent("com.alibaba.android.share.ShareActivity");
        // setPackage limits resolution to this app, so the check below is about this app's
        // manifest alone.
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        intent.putExtra("shareModel", shareModel);
        // Resolving the action through the package manager shows that the manifest maps it to
        // ShareActivity.
        assertEquals(ShareActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);

        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        LinearLayout operate = activity.findViewById(R.id.dynamic_share_operate);
        // Polls up to 100 times, 50 ms apart, about 5 s, until the row holds any channel.
        for (int i = 0; i < 100 && operate.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one entry, the single channel the response listed.
        assertEquals(1, operate.getChildCount());
        assertEquals("短信", ((TextView) operate.getChildAt(0).findViewById(R.id.item_name)).getText().toString());

        operate.getChildAt(0).performClick();
        // idleFor advances the looper's clock by 500 ms, so delayed work posted by the click also
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The response's shareContent is expected unchanged both here and in the started intent's
        // EXTRA_TEXT.
        assertEquals("New stock https://m.example/s/1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Removes and returns the recorded start; null here would fail on the next line.
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sms.getAction());
        assertEquals("New stock https://m.example/s/1", sms.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void createImageChannelOpensTheCardPage() throws Exception {
        // Replaces setUp's response before the activity starts, so only this one is read.
        Files.write(new File(responses.getRoot(), "mtop.alibaba.wireless.share.dynamic.get_1.0.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"shareId\":\"s1\",\"templateUrl\":\"https://m.example/card.html\","
                        + "\"channelConfig\":{\"shareLink\":[{\"channelName\":\"createimage\"}]}}}").getBytes(StandardCharsets.UTF_8));
        Intent intent = new Intent("com.alibaba.android.share.ShareActivity");
        // No package is set, since buildActivity creates ShareActivity directly and needs no
        // resolution.
        intent.putExtra("shareModel", new ShareModel());
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        LinearLayout operate = activity.findViewById(R.id.dynamic_share_operate);
        // the default channels may fill the row first; the served ones then take it
        for (int i = 0; i < 100 && (operate.getChildCount() == 0
                || !"生成图片".contentEquals(((TextView) operate.getChildAt(0).findViewById(R.id.item_name)).getText())); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked after the loop so a timeout reports the text last shown.
        assertEquals("生成图片", ((TextView) operate.getChildAt(0).findViewById(R.id.item_name)).getText().toString());

        // Nothing is idled after this click, so the card view must already be added when
        // performClick returns.
        operate.getChildAt(0).performClick();
        FrameLayout card = activity.findViewById(R.id.dynamic_share_web_view);
        assertTrue(card.getChildAt(0) instanceof DynamicShareWebView);
        assertEquals("https://m.example/card.html", ((DynamicShareWebView) card.getChildAt(0)).getUrl());
        assertEquals("分享当前图片到", ((TextView) activity.findViewById(R.id.dynamic_share_title)).getText().toString());
    }

    @Test
    public void withoutAShareModelTheSheetCloses() {
        // Only create() runs; the sheet is expected to finish itself there when the extra is
        // missing.
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class,
                new Intent("com.alibaba.android.share.ShareActivity")).create().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cardPageReportsItsRenderThroughTheBridge() {
        DynamicShareWebView webView = new DynamicShareWebView(RuntimeEnvironment.getApplication());
        webView.setDynamicShareModel(new DynamicShareModel());
        // Calls didFinishRender on the AliShareInfo bridge object as page script would, with an
        // empty JSON object as parameters.
        WVJsBridge.callMethod(webView, "AliShareInfo", "didFinishRender", "{}", "1");
        assertTrue(webView.isDidFinishRender());
    }
}
