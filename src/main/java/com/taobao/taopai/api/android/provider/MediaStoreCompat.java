/*
 * Holds one string constant, the external volume name, and calls Dog.watch when the class loads.
 */
package com.taobao.taopai.api.android.provider;

import com.alibaba.wireless.depdog.Dog;

public class MediaStoreCompat
{
    public static final String VOLUME_EXTERNAL = "external";

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
