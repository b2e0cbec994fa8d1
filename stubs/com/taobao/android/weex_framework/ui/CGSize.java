// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): a width and height in
// pixels.
package com.taobao.android.weex_framework.ui;

public class CGSize {
    private final int width;
    private final int height;

    public CGSize(int width, int height) {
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
