/*
 * Stacks the image view and the overlay at full size, adding the overlay second so it draws on
 * top. The two children keep separate ratios. onLayout copies the image view's ratio to the
 * overlay after each layout, so setting a ratio on the image view, which requests layout, also
 * updates the frame; reset sets both at once. Cropping uses the image view's rectangle in bitmap
 * pixels.
 */
package com.taobao.taopai.business.image.edit.crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Crop view: the image ({@link GestureCropImageView}) under its crop frame ({@link OverlayView}).
 */
public class PissarroCropView extends FrameLayout {

    private final GestureCropImageView cropImageView;

    private final OverlayView overlayView;

    public PissarroCropView(Context context) {
        this(context, null);
    }

    public PissarroCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cropImageView = new GestureCropImageView(context);
        overlayView = new OverlayView(context);
        addView(cropImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(overlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public GestureCropImageView getCropImageView() {
        return cropImageView;
    }

    public OverlayView getOverlayView() {
        return overlayView;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        overlayView.setTargetAspectRatio(cropImageView.getTargetAspectRatio());
    }

    /** Back to the image's own aspect ratio. */
    public void reset() {
        cropImageView.setTargetAspectRatio(0);
        overlayView.setTargetAspectRatio(0);
    }

    /** The image cut to the crop area, or null without an image. */
    public Bitmap getCroppedBitmap() {
        Bitmap bitmap = cropImageView.getBitmap();
        RectF crop = cropImageView.getCropRect();
        // A recycled bitmap cannot be copied, so it yields null just like a missing image.
        if (bitmap == null || crop == null || bitmap.isRecycled()) {
            return null;
        }
        // Sizes are rounded and kept at least 1, since createBitmap rejects a zero width or
        // height.
        return Bitmap.createBitmap(bitmap, Math.round(crop.left), Math.round(crop.top),
                Math.max(1, Math.round(crop.width())), Math.max(1, Math.round(crop.height())));
    }
}
