package com.taobao.android.librace;

import android.opengl.GLES20;

/**
 * GL helpers shared by the engine's handles.
 */
public class RaceUtil {

    public static void deleteTexture(int textureId) {
        GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
    }
}
