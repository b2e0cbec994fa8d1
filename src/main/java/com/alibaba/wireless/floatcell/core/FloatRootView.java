/*
 * Root container for a float layer placed into an Activity's view tree, driven by a FloatConfig
 * that gives its size, position, drag and anchor flags, priority and entry animation. The expected
 * order is loadView, which adds the content and hides the container, then show, which inserts it
 * into the root by priority and later makes it visible and animates it, and finally dismiss, which
 * removes the content and the container. On first layout the configured position is resolved, with
 * negative values counted from the parent's right or bottom edge.
 */
package com.alibaba.wireless.floatcell.core;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.alibaba.wireless.actwindow.view.TouchPenetrateFrameLayout;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.floatcell.view.DraggableFrameLayout;
import com.alibaba.wireless.util.DisplayUtil;

/**
 * 浮层根布局
 */
public class FloatRootView extends DraggableFrameLayout implements IFloatView {

    /**
     * 1 after show; 0 at start and after dismiss. detach leaves it unchanged, and isShowing reads
     * it.
     */
    private int mStatus = 0;
    private FloatConfig mFloatConfig;
    /**
     * Makes onLayout apply the configured position only once, so later layouts do not overwrite
     * the x and y set afterwards.
     */
    private boolean mPositionInit = false;

    static {
        Dog.watch(17, "com.alibaba.wireless:divine_popwindow");
    }

    /**
     * The drag and anchor flags are read from the config once, here.
     */
    public FloatRootView(@NonNull Activity context, FloatConfig config) {
        super(context);
        mFloatConfig = config;
        setDraggable(mFloatConfig.isDraggable());
        setAnchorEnable(mFloatConfig.isAnchor());
    }


    @Override
    public boolean attach(Activity context, ViewGroup root) {
        // A view that already has a parent is not added again; the call returns false and the
        // current place in the tree is kept.
        if (getParent() != null) {
            return false;
        }
        // Inserted before the first float view with a higher priority: with children of priority 1
        // and 5 and a priority of 3 here, index 1 puts this view between them, so higher
        // priorities stay later in drawing order.
        root.addView(this, findLevelInParent(root), new FrameLayout.LayoutParams(mFloatConfig.getWidth(), mFloatConfig.getHeight()));
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!mPositionInit) {
            ViewGroup parent = (ViewGroup) getParent();
            float x = mFloatConfig.getX();
            if (x < 0) {
                // A negative x is an offset from the right edge: with a parent 1080 wide, a view
                // 200 wide and x -20, x becomes 1080 - 200 - 20 = 860. A negative y works the same
                // way from the bottom.
                x = parent.getMeasuredWidth() - getMeasuredWidth() + x;
            }
            setX(x);
            float y = mFloatConfig.getY();
            if (y < 0) {
                y = parent.getMeasuredHeight() - getMeasuredHeight() + y;
            } else if (mFloatConfig.isGlobal()) {
                y = DisplayUtil.getStatusBarHeight() + y;
            }
            setY(y);
            mPositionInit = true;
        }
    }

    /**
     * 浮层展示
     * @param context the activity
     * @param root the root view
     */
    @Override
    public void show(final Activity context, final ViewGroup root) {
        mStatus = 1;
        attach(context, root);
        // A finishing activity gets the view made visible at once, with no animation and no debug
        // info.
        if (context.isFinishing()) {
            setVisibility(VISIBLE);
            return;
        }
        // Posting to the decor view moves the visibility change, the animation and the debug info
        // to a later turn of the UI thread's message queue rather than running them inside show.
        context.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                setVisibility(VISIBLE);
                showWithAnim(mFloatConfig.getOrientation());
                showDebugInfo();
            }
        });

    }

    /**
     * 移除浮层
     * @param context the activity
     * @return Whether detached successful
     */
    @Override
    public boolean detach(Activity context) {
        if (getParent() == null) {
            return false;
        }
        View decorView = context.getWindow().getDecorView();
        // Only a view attached directly to the decor view is removed here; under any other root
        // detach returns false and leaves it, whereas dismiss removes it from any parent.
        if (getParent() != decorView) {
            return false;
        }
        ((ViewGroup) getParent()).removeView(this);
        return true;
    }


    public void showWithAnim(String traction) {
        // Cover, null or empty means no animation; testing isEmpty before the switch also keeps a
        // null string out of it, where it would throw.
        if ("cover".equals(traction) || TextUtils.isEmpty(traction)) {
        } else {
            switch (traction) {
                case "fromTop":
                    // Slides in over 300 ms from one config height above the current y: y 200 with
                    // height 150 animates from 50 to 200. fromLeft does the same on x using the
                    // config width, and any other value does nothing.
                    ObjectAnimator.ofFloat(this, "y", getY() - mFloatConfig.getHeight(), getY()).setDuration(300).start();
                    break;
                case "fromLeft":
                    ObjectAnimator.ofFloat(this, "x", getX() - mFloatConfig.getWidth(), getX()).setDuration(300).start();
                    break;
            }
        }
    }





    /**
     * 找到父 view 的 child 中第一个 priority 比自己大的 FloatView
     * @return The level(index of root view)
     */
    private int findLevelInParent(ViewGroup root) {
        // Stays -1 when no float view outranks this one, which addView treats as append to the
        // end.
        int index = -1;
        int childCount = root.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = root.getChildAt(i);
            if (childAt instanceof IFloatView) {
                IFloatView floatView = (IFloatView) childAt;
                FloatConfig floatConfig = floatView.getFloatConfig();
                // The test is strict, so a view of equal priority does not count and a newer view
                // of equal priority goes after it.
                if (floatConfig.getPriority() > mFloatConfig.getPriority()) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    @Override
    public FloatConfig getFloatConfig() {
        return mFloatConfig;
    }

    @Override
    public void dismiss() {
        mStatus = 0;
        // 移除所有 view
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        // Children go before the container leaves its parent; with no parent the status still
        // drops to 0 but the children remain.
        removeAllViews();
        parent.removeView(this);
    }

    @Override
    public void loadView(View floatView, ViewGroup.LayoutParams layoutParams) {
        // With gesture pass-through, the content is wrapped in a TouchPenetrateFrameLayout, and
        // the wrapper is added with a copy of the same layout params.
        if (mFloatConfig.isEnableGesturePassThrough()) {
            TouchPenetrateFrameLayout frameLayout = new TouchPenetrateFrameLayout(floatView.getContext());
            frameLayout.addView(floatView, layoutParams);
            addView(frameLayout, new ViewGroup.LayoutParams(layoutParams));
        } else {
            addView(floatView, layoutParams);
        }
        // The container stays hidden until show makes it visible.
        setVisibility(GONE);
    }

    @Override
    public boolean isShowing() {
        return mStatus == 1;
    }

    private void showDebugInfo() {
    }

}
