/*
 * Composites the camera preview, an incoming YUV stream and a remote stream in a virtual view tree
 * drawn to EGL surfaces, with output routed to named surface agents ("push", "scale", "remote").
 * bindLego creates the agent manager, decor view and drawing-cache helper. onAgentBindSuccess
 * builds the camera screen when the decor agent binds, and adds push and scale views as those
 * named surfaces are attached through bindSurface. setVideoLayout stores the primary and secondary
 * rectangles. When mixing is on, preProcess uses them to split the push layout, then uploads YUV
 * buffers and asks for a redraw. takeSnapshot blocks the caller until the drawing-cache callback
 * delivers a bitmap under a shared lock.
 */
package com.taobao.living.internal.Lego;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.opengl.EGLSurface;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.artc.api.ArtcVideoLayout;
import com.taobao.artc.api.IArtcExternalVideoCapturer;
import com.taobao.lego.utils.DrawingCacheUtils;
import com.taobao.lego.virtualview.effect.EffectHelper;
import com.taobao.lego.virtualview.system.IRDecorView;
import com.taobao.lego.virtualview.view.IRFrameLayout;
import com.taobao.lego.virtualview.view.IRMediaView;
import com.taobao.lego.virtualview.view.IRTexturMediaView;
import com.taobao.lego.virtualview.view.IRTextureView;
import com.taobao.lego.virtualview.view.IRYUVMediaView;
import com.taobao.lego.virtualview.viewagent.EglSurfaceAgent;
import com.taobao.lego.virtualview.viewagent.IAgentObserver;
import com.taobao.lego.virtualview.viewagent.OutSurfaceAgent;
import com.taobao.lego.virtualview.viewagent.SurfaceAgentMananger;
import com.taobao.living.internal.render.EglManager;
import com.taobao.taopai.media.TimedImage;

import java.nio.ByteBuffer;

public class TBLegoProcess implements DrawingCacheUtils.IDrawCacheObserver, IAgentObserver{

    private Context mContext;
    private EglManager mEglManager;
    private Handler mRenderHandler;
    private int mPreviewWidth;
    private int mPreviewHeight;

    private SurfaceAgentMananger agentMananger;
    private IREGLManangerContext mEglContext;
    private IRDecorView mDecorView;
    private IRFrameLayout mScreenFrameLayout;
    private IRMediaView mCameraView;
    private IRFrameLayout mPushFrameLayout;
    private IRTextureView mPushScreenView;
    private SurfaceTexture mCameraSurfaceTexture;
    private IRYUVMediaView mYUVView;
    private IRTexturMediaView mScaleCameraView;
    private IRYUVMediaView mRemoteYuvView;
    /**
     * Kept so that a screen layout built later, in onAgentBindSuccess, starts with the last
     * requested mirror state.
     */
    private boolean mMirror = false;
    private DrawingCacheUtils mDrawingCacheUtils;
    private Bitmap mSnapshotBitmap;

    private EffectHelper mEffectHelper;

    /**
     * priRect and subRect stay null until setVideoLayout receives at least two rectangles; until
     * then addYUVView does nothing.
     */
    private ArtcVideoLayout.ArtcVideoRect priRect = null;
    private ArtcVideoLayout.ArtcVideoRect subRect = null;

    private int mixedWidth;
    private int mixedHeight;
    /**
     * Size of the scale view, read only when that view is created for the "scale" agent.
     */
    private int scaleWidth;
    private int scaleHeight;
    private int remoteWidth;
    private int remoteHeight;

    /**
     * Pairs the wait in takeSnapshot with the notify in onDrawCacheSuccess.
     */
    private final Object mSnapshotLock = new Object();

    static {
        Dog.watch(289, "com.taobao.android:legosdk");
        Dog.watch(288, "com.taobao.android:tbmediasdk");
    }

    public TBLegoProcess(Context context, EglManager eglManager, Handler renderHandler, int w, int h) {
        this.mContext = context;
        this.mEglManager = eglManager;

        this.mRenderHandler = renderHandler;
        this.mPreviewWidth = w;
        this.mPreviewHeight = h;

        mEglContext = new IREGLManangerContext(mRenderHandler, mEglManager);

        initMix();
    }

