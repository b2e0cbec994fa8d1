package com.alibaba.marvel.java;

/** Kind of material an extension clip comes from, passed on to the engine as its number. */
public enum SourceType {
    Video(0),
    Image(1),
    Audio(2);

    private final int value;

    SourceType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
