/*
 * Each camera frame first goes through preProcess, which stores its texture id and works out the
 * link-live flag. getOutputTexture then returns that id for whatever TextureType is asked, or -1
 * before the first frame and after release. The setters called between frames only record effect,
 * layout and listener state in fields and maps. initRaceEngineV2 creates the RenderEngine that
 * getRenderEngine hands out, and release drops it again along with the stickers.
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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The frame processor over the beauty render engine. The effects (beauty, filter, shape, material,
 * stickers) are kept as set; applying them is the render device's part, so every output texture
 * is the frame's own texture, and the link-live mix only holds while enabled and linked.
 */
public class TBLiveMediaFrame2Process implements TBLiveMediaFrameInterface {

    private final int mWidth;
    private final int mHeight;
    private RenderEngine mRenderEngine;
    private int mSurfaceWidth;
    private int mSurfaceHeight;
    /**
     * -1 stands for no input frame yet.
     */
    private int mInputTexture = -1;
    private boolean mMirror;
    private boolean mEnableConfluir;
    private boolean mLinkLive;
    private ArtcVideoLayout mVideoLayout;
    private TBLiveMediaSDKEngine.OnRaceEventListener mRaceEventListener;
    private boolean mBeautyActive;
    private final Map<TBConstants.BeautyType, Float> mBeautyParams = new HashMap<>();
    private final Map<TBConstants.ShapeType, Float> mShapeParams = new HashMap<>();
    private String mFilter;
    private float mFilterIntensity;
    private String mMaterial;
    /**
     * Stickers are keyed by name in insertion order; putting a name that is already held replaces
     * its bitmap in place.
     */
    private final Map<String, Bitmap> mStickers = new LinkedHashMap<>();
    private TimedImage<?> mLastPreviewFrame;

    public TBLiveMediaFrame2Process(Context context, int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    /**
     * Each call builds a new RenderEngine, replacing the previous one.
     */
    @Override
    public void initRaceEngineV2(Context context) {
        mRenderEngine = new RenderEngine();
    }

    @Override
    public void release() {
        mRenderEngine = null;
        // Stickers are cleared, but the beauty, shape, filter and material values stay.
        mStickers.clear();
        mInputTexture = -1;
    }

    @Override
    public void setSurfaceSize(int width, int height) {
        mSurfaceWidth = width;
        mSurfaceHeight = height;
    }

    @Override
    public void preProcess(SurfaceTexture surfaceTexture, int width, int height, int textureId, float[] transformMatrix,
                           ByteBuffer[] remotePlanes, int[] remoteStrides, int remoteWidth, int remoteHeight,
                           boolean linkLive, IArtcExternalVideoCapturer.MixMode mixMode) {
        mInputTexture = textureId;
        // Link-live holds only when it is asked for, confluir is on, remote planes exist and both
        // remote sides are positive; for example, linkLive true with remoteWidth 0 yields false.
        mLinkLive = linkLive && mEnableConfluir && remotePlanes != null && remoteWidth > 0 && remoteHeight > 0;
    }

    @Override
    public int getOutputTexture(TextureType type) {
        return mInputTexture;
    }

    @Override
    public RenderEngine getRenderEngine() {
        return mRenderEngine;
    }

    @Override
    public void onPreviewFrame(TimedImage<?> timedImage) {
        mLastPreviewFrame = timedImage;
    }

    @Override
    public void setVideoLayout(ArtcVideoLayout layout, int width, int height) {
        mVideoLayout = layout;
        // A non-null layout switches confluir on and null switches it off, overriding any earlier
        // setEnableConfluir.
        mEnableConfluir = layout != null;
    }

    @Override
    public void setMirror(boolean mirror) {
        mMirror = mirror;
    }

    @Override
    public void setEnableConfluir(boolean enable) {
        mEnableConfluir = enable;
        // Switching off clears link-live at once; switching on leaves it false until the next
        // preProcess recomputes it.
        if (!enable) {
            mLinkLive = false;
        }
    }

    @Override
    public void setOnRaceEventListener(TBLiveMediaSDKEngine.OnRaceEventListener listener) {
        mRaceEventListener = listener;
    }

    @Override
    public void checkSnapShot() {
    }

    /**
     * No frame can be read back from the render device, so there is no snapshot.
     */
    @Override
    public Bitmap takeSnapshot() {
        return null;
    }

    @Override
    public void setFaceBeautifierActive(boolean active) {
        mBeautyActive = active;
    }

    @Override
    public void setFaceBeautyParams(TBConstants.BeautyType type, boolean enable, float value) {
        // A disabled type loses its entry rather than keeping a value.
        if (enable) {
            mBeautyParams.put(type, value);
        } else {
            mBeautyParams.remove(type);
        }
    }

    @Override
    public void setFilter(String path, boolean enable, float intensity) {
        // Disabling drops the path, but the intensity is still stored.
        mFilter = enable ? path : null;
        mFilterIntensity = intensity;
    }

    @Override
    public void setShapeParams(Map<TBConstants.ShapeType, Float> params, boolean enable) {
        // The map is replaced whole: old entries always go, and a disabled or null map leaves it
        // empty.
        mShapeParams.clear();
        if (enable && params != null) {
            mShapeParams.putAll(params);
        }
    }

    @Override
    public void setBitmap(Bitmap bitmap, String name, float scaleX, float scaleY, float x, float y) {
        // A null bitmap acts like removeBitmap; the scale and position are not kept.
        if (bitmap == null) {
            mStickers.remove(name);
        } else {
            mStickers.put(name, bitmap);
        }
    }

    @Override
    public void removeBitmap(String name) {
        mStickers.remove(name);
    }

    @Override
    public void setMaterial(String path) {
        mMaterial = path;
    }
}
