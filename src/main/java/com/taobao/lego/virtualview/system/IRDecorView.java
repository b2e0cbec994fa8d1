/*
 * Root view container that connects a view tree to GL rendering. Each constructor builds a canvas,
 * renderer and EGL context and subscribes to surface creation and destruction from the agent
 * manager. Created EGL surfaces are stored by agent name. Render callbacks post work to the GL
 * context that, for one agent or for every stored surface, switches to it, clears, sets viewport
 * and blending, runs any pending measure and layout (only on "default"), attaches queued
 * attachables, draws and swaps. mFlags, guarded by mDecorLock, records readiness and a pending
 * layout so that repeated layout requests collapse into one. Attach, detach and runnables are
 * forwarded to the context's queue.
 */
package com.taobao.lego.virtualview.system;

import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.taobao.lego.base.BlendFunc;
import com.taobao.lego.base.IRAttachable;
import com.taobao.lego.base.IRSize;
import com.taobao.lego.base.canvas.IRCanvas;
import com.taobao.lego.base.context.IREGLContext;
import com.taobao.lego.base.context.IRInnerEGLContext;
import com.taobao.lego.base.operate.IObserver;
import com.taobao.lego.base.program.IRProgram;
import com.taobao.lego.shader.IFrameShaderDescribe;
import com.taobao.lego.virtualview.view.IRFrameLayout;
import com.taobao.lego.virtualview.viewagent.SurfaceAgent;
import com.taobao.lego.virtualview.viewagent.SurfaceAgentMananger;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * @description 布局容器
 */
public class IRDecorView<T> extends IRFrameLayout implements SurfaceAgent.ISurfaceObserver {
    /**
     * Set by a layout request or render start; cleared when the "default" surface performs measure
     * and layout.
     */
    private static final int FLAG_NEED_LAYOUT = 1;

    /**
     * Set while the renderer is running, cleared when it stops.
     */
    private static final int FLAG_READY = 1 << 1;

    private SurfaceAgentMananger mAgentMananger;

    private IRCanvas mCanvas;

    private IREGLContext mContext;

    private IRRender mRender;

    private int mFlags;

    /**
     * Keyed by agent name; written by the surface callbacks and read inside runnables posted to
     * the GL context, hence a concurrent map.
     */
    private ConcurrentHashMap<String, EGLBindSurface> surfaceMap = new ConcurrentHashMap<>();

    private final ReentrantLock mDecorLock = new ReentrantLock();

    /**
     * Uses a context from IRInnerEGLContext.create; the other constructors take the caller's
     * context.
     */
    public IRDecorView(SurfaceAgentMananger agents) {
        mAgentMananger = agents;
        mCanvas = new IRCanvas();
        mRender = new IRRender(mCanvas);
        mContext = IRInnerEGLContext.create();
        mContext.init();
        mCanvas.setContext(mContext);
        mRender.setContext(mContext);
        mRender.addRenderObserver(mObserver);
        // Surface observation is registered last, so any surface callback finds the context and
        // renderer already wired.
        mAgentMananger.observeSurface(mContext, this);
    }

    public IRDecorView(SurfaceAgentMananger agents
            , IREGLContext context) {
        mAgentMananger = agents;
        mCanvas = new IRCanvas();
        mRender = new IRRender(mCanvas);
        mContext = context;
        mContext.init();
        mCanvas.setContext(mContext);
        mRender.setContext(mContext);
        mRender.addRenderObserver(mObserver);
        mAgentMananger.observeSurface(mContext, this);
    }

    public IRDecorView(SurfaceAgentMananger agents, IREGLContext renderContext, int renderMod) {
        mAgentMananger = agents;
        mCanvas = new IRCanvas();
        // Same setup as above, except the renderer gets the given render mode.
        mRender = new IRRender(mCanvas, renderMod);
        mContext = renderContext;
        mContext.init();
        mCanvas.setContext(mContext);
        mRender.setContext(mContext);
        mRender.addRenderObserver(mObserver);
        mAgentMananger.observeSurface(mContext, this);
    }

    @Override
    protected void onInvalidate(SurfaceAgentMananger.SurfaceAgentInfo agentInfo) {
        mRender.invalidate(agentInfo);
    }

    @Override
    protected void onRequestLayout() {
        final ReentrantLock lock = mDecorLock;
        lock.lock();
        try {
            // A request that arrives while a layout is already pending returns early, so many
            // requests in one frame cost one invalidate.
            final int flags = mFlags;
            if ((flags & FLAG_NEED_LAYOUT) != 0) {
                // is needed layout
                return;
            }
            mFlags = flags | FLAG_NEED_LAYOUT;
        } finally {
            lock.unlock();
        }
        // Invalidates the "default" agent outside the lock, because only that surface performs
        // layout.
        mRender.invalidate(getSurfaceAgentInfo("default"));
    }

