/*
 * Full-screen black overlay that draws the video cover exactly inside mRectF, with a title above
 * it and a hint below it. On top sits a mask child that dims the part of the cover to the right of
 * the current progress and draws a vertical marker and a percentage label at that point.
 * updateProgress stores the fraction and invalidates only the mask child; the mask's onDraw reads
 * mPercent and mRectF. Children are added in the order text, cover, mask, so the mask draws over
 * the cover.
 */
package com.alibaba.wireless.videoclip.magicwand.business.export.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.view.ViewFactory;
import com.bumptech.glide.Glide;

class VideoExportProgressView extends FrameLayout {

    private ImageView mCover;

    /**
     * Progress as a fraction from 0 to 1, set from the 0–100 value passed to updateProgress.
     */
    private float mPercent = 0.0f;

    /**
     * Cover bounds in this view's own coordinates. They serve as child margins and as drawing
     * coordinates in the mask.
     */
    private RectF mRectF;

    private View mMaskView;

    private Paint mMaskPaint;
    private Paint mLinePaint;

    private Paint mTextPaint;
    private Rect mTextTmpRect;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    VideoExportProgressView(@NonNull Context context, RectF rectF, String bgUrl) {
        super(context);

        setWillNotDraw(false);

        mRectF = rectF;

        mLinePaint = new Paint();
        mMaskPaint = new Paint();

        mTextPaint = new Paint();
        mTextTmpRect = new Rect();

        initView(bgUrl);
    }

    /**
     * Expects 0–100; for example 45 is stored as 0.45. Only the mask repaints, because it is the
     * only child whose drawing depends on the fraction.
     */
    public void updateProgress(float percent){
        mPercent = percent / 100f;
        mMaskView.invalidate();
    }

    private void initView(String bgUrl) {
        setBackgroundColor(0xff000000);
        initHint();
        initImageView(bgUrl);
        initMaskView();
        // Passing null still makes the view clickable, so it consumes touches instead of letting
        // them reach the screen beneath.
        setOnClickListener(null);
    }

    private void initImageView(String previewUrl) {
        mCover = new ImageView(getContext());
        mCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The size comes from the rect's width and height, and the position from the top and left
        // margins, so the cover lines up with mRectF.
        LayoutParams layoutParams =
                new LayoutParams((int) mRectF.width(), (int) mRectF.height());
        layoutParams.topMargin = (int) mRectF.top;
        layoutParams.leftMargin = (int) mRectF.left;
        addView(mCover, layoutParams);

        Glide.with(mCover).load(previewUrl).into(mCover);
    }

    private void initHint() {
        //progress title
        TextView title = ViewFactory.createTextView(getContext(), UIConst.color_C2DCFF, 18);
        title.setText(R.string.video_export_progress_title);

        LayoutParams lp = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The title sits 90dp above the cover's top edge. The description below it sits 30dp below
        // the cover's bottom edge.
        lp.topMargin = (int) (mRectF.top - UIConst.dp90);
        lp.gravity = Gravity.CENTER_HORIZONTAL;

        addView(title, lp);

        TextView desc = ViewFactory.createTextView(getContext(), UIConst.color_7A7F95, 14);
        desc.setText(R.string.video_export_progress_hint);

        LayoutParams lp2 = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp2.topMargin = (int) (mRectF.bottom + UIConst.dp30);
        lp2.gravity = Gravity.CENTER_HORIZONTAL;

        addView(desc, lp2);
    }

    private void initMaskView() {
        mMaskView = new View(getContext()) {

            @Override
            protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);

                // Divider position: with left 100, width 600 and mPercent 0.25, x = 100 + 150 =
                // 250.
                int x = (int) (mRectF.left + (mRectF.width() * mPercent));

                String percentText = ((int) (mPercent * 100)) + "%";

                mTextPaint.setStyle(Paint.Style.FILL);
                mTextPaint.setColor(Color.WHITE);
                mTextPaint.setTextSize(UIConst.dp16);
                mTextPaint.getTextBounds(percentText, 0, percentText.length(), mTextTmpRect);
                // The label is centred horizontally on x, using its measured width, and drawn 28dp
                // above the cover.
                canvas.drawText(percentText, x - mTextTmpRect.width() / 2, mRectF.top - UIConst.dp28, mTextPaint);

                mMaskPaint.setColor(UIConst.percent_50_black);
                mMaskPaint.setStyle(Paint.Style.FILL);
                // Dims from x to the right edge, which is the part not yet exported. At 100%, x
                // equals right, so the rectangle is empty.
                canvas.drawRect(x, mRectF.top, mRectF.right, mRectF.bottom, mMaskPaint);

                mLinePaint.setColor(Color.WHITE);
                mLinePaint.setStrokeWidth(4);
                // The 4px marker line reaches 8dp beyond the cover's top and bottom.
                canvas.drawLine(x, mRectF.top - UIConst.dp8, x, mRectF.bottom + UIConst.dp8, mLinePaint);
            }

        };
        addView(mMaskView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    }
}
