package com.alibaba.marvel.java;

/** Text alignment on one axis, passed on to the engine as its number. */
public enum Alignment {
    Start(0),
    Center(1),
    End(2);

    private final int value;

    Alignment(int value) {
        this.value = value;
    }

    public long value() {
        return value;
    }
}
