/*
 * Base class for a retained tree of GL-drawn views that measures, lays out, draws and handles
 * touches, much like Android's View but rendered through an IRCanvas. Work that changes the tree
 * (layout, visibility, GL attach and detach, shader programs, GL runnables) climbs mParentView to
 * the root, and each root-only on* hook in this class does nothing or returns null. A draw pass
 * reads and clears FLAG_DIRTY, paints the background, calls onDraw, then paints the stroke, either
 * straight to the canvas or into an off-screen cache texture. When an Adapter supplies effects,
 * the cached texture is handed to each effect in turn, and a data observer re-creates or updates
 * effects when the adapter or the view size changes. GL resources created before the view reaches
 * a surface wait in mAttachSet until a parent or an attached root takes them.
 */
package com.taobao.lego.virtualview.view;

import android.database.Observable;
import android.graphics.Paint;
import android.graphics.Rect;
import android.opengl.Matrix;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.taobao.lego.base.BlendFunc;
import com.taobao.lego.base.IRAttachable;
import com.taobao.lego.base.IRSize;
import com.taobao.lego.base.canvas.IRCanvas;
import com.taobao.lego.base.program.IRProgram;
import com.taobao.lego.base.texture.IREmptyTexture;
import com.taobao.lego.base.texture.IRTexture;
import com.taobao.lego.shader.IFrameShaderDescribe;
import com.taobao.lego.shader.canvas.CanvasCircleShaderDescrible;
import com.taobao.lego.shader.canvas.CanvasShapeShaderDescrible;
import com.taobao.lego.shader.shape.CornerShaderDescrible;
import com.taobao.lego.shader.shape.RectangleShaderDescrible;
import com.taobao.lego.virtualview.drawable.GradientDrawable;
import com.taobao.lego.virtualview.viewagent.SurfaceAgentMananger.SurfaceAgentInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 各种能够被绘制和具有交互性的view的基类。
 */
@SuppressWarnings("unused")
public class IRView implements Serializable{


    /**
     * Values returned by getVisibility; they are not bit flags, unlike the FLAG_ constants below.
     */
    public static final int VISIBLE = 0;
    public static final int INVISIBLE = 1;
    public static final int NO_ID = -1;


    /**
     * Bits of v_viewFlags. They are combined with | and cleared with &~, so each one must stay a
     * distinct power of two.
     */
    public static final int FLAG_INVISIBLE = 0x00000001;


    public static final int FLAG_LAYOUT_REQUESTED = 0x00000002;


    public static final int FLAG_CLICKABLE = 0x00000004;

    public static final int FLAG_DIRTY = 0x0000008;


    /**
     * Bits of v_drawingFlags. NORMAL draws straight to the canvas, and any other value routes draw
     * through the cache texture. obtainDraingTexture ORs in OUTPUT, so 0x1 | 0x8 = 0x9 already
     * counts as not NORMAL.
     */
    public static final int DRAWING_FLAG_NORMAL = 0x00000001;


    public static final int DRAWING_FLAG_EFFECT = 0x00000002;
    public static final int DRAWING_FLAG_OUTPUT = 0x00000008;


    /**
     * Bitmask of the FLAG_ values above, shared by visibility, clickability, layout and redraw
     * logic.
     */
    protected int v_viewFlags = 0;

    protected int v_drawingFlags = DRAWING_FLAG_NORMAL;
    /**
     * Set by setBounds during layout. Touch hit-testing and onDrawTexture read it, and v_size is
     * always derived from it.
     */
    protected final Rect v_bounds = new Rect();


    /**
     * Stored by setPaddings only. Nothing else in this class reads it.
     */
    protected final Rect v_paddings = new Rect();


    private ViewGroup.LayoutParams layoutParams;

    protected int v_flipType = 0;

    protected final ViewNode mViewNode = new ViewNode();

    /**
     * Tag storage keyed by type. The single-argument setTag and getTag use the fixed key
     * "def_tag", so setTag("def_tag", x) overwrites the default tag.
     */
    private final HashMap<String, Object> mTags = new HashMap<>();

    /**
     * Result of the last onMeasure, kept apart from v_size, which changes only when layout runs.
     */
    protected final IRSize<Integer> v_measured_size = new IRSize<>(0, 0);


    protected final IRSize<Integer> v_size = new IRSize<>(0, 0);


    private GradientDrawable mGradientDrawable;


    protected IRViewGroup mParentView;


    /**
     * Parent width and height from the last layout call. startAnimation passes them to
     * Animation.initialize.
     */
    protected int v_pwidth;


    protected int v_pheight;

    private OnTouchListener mOnTouchListener;

    private OnClickListener mOnClickListener;

    /**
     * Surface agents keyed by agent name. invalidate() with no argument looks up the "default"
     * entry, so it passes null when no agent of that name is bound.
     */
    protected HashMap<String,SurfaceAgentInfo> mBindSurfaceAgentInfoMap = new HashMap<>();


    Adapter mAdapter;

    private boolean mAttachedToSurface;

    /**
     * Off-screen render target used when v_drawingFlags is not NORMAL. It is created lazily in
     * draw, obtainDraingTexture or onViewSizeChanged and released on detach.
     */
    private IREmptyTexture mDrawingCacheTexture;


    private boolean isMirror;


    /**
     * Starts at NO_ID, so findViewById never matches a view whose id was never set.
     */
    int mID = -1;

