/*
 * Draws the close icon as a DRAWABLE_SIZE square centred on the content rect's top-left corner.
 * Touch handling is inherited from BaseIconDrawer, and BubbleDrawer reports its click as
 * onCloseClick.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.textedit.bubble;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.alibaba.wireless.depdog.Dog;

public class CloseIconDrawer extends BaseIconDrawer {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    CloseIconDrawer(Drawable drawable, BubbleBean bubbleBean, RectF rectF, IIconDrawerCallBack callBack) {
        super(drawable, bubbleBean, rectF, callBack);
    }

    @Override
    public void handleDraw(Canvas canvas) {
        // Bounds are recomputed on every draw from the current rect; the (int) cast truncates the
        // float corner.
        int left = (int) (mContentRectF.left - BubbleDrawer.DRAWABLE_SIZE / 2);
        int top = (int) (mContentRectF.top - BubbleDrawer.DRAWABLE_SIZE / 2);
        mIconDrawable.setBounds(left, top, left + BubbleDrawer.DRAWABLE_SIZE, top + BubbleDrawer.DRAWABLE_SIZE);
        mIconDrawable.draw(canvas);
    }
}
