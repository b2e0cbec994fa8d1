package com.taobao.lego.virtualview.view;

import com.taobao.lego.base.canvas.IRCanvas;
import com.taobao.lego.base.texture.IREmptyTexture;

/**
 * Shows a texture another view renders into (its drawing texture), over this view's size.
 */
public class IRTextureView extends IRView {
    private final IREmptyTexture mTexture;

    public IRTextureView(IREmptyTexture texture) {
        mTexture = texture;
    }

    @Override
    protected void onDraw(IRCanvas canvas, String agentName, long drawingTime, boolean needRedraw) {
        canvas.drawTexture(0, 0, v_size.width, v_size.height, getFlipType(), mTexture);
    }
}
