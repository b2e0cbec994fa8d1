package com.alibaba.wireless.livecore.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The room's pop layer: a frame the pop windows are added to, which keeps a bitmap of what it
 * shows (for screenshots of the room and the stream cover).
 */
public class CanvasLayout extends FrameLayout {

    private Bitmap mBitmapCache;

    public CanvasLayout(Context context) {
        super(context);
    }

    public CanvasLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Draws the layer as it is now into its bitmap; an unmeasured layer keeps no bitmap.
     */
    public void updateBitmapCache() {
        if (getWidth() <= 0 || getHeight() <= 0) {
            mBitmapCache = null;
            return;
        }
        if (mBitmapCache == null || mBitmapCache.getWidth() != getWidth() || mBitmapCache.getHeight() != getHeight()) {
            mBitmapCache = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        } else {
            mBitmapCache.eraseColor(0);
        }
        draw(new Canvas(mBitmapCache));
    }

    public Bitmap getBitmapCache() {
        return mBitmapCache;
    }
}
