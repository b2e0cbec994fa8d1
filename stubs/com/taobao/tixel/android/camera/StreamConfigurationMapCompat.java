/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.tixel.android.camera;

import android.graphics.SurfaceTexture;

public class StreamConfigurationMapCompat {
    public int[][] getOutputSizes(Class<SurfaceTexture> arg0) {
        return null;
    }

    public int[][] getHighResolutionOutputSize(int arg0) {
        return null;
    }

    public int[][] getOutputSizes(int arg0) {
        return null;
    }
}