    @Override
    protected void onDetachFromGL(IRAttachable attachable) {
        mContext.postDetachFromGL(attachable);
    }

    @Override
    protected void onAttachToGL(IRAttachable attachable) {
        mContext.postAttachToGL(attachable);
    }

    /**
     * The single-argument form always forces the runnable to run.
     */
    @Override
    protected void onPostGLRunable(Runnable gl) {
        mContext.postRunnable(gl, true);
    }

    @Override
    protected void onPostGLRunable(Runnable gl, boolean forceRun) {
        mContext.postRunnable(gl, forceRun);
    }

    @Override
    protected <T extends IFrameShaderDescribe> void onBindProgram(T des) {
        // Programs are cached by descriptor name: a new name creates a program and queues it for
        // GL attachment, while a repeated name only logs.
        if (mCanvas.getProgram(des.getDescirbeName()) == null) {
            IRProgram program = new IRProgram(des);
            mCanvas.putProgram(des.getDescirbeName(), program);
            onAttachToGL(program);
        } else {
            Log.d(IRDecorView.class.getName(), "GLProgram cache hit, name: " + des
                    .getDescirbeName());
        }
    }

    @Override
    protected IRProgram onObtainProgram(String name) {
        return mCanvas.getProgram(name);
    }


    private IRenderObserver mObserver = new IRenderObserver() {

        @Override
        public void onRenderStart() {
            final ReentrantLock lock = mDecorLock;
            try {
                lock.lock();
                Log.d(IRDecorView.class.getName(), "renderStart");
                // When rendering starts with children present, a layout is forced and the children
                // are attached to the surface before the redraw.
                mFlags = mFlags | FLAG_READY;
                if (getChildCount() > 0) {
                    mFlags = mFlags | FLAG_NEED_LAYOUT;
                    Log.d(IRDecorView.class.getName(), "attach and invalidate");
                    dispatchAttachedToSurface();
                    invalidate();
                }

            } finally {
                lock.unlock();
            }
        }

        @Override
        public void onRenderStop() {
            final ReentrantLock lock = mDecorLock;
            try {
                lock.lock();
                Log.d(IRDecorView.class.getName(), "renderStopped");
                // Stopping clears readiness and detaches the children, so the next start
                // re-attaches them.
                mFlags = mFlags & ~FLAG_READY;
                if (getChildCount() > 0) {
                    Log.d(IRDecorView.class.getName(), "detached");
                    dispatchDetachedFromSurface();
                }
            } finally {
                lock.unlock();
            }
        }

        @Override
        public void onRender(final IRCanvas canvas,
                final SurfaceAgentMananger.SurfaceAgentInfo
                        agentInfo,
                final long time) {

            mContext.postRunnable(new Runnable() {
                @Override
                public void run() {
                    // A non-null agentInfo redraws only that agent's surface; null redraws every
                    // stored surface.
                    if (agentInfo != null) {
                        EGLBindSurface bindSurface = surfaceMap.get(agentInfo.getAgentName());
                        // Skips agents whose surface has not been created yet or was already
                        // removed.
                        if (bindSurface == null || bindSurface.surface == null) {
                            return;
                        }
                        mContext.switchBindSurface(bindSurface.surface);
                        canvas.updateCanvasSize(bindSurface.size);

                        // Clears to fully transparent, so no earlier frame shows through.
                        GLES20.glClearColor(0, 0, 0, 0);
                        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

                        GLES20.glViewport(0, 0, canvas.size
                                .width, canvas.size.height);
                        GLES20.glEnable(GLES20.GL_BLEND);
                        canvas.setBlendFunc(BlendFunc.NORMAL);
                        // Holding the lock through layout and draw keeps flags and children
                        // unchanged mid-frame.
                        final ReentrantLock lock = mDecorLock;
                        try {
                            lock.lock();
                            // Returning here still runs the finally block, so the cleared, empty
                            // frame is swapped and shown.
                            if (getChildCount() == 0) {
                                return;
                            }
                            // Only the "default" surface lays out, so its size decides layout for
                            // every surface.
                            if ((mFlags & FLAG_NEED_LAYOUT) != 0 && bindSurface.name
                                    .equals("default")) {
                                mFlags = mFlags & ~FLAG_NEED_LAYOUT;
                                // Measures with EXACTLY specs equal to the canvas, e.g. a
                                // 1080x1920 surface forces the tree to 1080x1920.
                                measure(View.MeasureSpec.makeMeasureSpec(canvas.size.width
                                        , View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(
                                        canvas.size.height, View.MeasureSpec
                                                .EXACTLY));
                                layout(0, 0, canvas.size.width, canvas.size.height, canvas.size
                                        .width, canvas.size.height);
                            }
                            // Attachables queued in mAttachSet are attached here on the GL thread,
                            // once, and the set is then cleared.
                            if (!mAttachSet.isEmpty()) {
                                for (IRAttachable attachable : mAttachSet) {
                                    mContext.attachToGL(attachable);
                                }
                                mAttachSet.clear();
                            }

                            draw(canvas, bindSurface.name, time);
                        } finally {
                            // Swapping in finally presents the frame even if drawing throws.
                            mContext.swapBuffers();
                            lock.unlock();
                        }
                    } else {
                        for (EGLBindSurface bindSurface : surfaceMap.values()) {
                            if (bindSurface.surface == null) {
                                // A stored entry with a null surface ends the whole pass, so later
                                // surfaces are not drawn this time.
                                return;
                            }
                            try {
                                mContext.switchBindSurface(bindSurface.surface);
                            } catch (RuntimeException e) {
                                e.printStackTrace();
                                continue;
                            }
                            canvas.updateCanvasSize(bindSurface.size);

                            GLES20.glClearColor(0, 0, 0, 0);
                            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

                            GLES20.glViewport(0, 0, canvas.size
                                    .width, canvas.size.height);
                            GLES20.glEnable(GLES20.GL_BLEND);
                            canvas.setBlendFunc(BlendFunc.NORMAL);
                            final ReentrantLock lock = mDecorLock;
                            try {
                                lock.lock();
                                if (getChildCount() == 0) {
                                    // With no children this return ends the loop after the first
                                    // surface's swap.
                                    return;
                                }
                                if ((mFlags & FLAG_NEED_LAYOUT) != 0 && bindSurface.name
                                        .equals("default")) {
                                    mFlags = mFlags & ~FLAG_NEED_LAYOUT;
                                    measure(View.MeasureSpec.makeMeasureSpec(canvas.size.width
                                            , View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(
                                            canvas.size.height, View.MeasureSpec
                                                    .EXACTLY));
                                    layout(0, 0, canvas.size.width, canvas.size.height, canvas.size
                                            .width, canvas.size.height);
                                }
                                if (!mAttachSet.isEmpty()) {
                                    for (IRAttachable attachable : mAttachSet) {
                                        mContext.attachToGL(attachable);
                                    }
                                    mAttachSet.clear();
                                }

                                draw(canvas, bindSurface.name, time);
                            } finally {
                                mContext.swapBuffers();
                                lock.unlock();
                            }
                        }
                    }
                }
            }, true);


        }
    };

    @Override
    public void onEglSurfaceCreated(String name, EGLSurface surface, IRSize<Integer> size) {
        // The first "default" surface binds the default agent once; agentAttached prevents repeat
        // binding.
        if (name.equals("default")) {
            if (!agentAttached) {
                addBindSurfaceAgent(mAgentMananger.getSurfaceAgentInfo("default"));
            }
        }
        // A surface for an existing name replaces the earlier entry.
        EGLBindSurface bindSurface = new EGLBindSurface(surface, size, name);
        surfaceMap.put(name, bindSurface);
        if (name.equals("default")) {
            // Only the "default" surface is bound to the context as its main target.
            mContext.postBindSurface(surface, size);
        }
    }


    private boolean agentAttached = false;

    @Override
    public void addBindSurfaceAgent(SurfaceAgentMananger.SurfaceAgentInfo... infos) {
        super.addBindSurfaceAgent(infos);
        agentAttached = true;
    }

    /**
     * Unknown names are ignored; for a known name the entry is removed first so renders skip it,
     * and once the unbind is observed the EGL surface is destroyed on the GL queue.
     */
    @Override
    public void onEglSurfaceDestroyed(String name, final EGLSurface surface, IRSize<Integer> size) {
        if (surfaceMap.containsKey(name)) {
            surfaceMap.remove(name);
            mContext.postUnBindSurface(surface,
                    new IObserver<EGLSurface>() {
                        @Override
                        public void observe(EGLSurface egl) {
                            mContext.postRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    mContext.destroyEGLSurface(surface);
                                }
                            }, true);
                        }
                    });
        }
    }


    /**
     * Destroys the EGL context if one exists; the render runnables depend on it.
     */
    public void releaseThreadedRenderer() {
        if (mContext != null) {
            mContext.destroy();
        }
    }


    @Override
    public boolean onDispatchTouchEvent(MotionEvent event, float x, float y) {
        return dispatchTouchEvent(event, x, y);
    }

    /**
     * Groups an EGL surface with its pixel size and agent name; the name decides whether that
     * surface performs layout.
     */
    public static class EGLBindSurface {
        private EGLSurface surface;

        private IRSize<Integer> size;

        private String name;

        public EGLBindSurface(EGLSurface surface, IRSize<Integer> size, String name) {
            this.surface = surface;
            this.size = size;
            this.name = name;
        }
    }

}
