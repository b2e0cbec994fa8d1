/*
 * Registers AliPermissionRequest as a WindVane plugin, grants the camera permission to the
 * Robolectric application, and calls the plugin's "camera" action with empty parameters on a
 * WVUCWebView through WVJsBridge.callMethod. The reply, read from the last JavaScript the
 * underlying WebView evaluated, must be an onSuccess for callback "1" that reports granted as true
 * and permissionType as "camera".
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

/** The page asks for the camera; a permission the app holds is answered as granted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AliPermissionRequestTest {

    @Test
    public void answersHeldCameraPermissionAsGranted() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // Granted beforehand, so the requested permission is already held.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        WVPluginManager.registerPlugin("AliPermissionRequest", AliPermissionRequest.class);
        WVUCWebView webView = new WVUCWebView(RuntimeEnvironment.getApplication());

        // The action name selects the permission; no parameters are sent.
        assertTrue(WVJsBridge.callMethod(webView, "AliPermissionRequest", "camera", "{}", "1"));
        // The core view is cast to WebView so Robolectric's shadow can return the reply script.
        String answer = Shadows.shadowOf((WebView) webView.getCoreView()).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("onSuccess(\"1\"") && answer.contains("\"granted\":true")
                && answer.contains("\"permissionType\":\"camera\""));
    }
}
