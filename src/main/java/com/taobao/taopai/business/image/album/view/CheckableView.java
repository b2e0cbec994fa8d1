/*
 * Draws the check state itself in onDraw. A FrameLayout skips onDraw unless setWillNotDraw(false)
 * is called, which is why both constructors call it. Each state setter invalidates, so every
 * change redraws. setNumberWithAnimation combines the setters with a scale-up from 60% over 200
 * ms.
 */
package com.taobao.taopai.business.image.album.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The check mark of an album picture: a ring when unchecked, a filled circle with the pick's number when checked. */
public class CheckableView extends FrameLayout {
    private boolean checked;

    private int number;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CheckableView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public CheckableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setNumber(int number) {
        this.number = number;
        invalidate();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public boolean isChecked() {
        return checked;
    }

    /** Checks with the number, the mark popping in. */
    public void setNumberWithAnimation(int number) {
        setNumber(number);
        setChecked(true);
        setScaleX(0.6f);
        setScaleY(0.6f);
        animate().scaleX(1f).scaleY(1f).setDuration(200).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is half the smaller side less 2 px, for example 18 for a 48 x 40 view, so the
        // circle stays round in a view that is not square.
        float radius = Math.min(getWidth(), getHeight()) / 2f - 2;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (checked) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#FF6600"));
            canvas.drawCircle(cx, cy, radius, paint);
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
            // The text size equals the radius, so the number scales with the mark.
            paint.setTextSize(radius);
            // Subtracting half of descent plus ascent centres the glyphs vertically on cy rather
            // than resting them on the baseline.
            canvas.drawText(String.valueOf(number), cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }
}
