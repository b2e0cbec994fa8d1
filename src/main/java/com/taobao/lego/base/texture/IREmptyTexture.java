package com.taobao.lego.base.texture;

import android.graphics.Bitmap;

import com.taobao.lego.base.IRSize;

/**
 * A texture to render into, as large as its size is when it is attached (and when it is drawn
 * into after the size changed).
 */
public class IREmptyTexture extends IRTexture {

    public IREmptyTexture(IRSize<Integer> size) {
        super(size);
    }

    @Override
    protected void onAttach() {
        ensureSize();
    }

    /**
     * Remakes the pixels when the size changed; returns them (null while detached or empty).
     */
    public Bitmap ensureSize() {
        int w = size.width;
        int h = size.height;
        if (w <= 0 || h <= 0) {
            mBitmap = null;
        } else if (mBitmap == null || mBitmap.getWidth() != w || mBitmap.getHeight() != h) {
            mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        return mBitmap;
    }
}
