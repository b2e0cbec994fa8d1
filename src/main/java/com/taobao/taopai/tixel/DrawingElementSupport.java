/*
 * Reads a color from a paint that is a SolidColor and returns the given default for any other
 * paint. A null paint fails the instanceof test, so it also gets the default.
 */
package com.taobao.taopai.tixel;

import androidx.annotation.ColorInt;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.tixel.dom.graphics.SolidColor;
import com.taobao.tixel.dom.v1.canvas.Paint2D;

public class DrawingElementSupport {
    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @ColorInt
    public static int getSolidColor(Paint2D paint, @ColorInt int defaultColor) {
        if (paint instanceof SolidColor) {
            SolidColor solidColor = (SolidColor) paint;
            return solidColor.getColor();
        } else {
            return defaultColor;
        }
    }
}
