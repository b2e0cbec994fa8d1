package com.taobao.lego.base.texture;

import android.graphics.Bitmap;

import com.taobao.lego.base.IRSize;

/**
 * A texture showing a bitmap.
 */
public class IRBitmapTexture extends IRTexture {
    private Bitmap mSource;

    public IRBitmapTexture(Bitmap bitmap, int width, int height) {
        super(new IRSize<>(width, height));
        mSource = bitmap;
    }

    /**
     * Takes new pixels; the texture must be attached again to show them.
     */
    public IRBitmapTexture updateImage(Bitmap bitmap, int width, int height) {
        detach();
        mSource = bitmap;
        size.width = width;
        size.height = height;
        return this;
    }

    @Override
    protected void onAttach() {
        mBitmap = mSource;
    }
}
