/* Stand-in for the media engine's (taopai) native module: loads the engine library where present. */
package com.taobao.taopai.engine;

import android.util.Log;

public class EngineModule {

    private static boolean sLoaded;

    /** Loads the engine's native library once; answers whether it is there, never throws. */
    public static synchronized boolean initializeNoThrow() {
        if (!sLoaded) {
            try {
                System.loadLibrary("taopai-engine");
                sLoaded = true;
            } catch (Throwable e) {
                Log.w("EngineModule", "engine library not loaded: " + e);
            }
        }
        return sLoaded;
    }
}
