/*
 * Holder for a width and height, both zero until assigned.
 */
package com.taobao.taopai.api.extension;

import com.alibaba.wireless.depdog.Dog;

public class ExternalRendererCreateInfo
{
    public int width;
    public int height;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
