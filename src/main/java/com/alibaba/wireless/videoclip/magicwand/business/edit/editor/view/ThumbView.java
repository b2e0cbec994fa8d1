/*
 * Draws video thumbnails as a horizontal strip and records where a tap landed for the click
 * listener. Each Thumb fills at most one THUMB_WIDTH tile, sized by its microsecond range, and
 * tiles are laid left to right from SLIDER_WIDTH. Any room left after the list is filled with
 * copies of the last bitmap. Thumbs are either appended one at a time or replaced as a whole, and
 * each change triggers a redraw.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.editor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.editor.business.Thumb;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

import java.util.ArrayList;
import java.util.List;

public class ThumbView extends View {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public static final int THUMB_WIDTH = UIConst.dp55;
    public static final int THUMB_HEIGHT = UIConst.dp55;

    /**
     * Kept in drawing order; duplicates are not filtered and are drawn each time they appear.
     */
    private List<Thumb> thumbBitmaps;
    private Paint mBitPaint;
    /**
     * X of the last ACTION_UP in view coordinates, read by the click listener.
     */
    private float mLastTouchX;

    public ThumbView(Context context, OnTouchClickListener mListener) {
        super(context);

        thumbBitmaps = new ArrayList<>();
        mBitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onThumbTouchClick(mLastTouchX);
            }
        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // thumb times are in microseconds; one full thumb spans 1000000us
        int totalLeft = SelectView.SLIDER_WIDTH;
        for (int i = 0; i < thumbBitmaps.size(); i++) {
            Thumb thumb = thumbBitmaps.get(i);
            // Thumbs with both times zero are skipped and take no space.
            if (thumb.mStartTimeUs != 0 || thumb.mEndTimeUs != 0) {
                // A thumb starting at 0 is the head of a range: end 400000 gives 0.4 * THUMB_WIDTH
                // and the left 40% of the bitmap. Otherwise it is a tail: start 250000 gives 0.75
                // * THUMB_WIDTH and the bitmap from 25% to its right edge.
                int width = (int) ((thumb.mStartTimeUs == 0 ? thumb.mEndTimeUs : 1000000L - thumb.mStartTimeUs) * THUMB_WIDTH / 1000000L);
                totalLeft = totalLeft + width;
                Bitmap bitmap = thumb.mBitmap;
                Rect src = thumb.mStartTimeUs == 0 ?
                        new Rect(0, 0, (int)(bitmap.getWidth() * thumb.mEndTimeUs / 1000000L), bitmap.getHeight()) :
                        new Rect((int)(bitmap.getWidth() * thumb.mStartTimeUs / 1000000L), 0, bitmap.getWidth(), bitmap.getHeight());
                Rect dest = new Rect(totalLeft - width, 0, totalLeft, THUMB_HEIGHT);
                canvas.drawBitmap(thumb.mBitmap, src, dest, mBitPaint);
            }
        }

        drawPlaceholderThumb(canvas);
    }

    private void drawPlaceholderThumb(Canvas canvas) {
        if (thumbBitmaps.size() > 0) {
            // Filler tiles start after one full THUMB_WIDTH per listed thumb, plus the left
            // offset.
            int leftMargin = thumbBitmaps.size() * THUMB_WIDTH + SelectView.SLIDER_WIDTH;
            // Integer division drops a partial tile: room for 2.6 tiles draws 2, and a negative
            // result draws none.
            int thumbCount = (getMeasuredWidth() - leftMargin) / THUMB_WIDTH;
            Thumb thumb = thumbBitmaps.get(thumbBitmaps.size() - 1);
            Bitmap bitmap = thumb.mBitmap;
            for (int i = 0 ; i < thumbCount ; i++) {
                // Each filler shows the whole last bitmap scaled into one tile.
                Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                Rect dest = new Rect(leftMargin + i * THUMB_WIDTH, 0, leftMargin + (i + 1) * THUMB_WIDTH, THUMB_HEIGHT);
                canvas.drawBitmap(bitmap, src, dest, mBitPaint);
            }
        }
    }

    public void drawThumbBitmap(Thumb thumb) {
        // Null, bitmap-less or recycled thumbs are dropped. Valid ones are appended and never
        // replace existing entries.
        if (thumb != null && thumb.mBitmap != null && !thumb.mBitmap.isRecycled()) {
            thumbBitmaps.add(thumb);
            invalidate();
        }
    }

    public void refreshThumbBitmaps(List<Thumb> thumbs) {
        // A null or empty list is ignored, so this cannot clear the strip.
        if (thumbs != null && !thumbs.isEmpty()) {
            thumbBitmaps.clear();
            thumbBitmaps.addAll(thumbs);
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Recorded before super because super's ACTION_UP handling triggers the click, so the
            // listener reads this tap's x.
            mLastTouchX = event.getX();
        }
        return super.onTouchEvent(event);
    }

    public interface OnTouchClickListener {

        void onThumbTouchClick(float touchX);
    }
}
