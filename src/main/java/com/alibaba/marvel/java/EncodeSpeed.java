package com.alibaba.marvel.java;

/** Encoder speed preset; its value is the preset name handed to the encoder. */
public enum EncodeSpeed {
    UltraFast("ultrafast"),
    VeryFast("veryfast");

    private final String value;

    EncodeSpeed(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