    /**
     * Next id to hand out from generateViewId, shared by all views. It starts at 1 so that 0 is
     * never generated.
     */
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);


    /**
     * Scratch matrices for onDrawCorner, kept as fields so a draw allocates no arrays. Not safe to
     * use from two draws at once.
     */
    private final float[] mMatrix = new float[16];
    private final float[] mTempMatrix = new float[16];


    Paint strokePaint = new Paint();


    protected Animation mAnimation;

    private final IRViewDataObserver mObserver = new IRViewDataObserver();

    /**
     * Turns adapter notifications into effect calls on this view, always passing the current
     * v_size. Range callbacks use adapter indexes as given, with no bounds check.
     */
    private class IRViewDataObserver extends AdapterDataObserver {

        @Override
        public void onChanged() {
            // A full change re-runs initEffect for every effect before updateEffect, so effects
            // are rebuilt, for example after a resize, and not just refreshed.
            for (int i = 0 ; i < mAdapter.getEffectCount() ; i++) {
                mAdapter.initEffect(mAdapter.getEffectType(i), IRView.this,  v_size);
                mAdapter.updateEffect(i, IRView.this,  v_size);
            }
        }

        @Override
        public void onRangeChanged(int positionStart, int itemCount) {
            // Changed effects only get updateEffect, without re-initialisation. For example,
            // positionStart 2 and itemCount 3 updates indexes 2, 3 and 4.
            for (int i = positionStart ; i < positionStart + itemCount ; i++) {
                mAdapter.updateEffect(i, IRView.this,  v_size);
            }
        }

        @Override
        public void onRangeInserted(int positionStart, int itemCount) {
            // Inserted effects need initEffect before their first update, as in onChanged.
            for (int i = positionStart ; i < positionStart + itemCount ; i++) {
                mAdapter.initEffect(mAdapter.getEffectType(i), IRView.this,  v_size);
                mAdapter.updateEffect(i, IRView.this,  v_size);
            }
        }

        @Override
        public void onRangeRemoved(int positionStart, int itemCount) {
            for (int i = positionStart ; i < positionStart + itemCount ; i++) {
                // TODO 释放资源
            }
        }
    }

    public final int getWidth() {
        return v_size.width;
    }

    public final int getHeight() {
        return v_size.height;
    }

    public final int getLeft() {
        return v_bounds.left;
    }

    public final int getRight() {
        return v_bounds.right;
    }

    public final int getTop() {
        return v_bounds.top;
    }

    public final int getBottom() {
        return v_bounds.bottom;
    }

    /**
     * Returns the visibility status for this view.
     *
     * @see #VISIBLE
     * @see #INVISIBLE

     */
    public final int getVisibility() {
        return (v_viewFlags & FLAG_INVISIBLE) == 0 ? VISIBLE : INVISIBLE;
    }

    /**
     * Set the visibility state of this view.
     *
     * @param visibility One of {@link #VISIBLE} or {@link #INVISIBLE}
     *
     * @see #getVisibility()
     */
    public final void setVisibility(final int visibility) {
        // Goes through safeTouchView so the flag change and redraw happen wherever the root runs
        // tree mutations. Setting the current state again returns early and fires no callback.
        safeTouchView(new Runnable() {
            @Override
            public void run() {
                if (visibility == getVisibility()) {
                    return;
                }

                // When hiding, invalidate() runs before FLAG_INVISIBLE is set, so the change still
                // propagates and the next redraw leaves the view out.
                if (visibility == VISIBLE) {
                    v_viewFlags &= ~FLAG_INVISIBLE;
                } else {
                    invalidate();
                    v_viewFlags |= FLAG_INVISIBLE;
                }

                onVisibilityChanged(visibility);
                invalidate();
            }

        });
    }

    /**
     * 绑定外部surface（例如surfaceView）绘制代理，IRView将会通过此Agent绘制自身
     *
     * @param agentInfos agentInfos
     */
    public void addBindSurfaceAgent(final SurfaceAgentInfo...agentInfos) {
        // Agents are keyed by name. When a name is already bound, the whole call returns at once,
        // so later infos in the same call are not added and no invalidate happens.
        safeTouchView(new Runnable() {
            @Override
            public void run() {
                for(SurfaceAgentInfo info : agentInfos) {
                    if (mBindSurfaceAgentInfoMap.containsKey(info.getAgentName())) {
                        // 相同的agentInfo直接返回
                        return;
                    }
                    mBindSurfaceAgentInfoMap.put(info.getAgentName(), info);
                }
                invalidate();
            }
        });
    }

    /**
     * 移除给View绑定的外部surface绘制代理
     *
     * @param agentInfos agentInfos
     */
    public void removeBindSurfaceAgent(final SurfaceAgentInfo...agentInfos) {
        // Removing an unknown name is a no-op, but invalidate still runs once at the end.
        safeTouchView(new Runnable() {
            @Override
            public void run() {
                for(SurfaceAgentInfo info : agentInfos) {
                    if (mBindSurfaceAgentInfoMap.containsKey(info.getAgentName())) {
                        mBindSurfaceAgentInfoMap.remove(info.getAgentName());
                    }
                }
                invalidate();
            }
        });
    }

    protected final boolean isBindAgentSurface(String surfaceName) {
        return mBindSurfaceAgentInfoMap.containsKey(surfaceName);
    }

    protected final SurfaceAgentInfo getSurfaceAgentInfo(String surfaceName) {
        return mBindSurfaceAgentInfoMap.get(surfaceName);
    }

    public final IRView setPivotX(float pivotX) {
        // Each transform setter repaints only when the ViewNode setter returns true. The setters
        // return this so calls can be chained.
        if (mViewNode.setPivotX(pivotX)) {
            invalidate();
        }

        return this;
    }

    public final float getPivotX() {
        return mViewNode.getPivotX();
    }

    public final IRView setPivotY(float pivotY) {
        if (mViewNode.setPivotY(pivotY)) {
            invalidate();
        }

        return this;
    }

    public final float getPivotY() {
        return mViewNode.getPivotY();
    }

    public final IRView setScaleX(float scaleX) {
        if (mViewNode.setScaleX(scaleX)) {
            invalidate();
        }

        return this;
    }

    public final float getScaleX() {
        return mViewNode.getScaleX();
    }

    public final IRView setScaleY(float scaleY) {
        if (mViewNode.setScaleY(scaleY)) {
            invalidate();
        }

        return this;
    }

    public final float getScaleY() {
        return mViewNode.getScaleY();
    }

    public final IRView setRotation(float rotation) {
        if (mViewNode.setRotation(rotation)) {
            invalidate();
        }

        return this;
    }

    public final float getRotation() {
        return mViewNode.getRotation();
    }

    public final IRView setAlpha(float alpha) {
        if (mViewNode.setAlpha(alpha)) {
            invalidate();
        }

        return this;
    }

    public final float getAlpha() {
        return mViewNode.getAlpha();
    }

    public final IRView setTranslateX(float translateX) {
        if (mViewNode.setTranslateX(translateX)) {
            invalidate();
        }

        return this;
    }

    public final float getTranslateX() {
        return mViewNode.getTranslateX();
    }

    public final IRView setTranslateY(float translateY) {
        if (mViewNode.setTranslateY(translateY)) {
            invalidate();
        }

        return this;
    }

    public final float getTranslateY() {
        return mViewNode.getTranslateY();
    }

    public void setLayoutParams(final ViewGroup.LayoutParams params) {
        // Stores the params and then asks the root for a new layout pass. Nothing here measures or
        // lays out synchronously.
        safeTouchView(new Runnable() {
            @Override
            public void run() {
                layoutParams = params;
                requestLayout();
            }
        });
    }

    public ViewGroup.LayoutParams getLayoutParameter() {
        return layoutParams;
    }

    public final void setClickable(final boolean clickable) {
        safeTouchView(new Runnable() {
            @Override
            public void run() {
                if (clickable) {
                    v_viewFlags |= FLAG_CLICKABLE;
                } else {
                    v_viewFlags &= ~FLAG_CLICKABLE;
                }
            }
        });
    }

    public final boolean isClickable() {
        return (v_viewFlags & FLAG_CLICKABLE) == FLAG_CLICKABLE;
    }

    /**
     * 设置背景色
     *
     * @param color 背景色
     */
    public final void setBackgroundColor(int color) {
        // Wraps the packed int color in Color and defers to the overload below.
        setBackgroundColor(new Color(color));
    }

    /**
     * 设置背景色
     *
     * @param color 背景色
     */
    protected final void setBackgroundColor(Color color) {
        // An alpha at or below 0.001 counts as no fill. The null color stored then makes
        // onDrawBackground skip the rectangle.
        Color drawColor = color.a > 0.001 ? color : null;
        if (mGradientDrawable == null) {
            mGradientDrawable = new GradientDrawable();
        }
        // The incoming color, not drawColor, is compared with the stored one, and only a
        // difference triggers setColor and a repaint.
        if (!Color.safeEqule(color, mGradientDrawable.getSoildColor())) {
            mGradientDrawable.setColor(drawColor);
            invalidate();
        }
    }

    /**
     * 设置背景Drawable
     *
     * @param drawable 背景Drawable
     */
    public final void setBackgroundDrawable(GradientDrawable drawable) {
        // A null drawable is ignored, so this cannot clear the background; setBackgroundColor with
        // a transparent color removes the fill instead.
        if (drawable != null) {
            mGradientDrawable = drawable;
            invalidate();
        }
    }

    public final void startAnimation(final Animation animation) {
        safeTouchView(new Runnable() {
            @Override
            public void run() {
                // The animation is initialised with this view's size and the parent size from the
                // last layout. Animation.start() resets the start time to -1, which draw later
                // replaces with the first frame's drawingTime.
                mAnimation = animation;
                mAnimation.initialize(v_size.width, v_size.height, v_pwidth, v_pheight);
                mAnimation.start();
            }
        });
    }

    public void setFlipType(int flipType) {
        this.v_flipType = flipType;
    }

    public int getFlipType() {
        return v_flipType;
    }

    /**
     * 设置Tag，用于包裹View的特定数据
     *
     * @param object Tag
     */
    public void setTag(Object object) {
        mTags.put("def_tag", object);
    }

    /**
     * 设置不同类型的Tag
     * @param type 不同类型
     * @param tag Tag
     */
    public void setTag(String type, Object tag) {
        mTags.put(type, tag);
    }

    /**
     * 获取{@link #setTag(Object)}之后设置的Tag数据
     *
     * @return Tag
     */
    public Object getTag() {
        return mTags.get("def_tag");
    }

    /**
     * 获取不同类型的Tag数据
     * @param type Tag类型
     * @return 该类型对应的Tag
     */
    public Object getTag(String type) {
        return mTags.get(type);
    }

    /**
     * 获取View的大小信息
     *
     * @return View的宽高
     */
    public final IRSize<Integer> getSize() {
        return v_size;
    }

    /**
     * @return the bounds on the window for this view
     */
    public final Rect getBounds() {
        return v_bounds;
    }

    /**
     * 获取{@link #onMeasure(int, int)}流程中测量的View宽高
     *
     * @return View的宽高
     */
    public IRSize<Integer> getMeasuredSize() {
        return v_measured_size;
    }

    /**
     * 设置视图的内边距
     */
    public void setPaddings(final int left, final int top, final int right, final int bottom) {
        safeTouchView(new Runnable() {
            @Override
            public void run() {
                // Padding only updates the stored rect; it neither requests a layout nor
                // invalidates.
                v_paddings.set(left, top, right, bottom);
            }
        });
    }
    /**
     * 触摸事件监听回调接口
     */
    public interface OnTouchListener {
        /**
         * 触摸事件回调方法
         *
         * @param v           触发触摸事件的View
         * @param event       当前触摸事件
         * @param translateX  X轴缩放比
         * @param translateY  Y轴缩放比
         * @return true触发事件已被消费，不再向下传递，否则继续传递
         */
        boolean onTouch(IRView v, MotionEvent event, float translateX, float translateY);
    }

    /**
     * 点击事件监听回调接口
     */
    public interface OnClickListener {
        /**
         * 点击事件回调方法
         *
         * @param v           触发点击事件的View
         * @param translateX  X轴缩放比
         * @param translateY  Y轴缩放比
         */
        void onClick(IRView v, float translateX, float translateY);
    }

    /**
     * 设置触摸事件监听
     *
     * @param onTouchListener 触摸事件监听
     */
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        mOnTouchListener = onTouchListener;
    }

    /**
     * 设置点击事件监听
     *
     * @param onClickListener 点击事件监听
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        // onTouch drops events for non-clickable views before it looks at the click listener, so a
        // click listener also turns clickability on.
        setClickable(true);
        mOnClickListener = onClickListener;
    }

    /**
     * 查询ViewId等于id的子View,如果自己等于id，返回自己
     * @param id 查询的Id
     * @param <T> 需要转化图形窗口类型
     * @return 查询的View
     */
    public final <T extends IRView> T findViewById(int id) {
        // NO_ID would match any view whose id was never set, since mID defaults to it, so it is
        // rejected here.
        if (id == NO_ID) {
            return null;
        }

        return findViewTraversal(id);
    }

    /**
     * 查询ViewId等于id的子View,如果自己等于id，返回自己
     * @param id 查询的Id
     * @param <T> 需要转化图形窗口类型
     * @return 查询的View
     */
    @SuppressWarnings("unchecked")
    protected <T extends IRView> T findViewTraversal(int id) {
        // The base version only checks this view. Container subclasses must override it to search
        // children.
        if (id == mID) {
            return (T) this;
        }

        return null;
    }

    /**
     * 设置View的Id属性，传入{@link #NO_ID}时自动生成
     * @param id View的Id
     */
    public void setId(int id) {
        // Passing NO_ID assigns a fresh id from generateViewId instead of storing -1.
        mID = id;
        if (mID == NO_ID) {
            mID = generateViewId();
        }
    }

    /**
     * 返回View的Id
     * @return View的Id
     */
    public int getId() {
        return mID;
    }

    /**
     * 生成一个View的id。此方法返回的id保证是唯一的。
     *
     * @return 唯一的View Id
     */
    public static int generateViewId() {
        // Lock-free counter. Read the value, compute the next one, and retry if another thread
        // changed it in between. When the returned value is 0x00FFFFFF, the stored next value
        // wraps to 1, so ids stay in 1..0x00FFFFFF.
        for (;;) {
            final int result = sNextGeneratedId.get();
            // Clamp to the range up to 0x00FFFFFF.
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    protected boolean dispatchTouchEvent(MotionEvent event, float translateX, float translateY) {
        // The base class has no children to dispatch to, so it handles the event itself.
        return onTouch(event, translateX, translateY);
    }

    protected boolean onTouch(MotionEvent event, float translateX, float translateY) {

        if (this instanceof IRImageView) {
            System.out.println("IRImageView ------>" + isClickable());
        }

        // 触摸事件监听
        final OnTouchListener onTouchListener = mOnTouchListener;
        if (onTouchListener != null) {
            return onTouchListener.onTouch(this, event, translateX, translateY);
        }

        // A non-clickable view reports the event as unhandled so it can go elsewhere.
        if (!isClickable()) {
            return false;
        }

        // 点击事件处理
        int x = (int) (event.getX() * translateX);
        int y = (int) (event.getY() * translateY);

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // Only ACTION_UP can fire a click. The hit rect is a copy of v_bounds shifted by
                // the view's translation. With bounds left 150, right 250 and translation 0, x 200
                // is inside.
                Rect rect = new Rect(v_bounds);
                rect.offset((int) getTranslateX(), (int) getTranslateY());
                if (rect.contains(x, y)) {
                    final OnClickListener onClickListener = mOnClickListener;
                    if (onClickListener != null) {
                        onClickListener.onClick(this, translateX, translateY);
                    }
                }
                break;
        }

        // A clickable view consumes every action, including DOWN and MOVE and UPs outside its
        // bounds, so no other handler gets them.
        return true;
    }

    protected void safeTouchView(final Runnable runnable) {
        // Mutations are forwarded up the parent chain. A view with no parent runs the runnable
        // immediately on the calling thread.
        if (mParentView != null) {
            mParentView.safeTouchView(runnable);
        } else {
            runnable.run();
        }
    }

    protected final void requestLayout() {
        // The flag is set on every view along the path, and only the root gets onRequestLayout.
        // layout() clears the flag again.
        v_viewFlags |= FLAG_LAYOUT_REQUESTED;

        if (mParentView != null) {
            mParentView.requestLayout();
        } else {
            onRequestLayout();
        }
    }

    public final void invalidate() {
        // Redraws through the agent registered as "default". This may be null when no such agent
        // is bound.
        invalidate(getSurfaceAgentInfo("default"));
    }

    public final void invalidate(SurfaceAgentInfo surfaceAgentInfo) {
        // An invisible view does not propagate redraws. That is why setVisibility invalidates
        // before setting FLAG_INVISIBLE when hiding.
        if ((v_viewFlags & FLAG_INVISIBLE) != 0) {
            return ;
        }

        // Each view on the path up to the root is marked dirty, and the root's onInvalidate
        // receives the agent info.
        v_viewFlags |= FLAG_DIRTY;

        if (mParentView != null) {
            mParentView.invalidate(surfaceAgentInfo);
        } else {
            onInvalidate(surfaceAgentInfo);
        }
    }

    final boolean addToParent(final IRViewGroup parent) {
        // A view can have only one parent, and a second add returns false without changing
        // anything.
        if (mParentView != null) {
            return false;
        }

        // mParentView is still null here, so safeTouchView runs this inline. Attachables queued
        // while the view had no parent are handed to the new parent chain and the queue is
        // emptied.
        safeTouchView(new Runnable() {
            @Override
            public void run() {
                mParentView = parent;
                for (IRAttachable attachable : mAttachSet) {
                    mParentView.requestAttachToGL(attachable);
                }
                mAttachSet.clear();
            }
        });

        return true;
    }

    final void removeFromParent(final IRViewGroup parent) {
        // Clears the parent only when the caller is the current parent, so a stale removal cannot
        // detach the view from a newer parent.
        if (mParentView == parent) {
            mParentView = null;
        }
    }

    public final IRViewGroup getParent() {
        return mParentView;
    }


    protected final void dispatchAttachedToSurface() {
        // The flag is set before the hook so that onAttachedToSurface sees the view as attached.
        mAttachedToSurface = true;
        onAttachedToSurface();
    }

    protected final void dispatchDetachedFromSurface() {
        mAttachedToSurface = false;
        // The cache texture is released and nulled, so the next draw after a re-attach creates a
        // fresh one.
        if (mDrawingCacheTexture != null) {
            freeTexture(mDrawingCacheTexture);
            mDrawingCacheTexture = null;
        }

        // The == test means effects are destroyed only when the drawing flags are exactly EFFECT;
        // a value that also has the OUTPUT bit skips this loop.
        if (v_drawingFlags == DRAWING_FLAG_EFFECT && mAdapter != null) {
            for (int i = 0 ; i < mAdapter.getEffectCount() ; i++) {
                mAdapter.destroyEffect(i, IRView.this, v_size);
            }
        }

        onDetachedFromSurface();
    }

    public boolean isAttachedToSurface() {
        return mAttachedToSurface;
    }

    protected final void measure(int widthMeasureSpec, int heightMeasureSpec) {
        onMeasure( widthMeasureSpec,  heightMeasureSpec);
    }

    /**
     * @param widthMeasureSpec horizontal space requirements as imposed by the parent.
     *                         The requirements are encoded with
     *                         {@link View.MeasureSpec}.
     * @param heightMeasureSpec vertical space requirements as imposed by the parent.
     *                         The requirements are encoded with
     *                         {@link View.MeasureSpec}.
     */
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default measure ignores content and takes whatever the spec offers, or 0 when the
        // spec is UNSPECIFIED.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
    }

    protected final void setMeasuredDimension(int measuredWidth, int measuredHeight) {
        v_measured_size.width = measuredWidth;
        v_measured_size.height = measuredHeight;
    }


    /**
     * Utility to return a default size. Uses the supplied size if the
     * MeasureSpec imposed no contraints. Will get larger if allowed
     * by the MeasureSpec.
     *
     * @param size Default size for this view
     * @param measureSpec Constraints imposed by the parent
     * @return The size this view should be.
     */
    public static int getDefaultSize(int size, int measureSpec) {
        // AT_MOST and EXACTLY both take the spec size. For example, AT_MOST 300 gives 300 even if
        // the view would fit in 100, while UNSPECIFIED returns the size passed in.
        int result = size;
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);

        switch (specMode) {
            case View.MeasureSpec.UNSPECIFIED:
                result = size;
                break;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }

    /**
     * Utility to reconcile a desired size with constraints imposed by a MeasureSpec.
     * Will take the desired size, unless a different size is imposed by the constraints.
     *
     * @param size How big the view wants to be
     * @param measureSpec Constraints imposed by the parent
     * @return How big the view should really be.
     */
    public static int resolveSizeAndState(int size, int measureSpec) {
        // AT_MOST caps the wanted size. With spec 300, a size of 500 becomes 300 and 200 stays
        // 200. EXACTLY always takes the spec size. Despite the name, no state bits are merged into
        // the result.
        int result = size;
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case View.MeasureSpec.UNSPECIFIED:
                result = size;
                break;
            case View.MeasureSpec.AT_MOST:
                if (specSize < size) {
                    result = specSize;
                }
                break;
            case View.MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }

    protected final void layout(final int l, final int t, final int r, final int b, final int pwidth, final int pheight) {
        // Order matters: bounds and v_size are updated before onViewSizeChanged and onLayout, so
        // both see the new size. The layout request flag is cleared even when nothing changed.
        safeTouchView(new Runnable() {
            @Override
            public void run() {
                v_pwidth = pwidth;
                v_pheight = pheight;

                boolean isSizeChanged = setBounds(l,t,r,b);

                v_viewFlags &= ~FLAG_LAYOUT_REQUESTED;

                // Only a real size change forces a repaint and cache or effect rebuilds. A pure
                // move keeps the cached texture.
                if (isSizeChanged) {
                    v_viewFlags |= FLAG_DIRTY;
                    onViewSizeChanged(v_size);
                }

                onLayout(isSizeChanged, l,t,r,b);
            }
        });

    }

    private boolean setBounds(final int l, final int t, final int r, final int b) {
        // Only width and height are compared, before the bounds are overwritten. Moving
        // (0,0,100,50) to (10,10,110,60) gives false, and (0,0,100,50) to (0,0,120,50) gives true.
        boolean sizeChanged = (r - l) != (v_bounds.right - v_bounds.left) || (b - t) != (v_bounds.bottom - v_bounds.top);
        safeTouchView(new Runnable() {
            @Override
            public void run() {
                v_bounds.set(l,t,r,b);
                v_size.width = r - l;
                v_size.height = b - t;
            }
        });
        return sizeChanged;
    }

    /**
     * 当view的区域大小改变时监听此回调
     *
     * @param size view的大小信息
     */
    protected void onViewSizeChanged(IRSize<Integer> size) {
        // Any cached drawing mode needs a target that matches the new size, so the old texture is
        // freed and a new one is requested.
        if (v_drawingFlags != DRAWING_FLAG_NORMAL) {

            if (mDrawingCacheTexture != null) {
                freeTexture(mDrawingCacheTexture);
            }

            mDrawingCacheTexture = obtainTexture(size);
        }

        // Through the observer this re-runs initEffect and updateEffect for every effect with the
        // new size.
        if(mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

    }

    protected final void draw(IRCanvas canvas, String surfaceName, long drawingTime) {
        // Invisible views draw nothing and keep their dirty flag.
        if ((v_viewFlags & FLAG_INVISIBLE) != 0) {
            return;
        }


        // ---------------清空变化标识----------------
        final boolean needRedraw = (v_viewFlags & FLAG_DIRTY) != 0;
        v_viewFlags &= ~FLAG_DIRTY;

        // Animation.start() leaves the start time at -1, so the first frame pins it to this
        // frame's drawingTime.
        if(mAnimation != null && mAnimation.getStartTime() == -1) {
            mAnimation.setStartTime(drawingTime);
        }

        // Having any effect forces effect mode, which replaces the whole flag value, including an
        // OUTPUT bit set by obtainDraingTexture.
        if (mAdapter != null && mAdapter.getEffectCount() > 0) {
            v_drawingFlags = DRAWING_FLAG_EFFECT;
        }

        switch (v_drawingFlags) {
            case DRAWING_FLAG_NORMAL:
                drawInner(canvas, surfaceName, drawingTime, needRedraw);
                break;

            default:
                // Cached path: the view draws into its own texture, which then passes through each
                // effect and is finally drawn onto the canvas. The push and pop of the render
                // target must stay paired around drawInner.
                if (mDrawingCacheTexture == null) {
                    mDrawingCacheTexture = obtainTexture(v_size);
                }

                canvas.pushRenderTargetTexture(mDrawingCacheTexture);
                drawInner(canvas, surfaceName, drawingTime, needRedraw);
                canvas.popRenderTargetTexture();

                if (v_drawingFlags == DRAWING_FLAG_EFFECT && mAdapter != null) {
                    for (int i = 0 ; i < mAdapter.getEffectCount() ; i++) {
                        // Each effect gets the shader program looked up by its type string and the
                        // same source cache texture. bindEffect returns a texture, but that value
                        // is not used here.
                        mAdapter.bindEffect(i, obtainProgram(mAdapter.getEffectType(i)), this,  canvas, v_size, mDrawingCacheTexture);
                    }
                }
                onDrawTexture(canvas, mDrawingCacheTexture);
                break;
        }
    }

    private void drawInner(IRCanvas canvas, String surfaceName, long drawingTime, boolean needRedraw) {
        // Background goes first and stroke last, so the stroke covers whatever onDraw produced. An
        // exception from onDraw is logged and dropped, so the stroke still draws.
        onDrawBackground(canvas);
        try {
            onDraw(canvas, surfaceName, drawingTime, needRedraw);
        } catch (Exception e) {
            // 捕获绘制过程中的异常，只记录日志
            Log.e(IRView.class.getName(), "RuntimeException--->");
        }
        onDrawStroke(canvas);
    }

    protected void onDrawBackground(IRCanvas canvas) {
        // Fills the whole view from (0,0) to v_size with the solid color. The color is set on the
        // describe of the program from obtainProgram, while the draw uses the program the canvas
        // returns for the same class-name key.
        if (mGradientDrawable != null && mGradientDrawable.getSoildColor() != null) {
            RectangleShaderDescrible describle = (RectangleShaderDescrible) obtainProgram(RectangleShaderDescrible.class.getName()).getProgramDescribe();
            describle.setColor(mGradientDrawable.getSoildColor());
            canvas.drawTexturesWithProgram(canvas.getProgram(RectangleShaderDescrible.class.getName()), 0,  0, v_size.width, v_size.height, getFlipType(), null);
        }
    }

    protected void onDrawCorner(IRCanvas canvas) {
        // Draws a radius-by-radius quad with the corner shader at each corner, using an erase
        // blend mode, and restores the previous blend mode at the end. For a 200 by 100 view with
        // radius 20, the quads sit at (0,0), (0,80), (180,80) and (180,0).
        if (mGradientDrawable != null
                && (mGradientDrawable.getTopLeftRadius() > 0
                || mGradientDrawable.getTopRightRadius() > 0
                || mGradientDrawable.getBottomLeftRadius() > 0
                || mGradientDrawable.getBottomRightRadius() > 0)) {
            // 四个角统一使用左上角的圆角半径
            int radius = (int) mGradientDrawable.getTopLeftRadius();
            canvas.setBlendFunc(BlendFunc.ERASE_WITH_COLOR);

            CornerShaderDescrible describeForCorner = (CornerShaderDescrible) obtainProgram(CornerShaderDescrible.class.getName()).getProgramDescribe();
            describeForCorner.setCornerRadius(radius);
            Matrix.setIdentityM(mMatrix, 0);
            canvas.drawTexturesWithProgramAndTransformMatrix(obtainProgram(CornerShaderDescrible.class.getName()),
                    0,  0, radius,
                    radius, mMatrix, getFlipType());

            // mMatrix becomes a translate to the quad centre. Each rotated copy is then moved back
            // by -0.5, so the quad turns about its centre (0.5, 0.5), by 90, 180 and 270 degrees
            // for the other three corners.
            Matrix.translateM(mMatrix, 0, 0.5f, 0.5f, 0);
            Matrix.rotateM(mTempMatrix, 0, mMatrix, 0 , 90, 0, 0, 1);
            Matrix.translateM(mTempMatrix, 0, -0.5f, -0.5f, 0);
            canvas.drawTexturesWithProgramAndTransformMatrix(obtainProgram(CornerShaderDescrible.class.getName()),
                    0,  v_size.height - radius, radius,
                    radius, mTempMatrix, getFlipType());

            Matrix.rotateM(mTempMatrix, 0, mMatrix, 0, 180, 0, 0, 1);
            Matrix.translateM(mTempMatrix, 0, -0.5f, -0.5f, 0);
            canvas.drawTexturesWithProgramAndTransformMatrix(obtainProgram(CornerShaderDescrible.class.getName()),
                    v_size.width - radius, v_size.height - radius, radius,
                    radius, mTempMatrix, getFlipType());


            Matrix.rotateM(mTempMatrix, 0, mMatrix, 0, 270, 0, 0, 1);
            Matrix.translateM(mTempMatrix, 0, -0.5f, -0.5f, 0);
            canvas.drawTexturesWithProgramAndTransformMatrix(obtainProgram(CornerShaderDescrible.class.getName()),
                    v_size.width - radius, 0, radius,
                    radius, mTempMatrix, getFlipType());
            canvas.restoreBlendFunc();
        }
    }

    protected void onDrawStroke(IRCanvas canvas) {
        // The stroke is built from four corner arcs and four straight edges. A stroke width of 0
        // or less draws nothing.
        if (mGradientDrawable != null && mGradientDrawable.getStrokeWidth() > 0) {
            strokePaint.setStrokeWidth(mGradientDrawable.getStrokeWidth());
            strokePaint.setStyle(Paint.Style.STROKE);

            CanvasCircleShaderDescrible describle = (CanvasCircleShaderDescrible) obtainProgram(CanvasCircleShaderDescrible.class.getName()).getProgramDescribe();
            describle.setPaint(strokePaint);
            describle.setColor(mGradientDrawable.getStrokeColor());

            CanvasShapeShaderDescrible shapeDescrible = (CanvasShapeShaderDescrible) obtainProgram(CanvasShapeShaderDescrible.class.getName()).getProgramDescribe();
            shapeDescrible.setPaint(strokePaint);
            shapeDescrible.setColor(mGradientDrawable.getStrokeColor());
            shapeDescrible.setStyle(CanvasShapeShaderDescrible.Style.Style_Line);

            // 左上角
            describle.setType(2.0f);
            // Each arc is a circle centred one radius in from both edges of its corner, and the
            // type value set just before it picks which part of the circle is drawn.
            canvas.drawCircle(mGradientDrawable.getTopLeftRadius(), mGradientDrawable.getTopLeftRadius(), mGradientDrawable.getTopLeftRadius(), getFlipType(), strokePaint);

            // 右上角
            describle.setType(3.0f);
            canvas.drawCircle(v_size.width - mGradientDrawable.getTopRightRadius(), mGradientDrawable.getTopRightRadius(), mGradientDrawable.getTopRightRadius(), getFlipType(), strokePaint);

            // 右下角
            describle.setType(5.0f);
            canvas.drawCircle(v_size.width - mGradientDrawable.getBottomRightRadius(), v_size.height - mGradientDrawable.getBottomRightRadius(), mGradientDrawable.getBottomRightRadius(), getFlipType(), strokePaint);

            // 左下角
            describle.setType(4.0f);
            canvas.drawCircle(mGradientDrawable.getBottomLeftRadius(), v_size.height - mGradientDrawable.getBottomLeftRadius(), mGradientDrawable.getBottomLeftRadius(), getFlipType(), strokePaint);

            // Edges run between the ends of the corner arcs and sit half a stroke width inside the
            // view edge, so the full stroke stays inside. With width 4 and top radii 10 and 10 on
            // a 200-wide view, the top line runs from (10,2) to (190,2).
            canvas.drawLine(mGradientDrawable.getTopLeftRadius(), mGradientDrawable.getStrokeWidth() / 2, v_size.width - mGradientDrawable.getTopRightRadius(), mGradientDrawable.getStrokeWidth() / 2, getFlipType(), strokePaint);
            canvas.drawLine(v_size.width - mGradientDrawable.getStrokeWidth() / 2, mGradientDrawable.getTopRightRadius(), v_size.width - mGradientDrawable.getStrokeWidth() / 2, v_size.height - mGradientDrawable.getBottomRightRadius(), getFlipType(), strokePaint);
            canvas.drawLine(mGradientDrawable.getBottomLeftRadius(), v_size.height - mGradientDrawable.getStrokeWidth() / 2, v_size.width - mGradientDrawable.getBottomRightRadius(), v_size.height - mGradientDrawable.getStrokeWidth() / 2, getFlipType(), strokePaint);
            canvas.drawLine(mGradientDrawable.getStrokeWidth() / 2, mGradientDrawable.getTopLeftRadius(), mGradientDrawable.getStrokeWidth() / 2, v_size.height - mGradientDrawable.getBottomLeftRadius(), getFlipType(), strokePaint);
        }
    }

    protected void onDraw(IRCanvas canvas, String agentName, long drawingTime, boolean needRedraw) {}


    /**
     * Draws the cache texture field at the view's bounds origin and size, inside a push and pop of
     * the canvas transform.
     */
    protected void onDrawTexture(IRCanvas canvas, IRTexture texture) {
        canvas.pushTransform();
        canvas.drawTexture(v_bounds.left,v_bounds.top,v_size.width, v_size.height, mDrawingCacheTexture);
        canvas.popTransform();
    }

    public final IREmptyTexture obtainDraingTexture() {
        // Setting OUTPUT moves later draws onto the cached path, so the returned texture is filled
        // each frame. Callers get the live texture, which may be replaced when the size changes.
        v_drawingFlags |= DRAWING_FLAG_OUTPUT;

        if (mDrawingCacheTexture == null) {
            mDrawingCacheTexture = obtainTexture(v_size);
        }

        return mDrawingCacheTexture;
    }

    protected IREmptyTexture obtainTexture(IRSize<Integer> size) {
        // The texture is queued for GL attachment through the parent chain. If no attached root is
        // reachable yet, it waits in a pending set.
        IREmptyTexture texture = new IREmptyTexture(size);
        requestAttachToGL(texture);

        return texture;
    }


    protected void freeTexture(IREmptyTexture texture) {
        // Only a texture that is attached is detached. One still waiting to attach is dropped
        // from the pending sets.
        if (texture != null && texture.isAttached()) {
            requestDetachFromGL(texture);
        } else if (texture != null) {
            removePendingAttach(texture);
        }
    }

    private void removePendingAttach(IRAttachable attachable) {
        // A pending attachable may have been handed up to any ancestor, so every set from this
        // view to the root is cleaned.
        for (IRView view = this; view != null; view = view.mParentView) {
            view.mAttachSet.remove(attachable);
        }
    }

    public final void requestAttachToGL(final IRAttachable attachable) {
        if (attachable == null) {
            return;
        }
        safeTouchView(new Runnable() {
            @Override
            public void run() {
                // Requests go up to the root. An attached root attaches at once, and any view
                // without a parent that is not attached to a surface queues the item until
                // addToParent hands it on.
                if (mParentView != null) {
                    mParentView.requestAttachToGL(attachable);
                } else if (isAttachedToSurface()) {
                    onAttachToGL(attachable);
                } else {
                    mAttachSet.add(attachable);
                }
            }
        });
    }

    public final void requestDetachFromGL(final IRAttachable attachable) {
        if (attachable == null) {
            return;
        }
        safeTouchView(new Runnable() {
            @Override
            public void run() {
                // Dropping the item from this view's pending set first stops a later addToParent
                // from attaching something already released.
                if(mAttachSet.contains(attachable)) {
                    mAttachSet.remove(attachable);
                }

                if (mParentView != null) {
                    mParentView.requestDetachFromGL(attachable);
                } else {
                    onDetachFromGL(attachable);
                }
            }
        });
    }

    public <T extends IFrameShaderDescribe> void bindDescribe(T descriptor) {
        // Public entry point for bindProgram.
        bindProgram(descriptor);
    }

    protected <T extends IFrameShaderDescribe> void bindProgram(final T descriptor) {
        if (descriptor == null) {
            return;
        }
        safeTouchView(new Runnable() {
            @Override
            public void run() {
                // Program binding also goes up to the root, whose onBindProgram does the work. The
                // base hook ignores the descriptor.
                if (mParentView != null) {
                    mParentView.bindProgram(descriptor);
                } else {
                    onBindProgram(descriptor);
                }
            }
        });
    }


    protected <T extends IFrameShaderDescribe> void onBindProgram(T descriptor) {}

    protected IRProgram obtainProgram(String shaderDescription) {
        // Program lookups are keyed by a string, usually a describe class name. An empty key
        // returns null without asking the root.
        if (TextUtils.isEmpty(shaderDescription) ) {
            return null;
        }

        if (mParentView != null) {
            return mParentView.obtainProgram(shaderDescription);
        } else {
            return onObtainProgram(shaderDescription);
        }
    }

    protected IRProgram onObtainProgram(String shaderDescription) {
        // Root-side lookup hook. The base version has no programs and returns null, and callers in
        // this class use the result without a null check.
        return null;
    }

    public final void postGLRunable(final Runnable runnable) {
        if (runnable == null) {
            return;
        }
        safeTouchView(new Runnable() {
            @Override
            public void run() {
                // Runnables go up to the root, whose onPostGLRunable decides where they run. The
                // base hook drops them.
                if (mParentView != null) {
                    mParentView.postGLRunable(runnable);
                } else {
                    onPostGLRunable(runnable);
                }
            }
        });
    }

    protected void onPostGLRunable(Runnable runnable) {}

    public final void postGLRunable(final Runnable runnable, final boolean runSynchronized) {
        if (runnable == null) {
            return;
        }
        safeTouchView(new Runnable() {
            @Override
            public void run() {
                // Same routing as the single-argument form, with the runSynchronized flag passed
                // through unchanged to the root hook.
                if (mParentView != null) {
                    mParentView.postGLRunable(runnable, runSynchronized);
                } else {
                    onPostGLRunable(runnable, runSynchronized);
                }
            }
        });
    }

    protected void onPostGLRunable(Runnable runnable, boolean runSynchronized) {}

    protected void onVisibilityChanged(int visibility) {}

    protected void onLayout(boolean sizeChanged, int l, int t, int r, int b) {}
    protected void onInvalidate(SurfaceAgentInfo surfaceAgentInfo) {}
    protected void onAttachedToSurface() {}
    protected void onDetachedFromSurface() {}
    protected void onRequestLayout() {}
    protected void onAttachToGL(IRAttachable attachable) {}
    protected void onDetachFromGL(IRAttachable attachable) {}


    /**
     * Attachables requested while no attached root was reachable. addToParent drains this set, and
     * freeTexture and requestDetachFromGL remove entries from it.
     */
    protected final HashSet<IRAttachable> mAttachSet = new HashSet<>();

    public void setAdapter(Adapter adapter) {

        // The old adapter is unregistered before its detach callback, so nothing it notifies from
        // there reaches this view.
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
            mAdapter.onDetachedFromIRView(IRView.this);
        }

        mAdapter = adapter;

        // Registering and then notifying right away runs initEffect and updateEffect for every
        // effect at the current size. Passing null only detaches the old adapter.
        if(mAdapter != null) {
            mAdapter.registerAdapterDataObserver(mObserver);
            mAdapter.onAttachedToIRView(IRView.this);
            mAdapter.notifyDataSetChanged();
        }
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    /**
     * Source of effects for a view. Indexes are effect positions from 0 to getEffectCount() - 1,
     * and each change is reported through the notify methods, which the view's observer turns into
     * init, update or destroy calls.
     */
    public static abstract class Adapter {

        public void onAttachedToIRView(IRView irView) {

        }

        /**
         * 当Adapter从IRView上解绑时被调用
         *
         * @param irView irView
         */
        public void onDetachedFromIRView(IRView irView) {

        }

        /**
         * One observable per adapter. Several views could register on the same adapter and would
         * all get each notification.
         */
        private final AdapterDataObservable mObservable = new AdapterDataObservable();

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            mObservable.registerObserver(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            mObservable.unregisterObserver(observer);
        }

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }

        public final void notifyEffectChanged(int effectIndex) {
            // Single-item notifications are ranges with a count of 1.
            notifyEffectRangeChanged(effectIndex, 1);
        }

        public final void notifyEffectRangeChanged(int positionStart, int itemCount) {
            mObservable.notifyEffectRangeChanged(positionStart, itemCount);
        }

        public final void notifyEffectInserted(int effectIndex) {
            notifyEffectRangeInserted(effectIndex, 1);
        }

        public final void notifyEffectRangeInserted(int positionStart, int itemCount) {
            mObservable.notifyEffectRangeInserted(positionStart, itemCount);
        }

        public final void notifyEffectMoved(int fromPosition, int toPosition) {
            // notifyEffectMoved reaches the observable, whose implementation does nothing, so
            // moves cause no effect calls.
            mObservable.notifyEffectMoved(fromPosition, toPosition);
        }

        public final void notifyEffectRemoved(int effectIndex) {
            notifyEffectRangeRemoved(effectIndex, 1);
        }

        public final void notifyEffectRangeRemoved(int positionStart, int itemCount) {
            mObservable.notifyEffectRangeRemoved(positionStart, itemCount);
        }

        public abstract int  getEffectCount();

        /**
         * The default gives the same type string for every index, so all effects then share one
         * program key in obtainProgram. Adapters with mixed effects override it.
         */
        public String getEffectType(int effectIndex) {
            return "type";
        }

        public abstract void initEffect(String type,  IRView irView, IRSize<Integer> size);

        public abstract void updateEffect(int effectIndex, IRView irView, IRSize<Integer> size);

        public abstract IREmptyTexture bindEffect(int effectIndex, IRProgram program, IRView irView, IRCanvas canvas, IRSize<Integer> size, IREmptyTexture sourceTexture);

        public abstract void destroyEffect(int effectIndex, IRView irView, IRSize<Integer> size);
    }

    /**
     * Empty defaults, so an observer overrides only the callbacks it needs.
     */
    public static abstract class AdapterDataObserver {
        public void onChanged() {
        }
        public void onRangeChanged(int positionStart, int itemCount) {
        }

        public void onRangeInserted(int positionStart, int itemCount) {
        }

        public void onRangeRemoved(int positionStart, int itemCount) {
        }
    }

    static class AdapterDataObservable extends Observable<AdapterDataObserver> {
        public boolean hasObservers() {
            // mObservers is the protected list kept by android.database.Observable.
            return !mObservers.isEmpty();
        }

        public void notifyChanged() {
            // Observers are called in reverse order, so one that unregisters itself during its
            // callback does not make the loop skip the next observer.
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onChanged();
            }
        }

        public void notifyEffectMoved(int fromPosition, int toPosition) {
        }

        public void notifyEffectRangeChanged(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onRangeChanged(positionStart, itemCount);
            }
        }

        public void notifyEffectRangeInserted(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onRangeInserted(positionStart, itemCount);
            }
        }


        public void notifyEffectRangeRemoved(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onRangeRemoved(positionStart, itemCount);
            }
        }
    }

}
