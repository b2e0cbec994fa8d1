package com.alibaba.marvel.java;

/** How the engine fits the picture into the view or canvas; passed on as its number. */
public enum ScaleType {
    kCenterCrop(1);

    private final int value;

    ScaleType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
