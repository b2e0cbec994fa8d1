/*
 * Declares the native entry point that builds the beautifier effect from a lighten bitmap and four
 * shader source buffers and returns a long handle.
 */
package com.taobao.taopai.stage.fx;

import android.graphics.Bitmap;

import com.alibaba.wireless.depdog.Dog;

class NativeShaderEffects {
    static {
        Dog.watch(265, "com.taobao.android:taopai_sdk");
    }

    native static long nCreateBeautifierShaper(
            Bitmap lightenImage,
            byte[] externalCopyBuffer,
            byte[] meanBlurBuffer,
            byte[] meanBlurVarianceBuffer,
            byte[] blendSharpenLightenBuffer
    );
}
