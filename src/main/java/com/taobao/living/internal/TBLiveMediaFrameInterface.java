/*
 * Declares what the push engine asks of a frame processor for every camera frame: preProcess hands
 * in the camera texture with its transform and any link-live peer planes, and getOutputTexture
 * then yields a texture id per TextureType. The remaining setters configure effects, mirror,
 * layout and listeners between frames, while initRaceEngineV2 and release bracket the processor's
 * life.
 */
package com.taobao.living.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;

import com.taobao.artc.api.ArtcVideoLayout;
import com.taobao.artc.api.IArtcExternalVideoCapturer;
import com.taobao.living.api.RenderEngine;
import com.taobao.living.api.TBConstants;
import com.taobao.living.api.TBLiveMediaSDKEngine;
import com.taobao.taopai.media.TimedImage;

import java.nio.ByteBuffer;
import java.util.Map;

/**
 * The frame processor of the push engine: beauty, filters, stickers and the link-live mix of the
 * camera frame, with output textures for preview, push and the link-live stream.
 */
public interface TBLiveMediaFrameInterface {

    /**
     * There is one constant for each output a caller can ask getOutputTexture for.
     */
    enum TextureType {
        ORI_TEXTURE,
        MIX_TEXTURE,
        SCALE_TEXTURE
    }

    void initRaceEngineV2(Context context);

    void release();

    void setSurfaceSize(int width, int height);

    /**
     * The remote planes, strides and size describe the link-live peer's frame; linkLive and
     * mixMode say whether and how it joins the local one.
     */
    void preProcess(SurfaceTexture surfaceTexture, int width, int height, int textureId, float[] transformMatrix,
                    ByteBuffer[] remotePlanes, int[] remoteStrides, int remoteWidth, int remoteHeight,
                    boolean linkLive, IArtcExternalVideoCapturer.MixMode mixMode);

    int getOutputTexture(TextureType type);

    RenderEngine getRenderEngine();

    void onPreviewFrame(TimedImage<?> timedImage);

    void setVideoLayout(ArtcVideoLayout layout, int width, int height);

    void setMirror(boolean mirror);

    void setEnableConfluir(boolean enable);

    void setOnRaceEventListener(TBLiveMediaSDKEngine.OnRaceEventListener listener);

    void checkSnapShot();

    Bitmap takeSnapshot();

    void setFaceBeautifierActive(boolean active);

    void setFaceBeautyParams(TBConstants.BeautyType type, boolean enable, float value);

    void setFilter(String path, boolean enable, float intensity);

    void setShapeParams(Map<TBConstants.ShapeType, Float> params, boolean enable);

    void setBitmap(Bitmap bitmap, String name, float scaleX, float scaleY, float x, float y);

    void removeBitmap(String name);

    void setMaterial(String path);
}
