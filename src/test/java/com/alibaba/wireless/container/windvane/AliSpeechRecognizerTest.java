/*
 * Runs speech calls from a real AliWebView whose evaluateJavascript is overridden to record answer
 * scripts. Before that, it sets up the application and runs the video tool init task. The web view
 * is registered as the current WindVane context before any call, and each test idles the main
 * looper after a bridge call so posted answers run. Robolectric's package manager starts with no
 * speech recognition service, and adding one with the RecognitionService intent filter changes the
 * outcome. The shadow recognizer then lets the test deliver results as if the service had heard
 * speech.
 */
package com.alibaba.wireless.container.windvane;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.webkit.ValueCallback;

import com.alibaba.wireless.launcher.biz.task.InitVideoToolTask;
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
import org.robolectric.shadows.ShadowSpeechRecognizer;

/**
 * A page's "AliSpeechRecognizer" call reaches the speech service: with no recognition service on
 * the device the page hears the error, with one it hears the text recognised.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AliSpeechRecognizerTest {

    @Test
    public void pageHearsTheRecognisedTextOrWhyNone() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        // The task runs with an empty parameter map, the same in both tests.
        new InitVideoToolTask("InitVideoToolTask").run(app, new HashMap<String, Object>());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> scripts = new ArrayList<>();
        // Subclassing keeps the real web view while capturing every answer script in order.
        AliWebView page = new AliWebView(activity) {
            @Override
            public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
                scripts.add(script);
            }
        };
        // Set before the first call so the bridge handler has the page as its current context.
        AliWVContextManager.set(new AliWvControl(page));

        assertTrue(WVJsBridge.callMethod(page, "AliSpeechRecognizer", "start", "{}", "1"));
        shadowOf(Looper.getMainLooper()).idle();
        // With no service registered, the answer must be a failure for callback "1" whose JSON
        // carries errorCode 5.
        assertTrue(scripts.toString(), scripts.toString().contains("onFailure(\"1\",{\"errorCode\":5"));

        // Placeholder component; only its presence with the matching intent filter matters.
        ComponentName service = new ComponentName("com.example.speech", "com.example.speech.Recognizer");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        // The filter action is the one recognition services declare, so the package manager now
        // reports a recognizer.
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter("android.speech.RecognitionService"));
        assertTrue(WVJsBridge.callMethod(page, "AliSpeechRecognizer", "start", "{\"language\":\"zh-CN\"}", "2"));
        shadowOf(Looper.getMainLooper()).idle();
        // Results use the platform key RESULTS_RECOGNITION with a single candidate text.
        Bundle results = new Bundle();
        ArrayList<String> texts = new ArrayList<>();
        texts.add("你好");
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, texts);
        // Delivers the results to the most recently created recognizer, which is the one the
        // second start call made.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        // The success answer must be the latest script, coming after the scripts from the first
        // call.
        String answer = scripts.get(scripts.size() - 1);
        assertTrue(answer, answer.contains("onSuccess(\"2\"") && answer.contains("你好"));
    }

    @Test
    public void pageHearsAParamErrorForParamsThatAreNotJson() {
        // Builds the same page and registers a recognition service, so the only thing that can
        // fail is the params themselves.
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        new InitVideoToolTask("InitVideoToolTask").run(app, new HashMap<String, Object>());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> scripts = new ArrayList<>();
        AliWebView page = new AliWebView(activity) {
            @Override
            public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
                scripts.add(script);
            }
        };
        AliWVContextManager.set(new AliWvControl(page));
        ComponentName service = new ComponentName("com.example.speech", "com.example.speech.Recognizer");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter("android.speech.RecognitionService"));

        // "zh-CN" is a bare string rather than a JSON object, so the params cannot be parsed. The
        // answer must carry HY_PARAM_ERR for callback "3".
        assertTrue(WVJsBridge.callMethod(page, "AliSpeechRecognizer", "start", "zh-CN", "3"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scripts.toString(), scripts.toString().contains("onFailure(\"3\",{\"ret\":\"HY_PARAM_ERR\""));
    }
}
