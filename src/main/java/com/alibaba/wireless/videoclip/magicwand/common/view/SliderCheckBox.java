/*
 * Renders a toggle switch: a rounded track tinted by the checked state, and a white knob at the
 * right end when checked or the left end when not. A click flips the flag, redraws and notifies
 * the listener, while setChecked redraws without notifying.
 */
package com.alibaba.wireless.videoclip.magicwand.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

/**
 * Description:
 * <p>
 *     滑动开关样式的复选框
 * </p>
 */

public class SliderCheckBox extends View {

    private Paint mPaint;
    private boolean isChecked;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public SliderCheckBox(Context context) {
        super(context);
        initData();
    }

    private void initData() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(UIConst.color_0091FF);

        // Clicks are ignored while the view is GONE.
        setOnClickListener(view -> {
            if (getVisibility() != GONE) {
                isChecked = !isChecked;
                invalidate();
                if (null != mOnCheckedChangeListener){
                    mOnCheckedChangeListener.onCheckedChanged(SliderCheckBox.this,isChecked);
                }
            }
        });
    }

    public void setChecked(boolean isChecked){
        this.isChecked=isChecked;
        invalidate();
    }

    public boolean isChecked(){
        return isChecked;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Worked case for a 100x60 view: the track spans y 10 to 50 with corner radius 20, which
        // fully rounds its 40 px height. The knob has radius 30 and sits at (70,30) when checked
        // or (30,30) when unchecked.
        int padding = getMeasuredHeight()/3;
        mPaint.setColor(isChecked ? UIConst.color_0091FF : UIConst.color_2B2E3D);
        canvas.drawRoundRect(new RectF(0, getMeasuredHeight() / 6, getMeasuredWidth(), 5 * getMeasuredHeight() / 6), padding, padding, mPaint);

        // The knob's diameter equals the full view height, so it stands out past the top and
        // bottom of the track.
        int radius = getMeasuredHeight() / 2;
        mPaint.setColor(Color.WHITE);
        if (isChecked) {
            canvas.drawCircle(getMeasuredWidth() - radius, radius, radius, mPaint);
        } else {
            canvas.drawCircle(radius, radius, radius, mPaint);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SliderCheckBox button, boolean isChecked);
    }

}
