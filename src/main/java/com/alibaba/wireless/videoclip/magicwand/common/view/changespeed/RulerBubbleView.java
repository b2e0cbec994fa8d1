/*
 * Draws a filled label bubble: a rounded rectangle with a downward-pointing triangle beneath it,
 * plus optional white text centred horizontally. The owner changes the text through setText, which
 * redraws the view. No text is drawn while it is null or empty.
 */
package com.alibaba.wireless.videoclip.magicwand.common.view.changespeed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

class RulerBubbleView extends View {
    private Paint mPaint;
    private Path mPath;
    private String mText;
    private Paint mTextPaint;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    RulerBubbleView(Context context) {
        super(context);
        initData();
    }

    private void initData() {
        this.mPaint = new Paint();
        this.mPaint.setColor(UIConst.color_0091FF);
        this.mPaint.setAntiAlias(true);
        this.mPaint.setStyle(Paint.Style.FILL);
        this.mPaint.setStrokeWidth(UIConst.dp2);

        this.mTextPaint = new Paint();
        this.mTextPaint.setTextSize(UIConst.dp14);
        this.mTextPaint.setColor(Color.WHITE);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rounded body stops dp8 above the bottom edge, which leaves that strip free for the
        // triangle drawn next.
        canvas.drawRoundRect(0.0f, 0.0f, (float) getWidth(), ((float) getHeight()) - UIConst.dp8, UIConst.dp5, UIConst.dp5, this.mPaint);
        // Triangle pointing down below the rounded bubble
        if (this.mPath == null) {
            // The path is built on the first draw only, so the triangle keeps the width and height
            // of that first draw. Its base spans dp6 on each side of the horizontal centre, and
            // its tip touches the bottom edge.
            this.mPath = new Path();
            this.mPath.moveTo((float) ((getWidth() / 2) - UIConst.dp6), ((float) getHeight()) - UIConst.dp8);
            this.mPath.lineTo((float) ((getWidth() / 2) + UIConst.dp6), ((float) getHeight()) - UIConst.dp8);
            this.mPath.lineTo((float) (getWidth() / 2), (float) getHeight());
            this.mPath.close();
        }
        canvas.drawPath(this.mPath, this.mPaint);
        if (!TextUtils.isEmpty(this.mText)) {
            // The x position subtracts half the measured text width from the centre. The y
            // position is the vertical midpoint used as the text baseline, so the glyphs sit
            // mostly above mid-height.
            canvas.drawText(this.mText, ((float) (getWidth() / 2)) - (this.mTextPaint.measureText(this.mText) / 2.0f), (float) (getHeight() / 2), this.mTextPaint);
        }
    }

    void setText(String text) {
        this.mText = text;
        invalidate();
    }
}
