/*
 * Constructs a MediaChainEngine whose native entry points are replaced by ShadowEngine, sends the
 * debug broadcast through LocalBroadcastManager, and checks what reaches the native set-env call
 * before and after two renders. The config lists the engine's package as instrumented so
 * Robolectric applies the shadow to this class.
 */
package com.taobao.android.librace;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * The engine's debug receiver queues the switches of a "PixelAI_RACE_OPEN" broadcast and applies
 * them on the next render; empty extras are skipped. The native engine is played by a shadow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = MediaChainEngineTest.ShadowEngine.class,
        instrumentedPackages = "com.taobao.android.librace")
public class MediaChainEngineTest {

    @Test
    public void broadcastSwitchesApplyOnRender() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MediaChainEngine engine = new MediaChainEngine(context, false);
        // envVars is static and shared by every engine in the run, so it is cleared after
        // construction: only calls caused by the broadcast are counted, and nothing from an
        // earlier test remains.
        ShadowEngine.envVars.clear();

        Intent intent = new Intent("PixelAI_RACE_OPEN");
        intent.putExtra("MakeupDebug", "1");
        intent.putExtra("FaceShapeDebug", "");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        // LocalBroadcastManager delivers through a main-thread handler, so the looper is idled for
        // the receiver to run; even then nothing has reached nSetEnvVar, since the switches only
        // queue.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowEngine.envVars.size());

        engine.render();
        assertEquals(List.of("MakeupDebug=1"), ShadowEngine.envVars);
        // A second render adds nothing, showing the first render emptied the queue.
        engine.render();
        assertEquals(1, ShadowEngine.envVars.size());
    }

    @Implements(MediaChainEngine.class)
    public static class ShadowEngine {
        static final List<String> envVars = new ArrayList<>();

        /**
         * Stands in for native setup and returns a fixed handle, so construction needs no native
         * library.
         */
        @Implementation
        protected long nInit(Context context, boolean workerThreadMode, boolean disableAlgError) {
            return 1L;
        }

        /**
         * Records each call as "key=value" instead of passing it on.
         */
        @Implementation
        protected void nSetEnvVar(long enginePtr, String key, String value) {
            envVars.add(key + "=" + value);
        }
    }
}
