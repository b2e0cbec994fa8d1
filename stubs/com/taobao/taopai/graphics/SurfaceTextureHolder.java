/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.taopai.graphics;

import android.graphics.SurfaceTexture;

/**
 * Holds the SurfaceTexture a camera draws its frames into.
 */
public class SurfaceTextureHolder {
    private SurfaceTexture surfaceTexture;

    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }
}
