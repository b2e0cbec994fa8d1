package com.taobao.taopai.business.image.external;

public class BitmapSize {
    private int height;

    private int width;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
