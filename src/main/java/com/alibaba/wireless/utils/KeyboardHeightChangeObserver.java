/*
 * Reports soft-keyboard height changes for an activity by measuring how much of the window's
 * bottom edge is hidden on every global layout pass of its decor view. The constructor records the
 * navigation bar height and a starting hidden height, and builds a listener that calls the
 * subclass's onKeyboardHeightChanged only when the computed height differs from the last one.
 * subscribe attaches that listener and unSubscribe detaches it. The last height and the navigation
 * bar offset are state shared between the listener and getDecorViewInvisibleHeight.
 */
package com.alibaba.wireless.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

public abstract class KeyboardHeightChangeObserver {
    private Activity mActivity;
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
    /**
     * Last hidden height, seeded in the constructor and updated before each callback, so repeated
     * layouts with the same height fire nothing.
     */
    private int mDecorViewInvisibleHeightPre;
    private int mDecorViewDelta = 0;//导航栏高度范围内的遮挡偏移
    private int mNavHeight;

    public KeyboardHeightChangeObserver(Activity activity) {
        mActivity = activity;
        // Must run before the next line, because getDecorViewInvisibleHeight compares against
        // mNavHeight.
        mNavHeight = getNavBarHeight();
        mDecorViewInvisibleHeightPre = getDecorViewInvisibleHeight(activity);
        mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int currentInvisibleHeight = getDecorViewInvisibleHeight(activity);
                if (currentInvisibleHeight != mDecorViewInvisibleHeightPre) {
                    mDecorViewInvisibleHeightPre = currentInvisibleHeight;
                    onKeyboardHeightChanged(currentInvisibleHeight);
                }
            }
        };
    }

    public void subscribe() {
        if (mActivity.getWindow().getDecorView() == null) {
            return;
        }
        // The flag is cleared before listening because the height comes from comparing the decor
        // view bottom with the visible display frame bottom.
        if ((mActivity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        mActivity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }

    public void unSubscribe() {
        if (mActivity.getWindow().getDecorView() == null) {
            return;
        }
        mActivity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }

    public abstract void onKeyboardHeightChanged(int height);

    /**
     * 功能说明：  获取底部导航栏高度  <br>
     *
     * @return 导航栏高度，获取不到时为 0 <br>
     */
    private int getNavBarHeight() {
        //获取 rom 系统资源
        Resources res = Resources.getSystem();
        int result = 0;
        //获取 sdk 定义资源 id
        int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId != 0) {//当 id 不为 0，表示可以通过 id 获取到该值
            result = res.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * @param activity <br>
     * @return 返回视觉遮挡高度  <br>
     */
    private int getDecorViewInvisibleHeight(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        if (decorView == null) {
            // Returning the previous value means the listener sees no change and fires nothing.
            return mDecorViewInvisibleHeightPre;
        }
        Rect outRect = new Rect();
        decorView.getWindowVisibleDisplayFrame(outRect);
        int tempDecorViewDelta = Math.abs(decorView.getBottom() - outRect.bottom);
        // A gap no larger than the navigation bar is taken as no keyboard and kept as the
        // baseline; e.g. nav bar 126 and gap 126 store 126 and return 0, then a gap of 900 returns
        // 900 − 126 = 774.
        if (tempDecorViewDelta <= mNavHeight) {
            mDecorViewDelta = tempDecorViewDelta;
            return 0;
        }

        return tempDecorViewDelta - mDecorViewDelta;

    }
}
