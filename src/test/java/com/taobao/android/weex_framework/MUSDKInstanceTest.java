/*
 * Creates an instance through MUSInstanceFactory with a config that uses the DOM API and the
 * unicorn render type, renders a url, and waits until the registered listener records a failed
 * render. One test points at a remote template, the other at a local file of three bytes. Each
 * checks the failure code and that the listener was asked to degrade.
 */
package com.taobao.android.weex_framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

/**
 * A Weex 2 page instance set up as the page component sets it up (unicorn render type, DOM API)
 * renders a template url and tells its render listener how it went.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MUSDKInstanceTest {

    /**
     * Keeps only what onRenderFailed reports (the failing instance, the code and the degrade
     * flag); every other callback is ignored.
     */
    private static class Listener implements IMUSRenderListener {
        MUSInstance failed;
        int code;
        boolean degrade;

        public void onForeground(MUSInstance i) {}
        public void onPrepareSuccess(MUSInstance i) {}
        public void onRenderSuccess(MUSInstance i) {}
        /**
         * failed also serves as the signal that ends the waiting loop in render.
         */
        public void onRenderFailed(MUSInstance i, int c, String m, boolean d) { failed = i; code = c; degrade = d; }
        public void onRefreshSuccess(MUSInstance i) {}
        public void onRefreshFailed(MUSInstance i, int c, String m, boolean d) {}
        public void onJSException(MUSInstance i, int c, String m) {}
        public void onFatalException(MUSInstance i, int c, String m) {}
        public void onDestroyed(MUSDKInstance i) {}
    }

    private static Listener render(String url) {
        MUSInstanceConfig config = new MUSInstanceConfig();
        config.setUseDomAPI(true);
        config.setMusRenderType(MUSInstanceConfig.MUSRenderType.MUSRenderTypeUnicorn);
        MUSInstance instance = MUSInstanceFactory.getInstance().createInstance(RuntimeEnvironment.getApplication(), config);
        Listener listener = new Listener();
        instance.registerRenderListener(listener);
        instance.renderByUrl(url, url, new JSONObject(), new HashMap<String, Object>());
        // the script thread works on its own; the main looper is run until the listener hears
        for (long end = SystemClock.uptimeMillis() + 5000; listener.failed == null && SystemClock.uptimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // assertSame checks that the failure came from this instance rather than from any other.
        assertSame(instance, listener.failed);
        return listener;
    }

    @Test
    public void aTemplateThatCannotBeLoadedFailsTheRender() {
        Listener listener = render("https://example.com/page.wlm");
        assertEquals(2, listener.code);
        assertTrue(listener.degrade);
    }

    @Test
    public void aLoadedTemplateTheEngineCannotRunFailsTheRender() throws Exception {
        File template = File.createTempFile("page", ".wlm");
        // The file exists and can be read, but its three bytes are not something the engine can
        // run, so the expected code is ENGINE_UNAVAILABLE rather than the 2 of the remote case.
        Files.write(template.toPath(), new byte[]{1, 2, 3});
        Listener listener = render("file://" + template.getAbsolutePath());
        assertEquals(MUSError.ENGINE_UNAVAILABLE, listener.code);
        assertTrue(listener.degrade);
    }
}
