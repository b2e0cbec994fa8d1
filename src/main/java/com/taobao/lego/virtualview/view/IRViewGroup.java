package com.taobao.lego.virtualview.view;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.Transformation;

import com.taobao.lego.base.canvas.IRCanvas;
import com.taobao.lego.virtualview.viewagent.SurfaceAgentMananger.SurfaceAgentInfo;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A view holding child views. Children draw in order of addition (later ones on top), each moved
 * to its place and through its own transform and animation; touches go to the topmost child
 * first.
 */
public class IRViewGroup extends IRView {

    protected final CopyOnWriteArrayList<IRView> mComponents = new CopyOnWriteArrayList<>();

    public int getChildCount() {
        return mComponents.size();
    }

    public IRView getChildAtIndex(int index) {
        return mComponents.get(index);
    }

    /**
     * Adds the child with its layout params, bound to the given surface agents.
     */
    public void addView(final IRView child, final ViewGroup.LayoutParams params, final SurfaceAgentInfo... agentInfos) {
        if (child == null || !child.addToParent(this)) {
            return;
        }
        safeTouchView(new Runnable() {
            @Override
            public void run() {
                mComponents.add(child);
                child.setLayoutParams(params);
                if (agentInfos != null && agentInfos.length > 0 && agentInfos[0] != null) {
                    child.addBindSurfaceAgent(agentInfos);
                }
                if (isAttachedToSurface()) {
                    child.dispatchAttachedToSurface();
                }
                requestLayout();
                invalidate();
            }
        });
    }

    public void removeView(final IRView child) {
        if (child == null) {
            return;
        }
        safeTouchView(new Runnable() {
            @Override
            public void run() {
                if (mComponents.remove(child)) {
                    if (child.isAttachedToSurface()) {
                        child.dispatchDetachedFromSurface();
                    }
                    child.removeFromParent(IRViewGroup.this);
                    requestLayout();
                    invalidate();
                }
            }
        });
    }

    /**
     * Moves the child to the end, so it draws on top of the others.
     */
    public void bringToFront(final IRView child) {
        if (child == null) {
            return;
        }
        safeTouchView(new Runnable() {
            @Override
            public void run() {
                if (mComponents.remove(child)) {
                    mComponents.add(child);
                    invalidate();
                }
            }
        });
    }

    /**
     * Measures the child against this view's spec, its layout params and this view's paddings
     * (as ViewGroup.measureChild does).
     */
    protected void measureChild(IRView child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        ViewGroup.LayoutParams lp = child.getLayoutParameter();
        int childWidthMeasureSpec = ViewGroup.getChildMeasureSpec(parentWidthMeasureSpec,
                v_paddings.left + v_paddings.right, lp.width);
        int childHeightMeasureSpec = ViewGroup.getChildMeasureSpec(parentHeightMeasureSpec,
                v_paddings.top + v_paddings.bottom, lp.height);
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

    @Override
    protected <T extends IRView> T findViewTraversal(int id) {
        T found = super.findViewTraversal(id);
        if (found != null) {
            return found;
        }
        for (IRView child : mComponents) {
            found = child.findViewTraversal(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Override
    protected void onAttachedToSurface() {
        super.onAttachedToSurface();
        for (IRView child : mComponents) {
            child.dispatchAttachedToSurface();
        }
    }

    @Override
    protected void onDetachedFromSurface() {
        super.onDetachedFromSurface();
        for (IRView child : mComponents) {
            child.dispatchDetachedFromSurface();
        }
    }

    @Override
    protected void onDraw(IRCanvas canvas, String agentName, long drawingTime, boolean needRedraw) {
        for (IRView child : mComponents) {
            if (child.getVisibility() != VISIBLE) {
                continue;
            }
            canvas.pushTransform();
            Transformation transformation = canvas.getTransformation();
            Matrix matrix = transformation.getMatrix();
            // A child drawing straight to the canvas draws from its own origin; one drawing through
            // its texture places the texture at its bounds itself.
            boolean direct = child.v_drawingFlags == DRAWING_FLAG_NORMAL;
            if (direct) {
                matrix.preTranslate(child.getLeft(), child.getTop());
            }
            child.mViewNode.applyTo(matrix, direct ? 0 : child.getLeft(), direct ? 0 : child.getTop());
            transformation.setAlpha(transformation.getAlpha() * child.getAlpha());
            if (child.mAnimation != null) {
                Transformation animated = new Transformation();
                boolean more = child.mAnimation.getTransformation(drawingTime, animated);
                transformation.compose(animated);
                if (more) {
                    child.invalidate();
                }
            }
            child.draw(canvas, agentName, drawingTime);
            canvas.popTransform();
        }
    }

    @Override
    protected boolean dispatchTouchEvent(MotionEvent event, float translateX, float translateY) {
        for (int i = mComponents.size() - 1; i >= 0; i--) {
            IRView child = mComponents.get(i);
            if (child.getVisibility() == VISIBLE && child.dispatchTouchEvent(event, translateX, translateY)) {
                return true;
            }
        }
        return super.dispatchTouchEvent(event, translateX, translateY);
    }
}