    public SurfaceAgentMananger getAgentMananger() {
        return agentMananger;
    }

    public IRDecorView getDecorView() {
        return mDecorView;
    }

    /**
     * Default mix size is 720x1280; the scale and remote sizes of 360x640 are half of that in each
     * dimension.
     */
    private void initMix(){
        mixedWidth = 720;
        mixedHeight = 1280;
        scaleWidth = 360;
        scaleHeight = 640;
        remoteWidth = 360;
        remoteHeight = 640;

    }

    public void bindLego(EGLSurface eglSurface, int width, int height) {
        if (agentMananger == null) {
            agentMananger = new SurfaceAgentMananger(mContext, eglSurface);
            agentMananger.addAgentObserver(this);

            mDecorView = new IRDecorView<>(agentMananger, mEglContext);

            SurfaceAgentMananger.SurfaceAgentInfo agentInfo = agentMananger.getSurfaceAgentInfo("default");
            if (agentInfo != null) {
                EglSurfaceAgent eglSurfaceAgent = (EglSurfaceAgent) agentInfo.getAgent();
                eglSurfaceAgent.onEglSurfaceAvailable(eglSurface, width, height);
            }

            // The drawing-cache helper is created only on the first bind, so takeSnapshot needs
            // bindLego to have run.
            mDrawingCacheUtils = new DrawingCacheUtils(mDecorView ,agentMananger);
            mDrawingCacheUtils.setDrawCacheObserver(this);

        } else {
            SurfaceAgentMananger.SurfaceAgentInfo agentInfo = agentMananger.getSurfaceAgentInfo("default");
            if (agentInfo != null) {
                EglSurfaceAgent eglSurfaceAgent = (EglSurfaceAgent) agentInfo.getAgent();
                eglSurfaceAgent.onEglSurfaceSizeChanged(eglSurface, width, height);
            }
        }
    }

    /**
     * With mixing on and a mode other than NONE, the YUV and remote views are added lazily; each
     * add does nothing once the view exists or while its inputs are missing. Otherwise the mixed
     * views are removed. The same buffers feed both YUV views.
     */
    public void preProcess(boolean enableMix, IArtcExternalVideoCapturer.MixMode mode, ByteBuffer[] buffers, int[] strides, int width, int height) {
        if (enableMix && mode != IArtcExternalVideoCapturer.MixMode.NONE) {
            addYUVView();
            addRemoteView();
        } else if (!enableMix || mode == IArtcExternalVideoCapturer.MixMode.NONE){
            removeYUVView();
        }
        // Null buffers skip the upload, but the views added above stay in place and the redraw
        // still happens.
        if (mYUVView != null && buffers != null) {
            mYUVView.updateData(buffers, strides, width, height);
        }
        if (mRemoteYuvView != null && buffers != null) {
            mRemoteYuvView.updateData(buffers, strides, width, height);
        }
        if (mDecorView != null) {
            mDecorView.invalidate();
        }
    }

    /**
     * Needs both layout rectangles and the push screen view. It shrinks the push view to the
     * primary rectangle at the left and adds the YUV view, sized to the secondary rectangle, at
     * the right. The z values pick which view is on top: for example, priRect.z 1 and subRect.z 0
     * bring the push view to the front.
     */
    private void addYUVView() {
        if (mYUVView == null) {
            if (priRect == null || subRect == null || mPushScreenView == null) {
                return;
            }

            FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(priRect.width, priRect.height);
            layoutParams1.gravity = Gravity.CENTER_VERTICAL|Gravity.LEFT;

            mPushScreenView.setLayoutParams(layoutParams1);
            mYUVView = new IRYUVMediaView();
            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(subRect.width, subRect.height);
            layoutParams2.gravity = Gravity.CENTER_VERTICAL|Gravity.RIGHT;

            mYUVView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mPushFrameLayout.addView(mYUVView, layoutParams2, agentMananger.getSurfaceAgentInfo("push"));
            mYUVView.updateSize(subRect.width, subRect.height);

            if (priRect.z > subRect.z) {
                mPushFrameLayout.bringToFront(mPushScreenView);
            } else {
                mDecorView.bringToFront(mYUVView);
            }

        }
    }


