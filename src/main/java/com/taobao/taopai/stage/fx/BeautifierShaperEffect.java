/*
 * Builds a native beautifier effect from a lighten texture and four GLSL shader sources read from
 * the app assets, then passes two blur parameters to the element that owns it. doCreate decodes
 * the texture and reads each shader file from the prefix folder. It hands them to the native
 * constructor and returns the handle that call gives back. setBeautifierParameterSet has an effect
 * only once an owner element is attached.
 */
package com.taobao.taopai.stage.fx;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.Nullable;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.alimedia.processor.GeometryData;
import com.taobao.android.face3d.FaceDataLayout;
import com.taobao.taopai.stage.ShaderEffect;
import com.taobao.taopai.stage.ShaderEffectElement;
import com.taobao.tixel.android.res.AssetUtil;

import java.io.IOException;
import java.io.InputStream;

public class BeautifierShaperEffect extends ShaderEffect {
    /**
     * Shader file names are appended straight to the prefix, so a custom prefix needs its own
     * trailing separator, as this default has.
     */
    private static final String DEFAULT_PREFIX = "tixel/fx/beautifier/";

    /**
     * The texture path is fixed and is not joined to the prefix, so changing the prefix does not
     * move the texture.
     */
    private static final String IMAGE_LIGHTEN = "taopai/alimedia/texture/ali_white.png";

    private static final String SHADER_EXTERNAL_COPY = "external_copy.glsl";
    private static final String SHADER_MEAN_BLUR = "mean_blur.glsl";
    private static final String SHADER_MEAN_BLUR_VARIANCE = "mean_blur_variance.glsl";
    private static final String SHADER_BLEND_SHARPEN_LIGHTEN = "blend_sharpen_lighten.glsl";

    private final AssetManager assets;
    private final String prefix;

    static {
        Dog.watch(265, "com.taobao.android:taopai_sdk");
    }

    public BeautifierShaperEffect(AssetManager assets) {
        this(assets, DEFAULT_PREFIX);
    }

    public BeautifierShaperEffect(AssetManager assets, String prefix) {
        this.assets = assets;
        this.prefix = prefix;
    }

    @Override
    public long doCreate() throws Exception {
        // Try-with-resources closes the asset stream whether decoding succeeds or throws.
        try (InputStream inputStream = assets.open(IMAGE_LIGHTEN)) {
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            // decodeStream returns null instead of throwing on undecodable data, so this turns
            // that case into a failed creation.
            if (bitmap == null) {
                throw new IOException("image not loaded: " + IMAGE_LIGHTEN);
            }

            try {
                return NativeShaderEffects.nCreateBeautifierShaper(bitmap,
                        AssetUtil.getByteArray(assets, prefix + SHADER_EXTERNAL_COPY),
                        AssetUtil.getByteArray(assets, prefix + SHADER_MEAN_BLUR),
                        AssetUtil.getByteArray(assets, prefix + SHADER_MEAN_BLUR_VARIANCE),
                        AssetUtil.getByteArray(assets, prefix + SHADER_BLEND_SHARPEN_LIGHTEN)
                );
            } finally {
                // The bitmap is recycled after the native call returns, and also when a shader
                // read throws first, so it never outlives doCreate.
                bitmap.recycle();
            }
        }
    }

    public void setFaceData(GeometryData<FaceDataLayout> facedata) {
    }

    public void setBeautifierParameterSet(@Nullable float[] parameterSet) {
        ShaderEffectElement element = getOwner();
        if (null != element) {
            // Array index 1 goes to parameter slot 1 and index 0 to slot 0, so {2.0, 0.5} sets
            // slot 0 to 2.0 and slot 1 to 0.5. A null array sets both slots to 0, and an array
            // shorter than two throws. With no owner the values are dropped and not kept for
            // later.
            float blurVarianceSize = parameterSet != null ? parameterSet[1] : 0;
            float blurTextureSize = parameterSet != null ? parameterSet[0] : 0;
            element.setParameter1f(1, blurVarianceSize);
            element.setParameter1f(0, blurTextureSize);
        }
    }

    public void setShaperParameterSet(@Nullable float[] parameterSet) {
    }
}
