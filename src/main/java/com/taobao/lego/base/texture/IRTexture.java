package com.taobao.lego.base.texture;

import android.graphics.Bitmap;

import com.taobao.lego.base.IRAttachable;
import com.taobao.lego.base.IRSize;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * An image the canvas can draw and (for empty textures) draw into. Every texture gets its own
 * name, as a GL texture would; its pixels are a bitmap while it is attached.
 */
public abstract class IRTexture extends IRAttachable {
    private static final AtomicInteger sNextName = new AtomicInteger(1);

    private final int mName = sNextName.getAndIncrement();

    public final IRSize<Integer> size;

    protected Bitmap mBitmap;

    protected IRTexture(IRSize<Integer> size) {
        this.size = size;
    }

    public int getName() {
        return mName;
    }

    /**
     * The pixels, or null while detached or when nothing supplies any.
     */
    public Bitmap getBitmap() {
        return isAttached() ? mBitmap : null;
    }

    @Override
    protected void onDetach() {
        mBitmap = null;
    }
}