    /**
     * Needs subRect and a "remote" agent with a known size. The view is sized to that agent's
     * surface, not to subRect.
     */
    private void addRemoteView() {
        if (mRemoteYuvView == null) {
            if (subRect == null) {
                return;
            }
            if (agentMananger.getSurfaceAgentInfo("remote") == null
                    || agentMananger.getSurfaceAgentInfo("remote").getSize() == null) {
                return;
            }

            FrameLayout.LayoutParams layoutParams = null;
            mRemoteYuvView = new IRYUVMediaView();
            SurfaceAgentMananger.SurfaceAgentInfo agentInfo = agentMananger.getSurfaceAgentInfo("remote");

            layoutParams = new FrameLayout.LayoutParams(agentInfo.getSize().width, agentInfo.getSize().height);

            mRemoteYuvView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mDecorView.addView(mRemoteYuvView, layoutParams, agentMananger.getSurfaceAgentInfo("remote"));
            mRemoteYuvView.updateSize(agentInfo.getSize().width, agentInfo.getSize().height);
        }
    }


    /**
     * Acts only when the YUV view exists. It detaches the YUV, scale and remote views and nulls
     * them, so the next mixed frame re-creates the YUV and remote views and a later "scale" bind
     * re-creates the scale view. It then gives the push view back its full preview size.
     */
    private void removeYUVView() {
        if (mYUVView != null) {
            mPushFrameLayout.removeView(mYUVView);
            mDecorView.removeView(mScaleCameraView);
            mDecorView.removeView(mRemoteYuvView);
            mScaleCameraView = null;
            mYUVView = null;
            mRemoteYuvView = null;

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mPreviewWidth, mPreviewHeight);
            layoutParams.width = mPreviewWidth;
            layoutParams.height =  mPreviewHeight;
            mPushScreenView.setLayoutParams(layoutParams);
        }
    }


    public void setMirror(boolean mirror) {
        mMirror = mirror;
        if (mScreenFrameLayout != null) {
            mScreenFrameLayout.setFlipType(mMirror ? 1 : 0);
        }
    }


    /**
     * The drawing cache is requested while the lock is held, so a callback on another thread
     * blocks on the lock until wait releases it and the notify cannot come too early. If the 1000
     * ms wait ends without a callback, the field's current value is returned, which is null before
     * the first success.
     */
    public Bitmap takeSnapshot() {
        synchronized(mSnapshotLock) {
            mDrawingCacheUtils.getDrawingCache(mScreenFrameLayout);
            try {
                mSnapshotLock.wait(1000);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so callers further up can still see the
                // interruption.
                Thread.currentThread().interrupt();
                return null;
            }
            return mSnapshotBitmap;
        }
    }


    /**
     * Does nothing until the effect helper is created with the camera view. The helper takes
     * precise before the filter name.
     */
    public void setFilter(String filter, boolean precise, float intensity) {
        if (mEffectHelper != null) {
            mEffectHelper.setFilter(precise, filter, intensity);
        }
    }

    /**
     * Rejects a zero mix or sub size. It needs at least two entries in desc to take entry 0 as
     * primary and entry 1 as secondary. With 720x1280, sub 360x640 and one desc entry, the sizes
     * update but the rectangles do not, so mixing still waits. An existing scale view keeps its
     * old size.
     */
    public void setVideoLayout(ArtcVideoLayout layout, int w, int h) {
        Log.e(TBLegoProcess.class.getName(), "setVideoLayout" + " mixW:" + w + " mixH:" + h + " subW:" + layout.sub_width + " subH:" + layout.sub_height + " bg_color:" +layout.bg_color);
        if (w == 0 || h == 0 || layout.sub_width == 0 || layout.sub_height == 0) {
            Log.e(TBLegoProcess.class.getName(), "setVideoLayout param is invalid");
            return;
        }

        mixedWidth = w;
        mixedHeight = h;
        scaleWidth = layout.sub_width;
        scaleHeight = layout.sub_height;

        // The background color is only logged here, split into its 8-bit red, green and blue
        // channels.
        Log.e(TBLegoProcess.class.getName(), "bgColorR:" + ((layout.bg_color >> 16) & 0xff) + " bgColorG:" + ((layout.bg_color >> 8) & 0xff) + " bgColorB:" + (layout.bg_color  & 0xff));

        if (layout.desc.size() < 2) {
            return;
        }
        priRect = layout.desc.get(0);
        subRect = layout.desc.get(1);

        Log.e(TBLegoProcess.class.getName(), "pri x:" + priRect.x + " y:" + priRect.y + " z:" + priRect.z + " w:" + priRect.width + " h:" + priRect.height);
        Log.e(TBLegoProcess.class.getName(), "sub x:" + subRect.x + " y:" + subRect.y + " z:" + subRect.z + " w:" + subRect.width + " h:" + subRect.height);
    }

    public void onPreviewFrame(TimedImage<?> timedImage) {
    }

    /**
     * agentMananger must exist, so bindLego has to run first. The type names the agent that
     * onAgentBindSuccess and addRemoteView look up.
     */
    public OutSurfaceAgent bindSurface(Surface surface, String type) {
        // 绑定
        return agentMananger.attachSurfaceAgent(type, surface);
    }

    /**
     * onAgentRemoved ignores the removal, so views built for this agent stay in the tree.
     */
    public void unBindSurface(String type) {
        agentMananger.detachSurfaceAgent(type);
    }


    public SurfaceTexture getCameraSurfaceTexture() {
        return mCameraSurfaceTexture;
    }

    /**
     * The decor agent builds, once, the screen layout with the camera view and the effect helper.
     * "push" builds a layout whose texture view shows the screen layout's drawing texture, so push
     * output carries the composed screen. "scale" builds a view sharing the camera texture and
     * transform. "remote" is handled lazily in addRemoteView.
     */
    @Override
    public void onAgentBindSuccess(SurfaceAgentMananger.SurfaceAgentInfo agentInfo) {
        if (agentInfo.isDecorAgent()) {
            if (mScreenFrameLayout == null) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                mScreenFrameLayout = new IRFrameLayout();
                mScreenFrameLayout.setId(2);

                mDecorView.addView(mScreenFrameLayout, layoutParams, agentInfo);

                mCameraView = new IRMediaView(1, new IRMediaView.MediaStateObserver(){
                    @Override
                    public void onSurfaceTextureRdy(SurfaceTexture surfaceTexture) {
                        mCameraSurfaceTexture = surfaceTexture;
                    }
                });
                mCameraView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                mCameraView.setBackgroundColor(Color.RED);
                mCameraView.setId(4);
                mScreenFrameLayout.addView(mCameraView, layoutParams, agentInfo);
                mCameraView.updateSize(mPreviewWidth, mPreviewHeight);

                mScreenFrameLayout.setFlipType(mMirror ? 1 : 0);

                mEffectHelper = new EffectHelper(mCameraView);
            }
        } else {
            if (agentInfo.getAgentName().equals("push")) {
                if (mPushScreenView == null) {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mPreviewWidth, mPreviewHeight);
                    mPushFrameLayout = new IRFrameLayout();

                    mDecorView.addView(mPushFrameLayout, layoutParams, agentInfo);
                    // Reads the screen layout's texture, so the decor agent must have bound before
                    // "push".
                    mPushScreenView = new IRTextureView(mScreenFrameLayout.obtainDraingTexture());

                    mPushFrameLayout.addView(mPushScreenView, layoutParams, agentInfo);

                }
            } else if (agentInfo.getAgentName().equals("scale")){
                if (mScaleCameraView == null) {
                    // Needs mCameraView, so the decor agent must have bound before "scale".
                    mScaleCameraView = new IRTexturMediaView(mCameraView.getTexture(), mCameraView.getTransform(), mCameraView.getMediaSize().width, mCameraView.getMediaSize().height);
                    FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(scaleWidth, scaleHeight);
                    mDecorView.addView(mScaleCameraView, layoutParams3, agentInfo);
                }
            } else if (agentInfo.getAgentName().equals("remote")) {
            }
        }
    }

    /**
     * Stores the bitmap and wakes a thread blocked in takeSnapshot.
     */
    @Override
    public void onDrawCacheSuccess(Bitmap bmp) {
        synchronized(mSnapshotLock) {
            mSnapshotBitmap = bmp;
            mSnapshotLock.notifyAll();
        }
    }

    @Override
    public void onAgentRemoved(SurfaceAgentMananger.SurfaceAgentInfo agentInfo) {
    }
}
