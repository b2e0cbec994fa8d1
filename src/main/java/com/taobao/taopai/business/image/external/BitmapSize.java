/*
 * A width and height pair, set only in the constructor and read through getters.
 */
package com.taobao.taopai.business.image.external;

public class BitmapSize {
    private int height;

    private int width;

    public BitmapSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
