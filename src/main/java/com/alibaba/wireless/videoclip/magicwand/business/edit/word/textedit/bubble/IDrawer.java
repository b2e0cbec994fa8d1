/*
 * Draw and touch hooks; handleTouch returns true when it consumes the event.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.textedit.bubble;

import android.graphics.Canvas;
import android.view.MotionEvent;

public interface IDrawer {
    void handleDraw(Canvas canvas);

    boolean handleTouch(MotionEvent event);
}
