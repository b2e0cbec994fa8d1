/*
 * Holds a double that is set by the constructor and read through getValue; the @Keep private field
 * has no Java setter.
 */
package com.alibaba.marvel.java;

import androidx.annotation.Keep;

import com.alibaba.wireless.depdog.Dog;

@Keep
public class JDouble {
    @Keep
    private double value;

    public JDouble(double defValue) {
        this.value = defValue;
    }

    public double getValue() {
        return value;
    }

    static {
        Dog.watch(314, "com.alibaba.media:marvel");
    }
}
