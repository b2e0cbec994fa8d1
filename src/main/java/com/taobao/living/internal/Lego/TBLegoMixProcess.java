/*
 * Renders the camera preview into a virtual view tree that is drawn onto an EGL surface. bindLego
 * must be called first: its first call creates the agent manager and decor view and registers this
 * object as the agent observer, and later calls only pass on surface size changes. The tree is
 * built in onAgentBindSuccess once the decor agent reports a bind: a screen layout holds a camera
 * layout, which holds the camera media view. The camera SurfaceTexture arrives through an observer
 * callback. preProcess asks the tree to redraw, and release tears down the default surface and the
 * renderer.
 */
package com.taobao.living.internal.Lego;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGLSurface;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.lego.virtualview.system.IRDecorView;
import com.taobao.lego.virtualview.view.IRFrameLayout;
import com.taobao.lego.virtualview.view.IRMediaView;
import com.taobao.lego.virtualview.viewagent.EglSurfaceAgent;
import com.taobao.lego.virtualview.viewagent.IAgentObserver;
import com.taobao.lego.virtualview.viewagent.SurfaceAgentMananger;
import com.taobao.living.internal.render.EglManager;

public class TBLegoMixProcess implements IAgentObserver {

    private Context mContext;
    private EglManager mEglManager;
    
    private Handler mRenderHandler;
    private int mPreviewWidth;
    private int mPreviewHeight;
    private SurfaceAgentMananger agentMananger;

    /**
     * Built in the constructor so it already exists when bindLego hands it to the IRDecorView.
     */
    private IREGLManangerContext mEglContext;
    private IRDecorView mDecorView;
    private IRFrameLayout mScreenFrameLayout;
    private IRMediaView mCameraView;
    /**
     * Stays null until the camera media view reports its texture is ready, so
     * getCameraSurfaceTexture can return null early on.
     */
    private SurfaceTexture mCameraSurfaceTexture;
    private IRFrameLayout mCameraFrameLayout;

    static {
        Dog.watch(289, "com.taobao.android:legosdk");
        Dog.watch(288, "com.taobao.android:tbmediasdk");
    }

    public TBLegoMixProcess(Context context, EglManager eglManager, Handler renderHandler, int w, int h) {
        this.mContext = context;
        this.mEglManager = eglManager;
        this.mRenderHandler = renderHandler;
        this.mPreviewWidth = w;
        this.mPreviewHeight = h;

        mEglContext = new IREGLManangerContext(mRenderHandler, mEglManager);

    }

    public void bindLego(EGLSurface eglSurface, int width, int height) {
        if (agentMananger == null) {
            // A non-null agentMananger marks the first bind as done, so every later call takes the
            // resize branch below.
            agentMananger = new SurfaceAgentMananger(mContext, eglSurface);
            // The observer is registered before the decor view exists, so bind callbacks reach
            // onAgentBindSuccess, which builds the view tree.
            agentMananger.addAgentObserver(this);

            mDecorView = new IRDecorView<>(agentMananger, mEglContext);

            // Only the "default" agent is given the EGL surface; if it is absent, nothing learns
            // about the surface.
            SurfaceAgentMananger.SurfaceAgentInfo agentInfo = agentMananger.getSurfaceAgentInfo("default");
            if (agentInfo != null) {
                // The cast assumes the default agent is an EglSurfaceAgent; any other agent type
                // throws ClassCastException here.
                EglSurfaceAgent eglSurfaceAgent = (EglSurfaceAgent) agentInfo.getAgent();
                eglSurfaceAgent.onEglSurfaceAvailable(eglSurface, width, height);
            }
        } else {
            SurfaceAgentMananger.SurfaceAgentInfo agentInfo = agentMananger.getSurfaceAgentInfo("default");
            if (agentInfo != null) {
                EglSurfaceAgent eglSurfaceAgent = (EglSurfaceAgent) agentInfo.getAgent();
                eglSurfaceAgent.onEglSurfaceSizeChanged(eglSurface, width, height);
            }
        }
    }

    /**
     * Fields are not cleared, so a bindLego call after release reuses the same manager and takes
     * the size-change branch.
     */
    public void release() {
        if (agentMananger != null) {
            SurfaceAgentMananger.SurfaceAgentInfo agentInfo = agentMananger.getSurfaceAgentInfo("default");
            if (agentInfo != null) {
                EglSurfaceAgent eglSurfaceAgent = (EglSurfaceAgent) agentInfo.getAgent();
                eglSurfaceAgent.onSurfaceDestroyed();
            }
        }
        if (mDecorView != null) {
            mDecorView.releaseThreadedRenderer();
        }
    }


    public SurfaceAgentMananger getAgentMananger() {
        return agentMananger;
    }

    public IRDecorView getDecorView() {
        return mDecorView;
    }


    /**
     * Marks the decor view dirty so the next render pass redraws it; does nothing before bindLego.
     */
    public void preProcess() {
        if (mDecorView != null) {
            mDecorView.invalidate();
        }
    }



    public SurfaceTexture getCameraSurfaceTexture() {
        return mCameraSurfaceTexture;
    }

    public void resetCameraSurfaceTexture() {
       if (mCameraView != null) {
           mCameraView.resetSurfaceTexture();
       }
    }

    /**
     * mScreenFrameLayout is dereferenced without a check, so this must only be called after
     * onAgentBindSuccess has built the tree.
     */
    public int getCameraTextureId() {
       return  mScreenFrameLayout.obtainDraingTexture().getName();
    }


    public void setCameraFacing(int facing) {
        if (mCameraView != null) {
            mCameraView.setCameraFacing(facing);
        }
    }

    /**
     * Builds the tree only once, and only for the decor agent; other agents and repeated decor
     * binds do nothing. The same MATCH_PARENT params are used at each level.
     */
    @Override
    public void onAgentBindSuccess(SurfaceAgentMananger.SurfaceAgentInfo agentInfo) {
        if (agentInfo.isDecorAgent()) {
            if (mScreenFrameLayout == null) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                mScreenFrameLayout = new IRFrameLayout();
                mScreenFrameLayout.setId(2);
                mDecorView.addView(mScreenFrameLayout, layoutParams, agentInfo);


                mCameraFrameLayout = new IRFrameLayout();
                mCameraFrameLayout.setId(3);

                mScreenFrameLayout.addView(mCameraFrameLayout, layoutParams, agentInfo);
                mScreenFrameLayout.setFlipType(2);


                // The observer keeps the texture the media view hands back, which
                // getCameraSurfaceTexture then exposes.
                mCameraView = new IRMediaView(1, new IRMediaView.MediaStateObserver(){
                    @Override
                    public void onSurfaceTextureRdy(SurfaceTexture surfaceTexture) {
                        mCameraSurfaceTexture = surfaceTexture;
                    }
                });
                mCameraView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                mCameraView.setId(4);
                mCameraFrameLayout.addView(mCameraView, layoutParams, agentInfo);
                // The media size comes from the preview width and height given to the constructor.
                mCameraView.updateSize(mPreviewWidth, mPreviewHeight);

            }
        }
    }

    @Override
    public void onAgentRemoved(SurfaceAgentMananger.SurfaceAgentInfo agentInfo) {
    }
}
