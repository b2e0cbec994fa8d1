package com.taobao.lego.virtualview.view;

import com.taobao.lego.base.canvas.IRCanvas;
import com.taobao.lego.base.texture.IROESTexture;

/**
 * Shows the frames of another media view's texture (e.g. the camera) at this view's size, through
 * that view's texture transform; the media size is the frames' size.
 */
public class IRTexturMediaView extends IRView {
    private final IROESTexture mTexture;
    private final float[] mTransform;
    private final int mMediaWidth;
    private final int mMediaHeight;

    public IRTexturMediaView(IROESTexture texture, float[] transform, int mediaWidth, int mediaHeight) {
        mTexture = texture;
        mTransform = transform;
        mMediaWidth = mediaWidth;
        mMediaHeight = mediaHeight;
    }

    /**
     * Wrap-content takes the media size.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSizeAndState(mMediaWidth, widthMeasureSpec),
                resolveSizeAndState(mMediaHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(IRCanvas canvas, String agentName, long drawingTime, boolean needRedraw) {
        if (mTexture != null) {
            canvas.drawTexture(0, 0, v_size.width, v_size.height, mTransform, getFlipType(), mTexture);
        }
    }
}
