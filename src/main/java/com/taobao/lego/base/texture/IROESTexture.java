package com.taobao.lego.base.texture;

import com.taobao.lego.base.IRSize;

/**
 * The texture behind a SurfaceTexture (camera or decoder frames). Its frames come from the
 * producer of that SurfaceTexture; there are no pixels for the canvas to draw until one supplies
 * them.
 */
public class IROESTexture extends IRTexture {

    public IROESTexture() {
        super(new IRSize<>(0, 0));
    }
}
