package com.taobao.mira.core.audioresample;

import com.alibaba.wireless.depdog.Dog;

public class AudioResampleHandle {

    /**
     * Stays 0 until native code stores a handle here.
     */
    public long handle = 0;//handle dispatched by native method
    public int iResampleMode = 0;// resample mode

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
    }
}
