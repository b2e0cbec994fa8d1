/*
 * A mutable integer width and height pair with public fields, visible only within its package.
 */
package com.taobao.android.librace.algorithm;

import com.alibaba.wireless.depdog.Dog;

class AlgSize
{
    static {
        Dog.watch(350, "com.taobao.android:librace");
    }

    AlgSize(int w, int h)
    {
        width = w;
        height = h;
    }

    public int width;
    public int height;
}
