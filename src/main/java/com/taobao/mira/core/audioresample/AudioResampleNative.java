/*
 * Static native bindings for audio resampling: create takes input and output frequencies, process
 * fills an output short array from an input array with explicit lengths, and reset takes no
 * arguments.
 */
package com.taobao.mira.core.audioresample;

import com.alibaba.wireless.depdog.Dog;

public class AudioResampleNative {

    public static native void create(int inputFrequency, int outputFrequency);

    public static native void reset();

    public static native void process(short[] input, short[] output,
                                      int inputlength, int outLength);

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
    }
}
