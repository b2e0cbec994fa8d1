/*
 * Registers AliPermissionCheck as a WindVane plugin, grants only the camera permission in the
 * Robolectric application, and calls its "check" action through WVJsBridge.callMethod on a
 * WVUCWebView. The answer is read back as the last JavaScript the underlying WebView evaluated.
 * The first call asks for two permissions joined by '#' and expects a success with one entry per
 * permission. The second call has no "permissions" key and expects a failure carrying
 * HY_PARAM_ERR.
 */
package com.alibaba.wireless.seller.home.homepage.handler;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.webkit.WebView;

import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The page asks which of several permissions the app holds; a call without them is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AliPermissionCheckTest {

    @Test
    public void answersEachPermissionAndRefusesAMissingList() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // Only CAMERA is granted, so RECORD_AUDIO must be answered false.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        WVPluginManager.registerPlugin("AliPermissionCheck", AliPermissionCheck.class);
        WVUCWebView webView = new WVUCWebView(RuntimeEnvironment.getApplication());

        // The last argument is the callback id, which comes back as the first argument of
        // onSuccess.
        assertTrue(WVJsBridge.callMethod(webView, "AliPermissionCheck", "check",
                "{\"permissions\":\"android.permission.CAMERA#android.permission.RECORD_AUDIO\"}", "1"));
        // The core view is cast to WebView so Robolectric's shadow can return the last script
        // evaluated.
        String answer = Shadows.shadowOf((WebView) webView.getCoreView()).getLastEvaluatedJavascript();
        // Passing answer as the message prints the whole reply if the check fails.
        assertTrue(answer, answer.contains("onSuccess(\"1\"") && answer.contains("\"android.permission.CAMERA\":true")
                && answer.contains("\"android.permission.RECORD_AUDIO\":false"));

        // callMethod still returns true; the refusal comes back through onFailure with id "2".
        assertTrue(WVJsBridge.callMethod(webView, "AliPermissionCheck", "check", "{\"other\":1}", "2"));
        answer = Shadows.shadowOf((WebView) webView.getCoreView()).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("onFailure(\"2\"") && answer.contains("HY_PARAM_ERR"));
    }
}
