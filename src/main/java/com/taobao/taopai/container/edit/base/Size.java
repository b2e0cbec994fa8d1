package com.taobao.taopai.container.edit.base;

/** A width and height in pixels. */
public class Size {
    public int width;

    public int height;

    public Size() {
    }

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
