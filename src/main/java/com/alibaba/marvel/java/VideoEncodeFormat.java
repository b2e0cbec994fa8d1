package com.alibaba.marvel.java;

/** Video codec of an export; its value is the codec name handed to the encoder. */
public enum VideoEncodeFormat {
    H264("h264"),
    H265("h265");

    private final String value;

    VideoEncodeFormat(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
