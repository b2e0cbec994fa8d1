/*
 * Plain mutable holder for one touch sample: public x and y floats plus an integer action code,
 * with no methods or checks, so callers fill and read the fields directly.
 */
package com.taobao.android.librace.platform;

import com.alibaba.wireless.depdog.Dog;

/**
 * 简化的触摸事件
 */
public class RaceTouchEvent {

    /**
     * 事件发生时,该落点在整个屏幕上的位置的相对于宽高的坐标
     */
    public float x;

    /**
     * 事件发生时,该落点在整个屏幕上的位置的相对于宽高的坐标
     */
    public float y;

    /**
     * 触摸的动作类型
     */
    public int actionType;

    static {
        Dog.watch(350, "com.taobao.android:librace");
    }

}
