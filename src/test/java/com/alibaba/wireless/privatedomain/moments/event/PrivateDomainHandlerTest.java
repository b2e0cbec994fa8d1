/*
 * Two Robolectric tests of the comment reply flow. The first registers PrivateDomainHandler and
 * calls inputComment through WVJsBridge on a fake page whose context is a real activity. It then
 * finds the reply box on the activity window, types into it and submits, and checks the last
 * script sent to the page. The second builds ReplyViewContainer directly and checks that bindData
 * cuts an over-long draft to the limit.
 */
package com.alibaba.wireless.privatedomain.moments.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.taobao.windvane.webview.IWVWebView;
import android.webkit.ValueCallback;
import android.widget.EditText;

import com.alibaba.wireless.privatedomain.moments.widget.reply.ReplyViewContainer;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A page's "PrivateDomain.inputComment" call opens the reply box over the activity; submitting it
 * fires "finishComment" with the comment back into the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PrivateDomainHandlerTest {

    @Test
    public void submittedCommentIsFiredIntoThePage() {
        // Set before any code under test runs, so lookups through AppUtil find the Robolectric
        // application.
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The plain Activity gets an AppCompat theme before any reply view is inflated into it.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        final List<String> scripts = new ArrayList<>();
        // The page's context is the activity itself, which is the window the reply box is later
        // found on.
        IWVWebView page = new IWVWebView() {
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
        WVPluginManager.registerPlugin("PrivateDomain", PrivateDomainHandler.class);

        // callMethod must report the call as handled. The arguments set maxLength 50 and an empty
        // defaultComments list, and replyId r9 must come back in the finishComment event.
        assertTrue(WVJsBridge.callMethod(page, "PrivateDomain", "inputComment",
                "{\"replyId\":\"r9\",\"placeHolder\":\"Say something\",\"maxLength\":50,\"defaultComments\":\"[]\"}", "1"));

        // No looper idling happens between callMethod and this lookup, so the box must already be
        // attached to the window when callMethod returns.
        ReplyViewContainer box = activity.getWindow().findViewById(R.id.private_domain_keyboard_container_id);
        assertNotNull(box);
        ((EditText) box.findViewById(R.id.edit_text)).setText("Nice");
        box.findViewById(R.id.submit).performClick();

        // Only the newest script is checked: the click must have fired the event into the page
        // synchronously, with the event name, the typed text and the replyId passed in.
        String fired = scripts.get(scripts.size() - 1);
        assertTrue(fired, fired.contains("\"finishComment\"") && fired.contains("\"comment\":\"Nice\"")
                && fired.contains("\"replyId\":\"r9\""));
    }

    @Test
    public void draftLongerThanTheLimitIsCutToTheLimit() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        // Built without the bridge. bindData gets the placeholder, 5 as the limit, a hint string
        // and the 11-character draft "Hello world", and its other arguments are null.
        ReplyViewContainer box = new ReplyViewContainer(activity);
        box.bindData("Say something", null, null, null, 5, "最多5个字", "Hello world", null);

        // 11 characters cut to the first 5 leaves "Hello".
        assertEquals("Hello", ((EditText) box.findViewById(R.id.edit_text)).getText().toString());
    }
}
