/*
 * Base for a tappable icon drawn on a bubble. It turns a touch that goes down inside the icon's
 * padded area into an onIconClick call when the finger lifts. Hit testing rotates the centre of
 * the icon's bounds about the content rect's centre by the bean's rotation, then checks the touch
 * against an axis-aligned box around that point.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.textedit.bubble;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

abstract class BaseIconDrawer implements IDrawer {

    Drawable  mIconDrawable;
    RectF mContentRectF;
    private BubbleBean mBubbleBean;
    private Object mCallBack;
    //标记当前是否处理事件
    private boolean mIsHandleTouch = false;

    /**
     * Reused on every call, so each centre calculation must start from reset().
     */
    private Matrix mMatrix;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    BaseIconDrawer(Drawable drawable, BubbleBean bubbleBean, RectF contentRectF,
                   Object callBack) {
        mIconDrawable = drawable;
        mBubbleBean = bubbleBean;
        mContentRectF = contentRectF;
        mCallBack = callBack;
        mMatrix = new Matrix();
    }

    /**
     * ACTION_DOWN decides whether the gesture belongs to the icon, and that flag is returned
     * unchanged for the MOVE events that follow. getAction() keeps the pointer index bits, so
     * secondary-pointer events match no case here.
     */
    @Override
    public boolean handleTouch(MotionEvent event) {
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mIsHandleTouch = isHandleTouch(getDstCenterPoint(), event);
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_UP:
                // A click fires on release whenever the DOWN landed on the icon. The
                // release position is not checked again.
                if (mIsHandleTouch) {
                    // The callback is typed Object, so a click is delivered only if it implements
                    // IIconDrawerCallBack; either way the touch is consumed.
                    if (mCallBack instanceof IIconDrawerCallBack) {
                        ((IIconDrawerCallBack) mCallBack).onIconClick();
                    }
                }
                break;
        }

        return mIsHandleTouch;
    }


    //得到该icon当前旋转后的中心点位置
    float[] getDstCenterPoint() {
        // Without reset(), postRotate would compose with the previous call's rotation.
        mMatrix.reset();
        mMatrix.postRotate(mBubbleBean.mRotateDegree,
                mContentRectF.centerX(),
                mContentRectF.centerY());

        // Only the centre of the unrotated bounds is mapped: a 90 degree rotation about (100,100)
        // moves a centre at (150,100) to (100,150).
        float[] src = new float[]{mIconDrawable.getBounds().centerX(),
                mIconDrawable.getBounds().centerY()};
        float[] dst = new float[]{0, 0};

        //得到变换后的点
        mMatrix.mapPoints(dst, src);
        return dst;
    }


    /**
     * The box keeps the icon's unrotated size plus UIConst.dp24 and excludes its edges. With a
     * padded width of 64 and a centre x of 100, x must lie strictly between 68 and 132.
     */
    boolean isHandleTouch(float[] centerPoint, MotionEvent event) {

        //增加24dp，使平时点击，触摸面积增大
        int width = mIconDrawable.getBounds().width() + UIConst.dp24;
        int height = mIconDrawable.getBounds().height() + UIConst.dp24;

        return
                event.getX() > (centerPoint[0] - width / 2)
                        && event.getX() < (centerPoint[0] + width / 2)
                        && event.getY() > (centerPoint[1] - height / 2)
                        && event.getY() < (centerPoint[1] + height / 2);
    }

    //用来判断当前点击是否在icon区域内部
    boolean isContainerPoint(MotionEvent event) {
        return isHandleTouch(getDstCenterPoint(), event);
    }
}
