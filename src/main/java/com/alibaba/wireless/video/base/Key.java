/*
 * Typed key for MapData and ValueSpace. The type parameter only fixes what reads return, and
 * toString gives K. plus the name.
 */
package com.alibaba.wireless.video.base;

import java.io.Serializable;

/**
 * equals and hashCode are inherited from Object, so two keys with the same name are distinct map
 * entries.
 */
public class Key<ValueType> implements Serializable {

    final KeyGroup group;
    private final String name;
    private final String stringValue;

    public static <T> Key<T> define(String name) {
        return new Key<T>(name);
    }

    public Key(String name) {
        this.name = name;
        this.stringValue = "K."+name;
        this.group = null;
    }

    Key(KeyGroup group, String name) {
        this.group = group;
        this.name = name;
        this.stringValue = "K."+name;
    }

    public final String getName() {
        return name;
    }

    @Override
    public String toString() {
        return stringValue;
    }
}
