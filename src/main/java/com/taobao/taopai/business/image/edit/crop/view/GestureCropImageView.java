package com.taobao.taopai.business.image.edit.crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image under the crop frame. The crop area is the largest centred rectangle of the image
 * with the target aspect ratio (width / height; 0 keeps the image's own ratio).
 */
public class GestureCropImageView extends ImageView {

    private float targetAspectRatio;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        requestLayout();
        invalidate();
    }

    public float getTargetAspectRatio() {
        return targetAspectRatio;
    }

    /** When set, the image always covers the crop frame (it is scaled to fill it). */
    public void setImageToWrapCropBounds(boolean wrap) {
        setScaleType(wrap ? ScaleType.CENTER_CROP : ScaleType.FIT_CENTER);
    }

    public Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /** The crop area in image pixels, or null without an image. */
    public RectF getCropRect() {
        Bitmap bitmap = getBitmap();
        if (bitmap == null) {
            return null;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        if (targetAspectRatio <= 0) {
            return new RectF(0, 0, width, height);
        }
        float cropWidth = Math.min(width, height * targetAspectRatio);
        float cropHeight = cropWidth / targetAspectRatio;
        float left = (width - cropWidth) / 2;
        float top = (height - cropHeight) / 2;
        return new RectF(left, top, left + cropWidth, top + cropHeight);
    }
}
