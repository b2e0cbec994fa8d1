/*
 * Holds a String read through getValue. The no-argument constructor leaves it null, and toString
 * turns null into an empty string.
 */
package com.alibaba.marvel.java;

import androidx.annotation.Keep;

import com.alibaba.wireless.depdog.Dog;

@Keep
public class JString {
    @Keep
    private String value;

    public JString(String defValue) {
        this.value = defValue;
    }

    public JString() {
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value == null ? "" : value;
    }

    static {
        Dog.watch(314, "com.alibaba.media:marvel");
    }
}
