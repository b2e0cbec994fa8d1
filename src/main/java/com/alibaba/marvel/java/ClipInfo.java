/*
 * Plain holder of a clip's path, time values and type, with public fields and no behavior.
 */
package com.alibaba.marvel.java;

import androidx.annotation.Keep;

import com.alibaba.wireless.depdog.Dog;

@Keep
public class ClipInfo {
    public String path;

    public long time;

    public long sourceStartTime;

    public long sourceStopTime;

    public int clipType;

    static {
        Dog.watch(314, "com.alibaba.media:marvel");
    }
}
