/*
 * Creates keys that record this group as their owner.
 */
package com.alibaba.wireless.video.base;

import java.io.Serializable;

public final class KeyGroup implements Serializable {

    public <T> Key<T> define(String name) {
        return new Key<T>(this, name);
    }
}
