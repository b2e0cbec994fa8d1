/*
 * Draws a crop-window overlay: a rounded, semi-transparent red stroke around the area between the
 * left and right margins, with a 50% black tint over everything outside it. The path is rebuilt
 * from the current size on each onDraw, so it follows layout changes.
 */
package com.alibaba.wireless.videoclip.magicwand.business.videoedit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.os.Build;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

public class VideoCropMask extends View {

    private static final float RADIUS;
    private Paint mPaint;
    private Path mPath;
    private int mLeftRightMargin;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        // Computed once, when the class loads.
        RADIUS = UIConst.dp6;
    }

    public VideoCropMask(Context context, int leftRightMargin) {
        super(context);
        this.mLeftRightMargin = leftRightMargin;
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setColor(UIConst.color_99FB393F);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(10);
        mPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPath.reset();
        // The float-coordinate addRoundRect overload needs API 21; older devices get square
        // corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPath.addRoundRect(mLeftRightMargin, 0, getWidth() - mLeftRightMargin, getHeight(), RADIUS, RADIUS, Path.Direction.CW);
        } else {
            mPath.addRect(mLeftRightMargin, 0, getWidth() - mLeftRightMargin, getHeight(), Path.Direction.CW);
        }
        canvas.drawPath(mPath, mPaint);
        canvas.save();
        // The DIFFERENCE clip limits drawColor to the area outside the window. save/restore keeps
        // that clip from affecting later drawing.
        canvas.clipPath(mPath, Region.Op.DIFFERENCE);
        canvas.drawColor(UIConst.percent_50_black);
        canvas.restore();
    }
}
