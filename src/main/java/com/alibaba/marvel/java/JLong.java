/*
 * Holds a long that is set by the constructor and read through getValue; the @Keep private field
 * has no Java setter.
 */
package com.alibaba.marvel.java;

import androidx.annotation.Keep;

import com.alibaba.wireless.depdog.Dog;

@Keep
public class JLong {
    @Keep
    private long value;

    public JLong(long defValue) {
        this.value = defValue;
    }

    public long getValue() {
        return value;
    }

    static {
        Dog.watch(314, "com.alibaba.media:marvel");
    }
}
