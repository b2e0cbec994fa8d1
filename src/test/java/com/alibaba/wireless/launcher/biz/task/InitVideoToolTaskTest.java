/*
 * Runs the video tool task, registers the tool activity with the shadow package manager and builds
 * a page whose evaluateJavascript records scripts instead of running them. A bridge call to
 * openMultiPicture must start the tool with the pickUploadLite action and the call's JSON
 * unchanged. An OK result fed to the page's control must then answer call id 7 with the returned
 * pictures.
 */
package com.alibaba.wireless.launcher.biz.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.webkit.ValueCallback;

import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.windvane.core.AliWVContextManager;
import com.alibaba.wireless.windvane.core.AliWvControl;
import com.alibaba.wireless.windvane.web.AliWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * After the video tool task ran, a page's "SellerVideoTool" call opens the seller video tool and
 * the pictures it returns go back to the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InitVideoToolTaskTest {

    @Test
    public void pickedPicturesGoBackToThePage() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        new InitVideoToolTask("InitVideoToolTask").run(app, new HashMap<String, Object>());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComponentName tool = new ComponentName(app, "com.alibaba.wireless.video.tool.practice.common.js.SellerVideoToolActivity");
        // Adds the tool activity to the shadow package manager so its component can be resolved
        // when the page starts it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(tool);
        final List<String> scripts = new ArrayList<>();
        // The override captures each script the control sends back, so the answer can be read
        // without running any JavaScript.
        AliWebView page = new AliWebView(activity) {
            @Override
            public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
                scripts.add(script);
            }
        };
        AliWvControl control = new AliWvControl(page);
        // Makes this control the current one, and the result below is fed to this same control.
        AliWVContextManager.set(control);

        assertTrue(WVJsBridge.callMethod(page, "SellerVideoTool", "openMultiPicture", "{\"max\":3}", "7"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(tool, opened.getComponent());
        assertEquals("pickUploadLite", opened.getStringExtra("action"));
        assertEquals("{\"max\":3}", opened.getStringExtra("jsonParams"));

        // Drops any script written while opening, so scripts.get(0) is the answer to the result.
        scripts.clear();
        control.onActivityResult(104, Activity.RESULT_OK, new Intent().putExtra("image", "[\"a.jpg\",\"b.jpg\"]"));
        String answer = scripts.get(0);
        // The answer must be the success callback for call id 7 and carry the picture list,
        // checked here by its last name.
        assertTrue(answer, answer.contains("onSuccess(\"7\"") && answer.contains("b.jpg"));
    }
}
