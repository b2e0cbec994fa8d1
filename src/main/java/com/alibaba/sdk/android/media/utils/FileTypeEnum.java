package com.alibaba.sdk.android.media.utils;

/**
 * Image file types, each with its file extension.
 */
public enum FileTypeEnum {
    TYPE_PNG("png"),
    TYPE_WEBP("webp"),
    TYPE_BMP("bmp"),
    TYPE_JPG("jpg");

    private final String format;

    FileTypeEnum(String format) {
        this.format = format;
    }

    public String getFormat() {
        return format;
    }
}
