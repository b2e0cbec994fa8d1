/*
 * TextView that paints a rounded fill and a rounded outline behind its text. Colors, corner radius
 * and stroke width come from the ShapeTextView styleable attributes. The constructor reads those
 * attributes and creates the paints and reusable rectangles once. onDraw then sets colors and
 * bounds on every pass, draws fill and then outline, and lets TextView draw the text on top. An
 * empty text draws nothing at all, text included. Each setter stores its value and requests a
 * redraw and a layout.
 */
package com.alibaba.wireless.widget.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;

public class ShapeTextView extends TextView {
    private Paint shapeStrokePaint;
    private Paint shapeSolidPaint;
    private RectF shapeStrokeRect;
    private RectF shapeSolidRect;

    private int shapeStrokeColor;
    private int shapeSolidColor;
    private int shapeCornerRadius;
    private int shapeStrokeWidth;

    public ShapeTextView(Context context) {
        this(context,null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Resources.Theme theme = context.getTheme();
        // Defaults of 0 mean no fill, no outline and square corners; a color of 0 makes onDraw
        // skip that layer.
        TypedArray a = theme.obtainStyledAttributes(attrs, R.styleable.ShapeTextView, 0, 0);
        try {
            shapeStrokeColor = a.getColor(R.styleable.ShapeTextView_strokeTextColor, 0);
            shapeSolidColor = a.getColor(R.styleable.ShapeTextView_solidColor, 0);
            // Dimensions are cut to whole pixels, e.g. 2.7px becomes 2.
            shapeCornerRadius = (int) a.getDimension(R.styleable.ShapeTextView_cornerRadius, 0);
            shapeStrokeWidth = (int) a.getDimension(R.styleable.ShapeTextView_strokeWidth, 0);
        } finally {
            // Recycled in finally, so the array is returned even if a read throws.
            a.recycle();
        }
        initPaintAndRect();
    }

    private void initPaintAndRect() {
        shapeStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shapeStrokePaint.setStyle(Paint.Style.STROKE);
        // The paint's width is fixed here, so setShapeStrokeWidth must update the paint as well as
        // the field.
        shapeStrokePaint.setStrokeWidth(shapeStrokeWidth);
        shapeStrokePaint.setAntiAlias(true);

        shapeSolidPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shapeSolidPaint.setStyle(Paint.Style.FILL);
        shapeSolidPaint.setAntiAlias(true);

        shapeStrokeRect = new RectF(0, 0, 0, 0);
        shapeSolidRect = new RectF(0, 0, 0, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Returning before super.onDraw skips the text as well, so an empty view stays blank.
        if (getText().toString().length() == 0) {
            return;
        }
        if (!TextUtils.isEmpty(getText())) {
            shapeStrokePaint.setColor(shapeStrokeColor);
            shapeSolidPaint.setColor(shapeSolidColor);
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();

            // The stroke is centered on the rect edge, so both rects are inset to keep it inside
            // the view: width 4 gives offset 2, and width 3 gives 1 + 1 = 2.
            int offset = shapeStrokeWidth / 2;
            if (shapeStrokeWidth % 2 != 0) {
                offset += 1;
            }
            shapeStrokeRect.set(offset, offset, width - offset, height - offset);
            shapeSolidRect.set(offset, offset, width - offset, height - offset);

            // Fill is drawn first so the outline covers its edge.
            if (shapeSolidColor != 0) {
                canvas.drawRoundRect(shapeSolidRect, shapeCornerRadius, shapeCornerRadius, shapeSolidPaint);
            }

            // The outline needs both a non-zero width and a non-zero color.
            if (shapeStrokeWidth != 0 && shapeStrokeColor != 0) {
                canvas.drawRoundRect(shapeStrokeRect, shapeCornerRadius, shapeCornerRadius, shapeStrokePaint);
            }

        }
        // The text is drawn last, on top of both shapes.
        super.onDraw(canvas);
    }

    public int getShapeStrokeColor() {
        return shapeStrokeColor;
    }

    public int getShapeSolidColor() {
        return shapeSolidColor;
    }

    public void setShapeStrokeColor(int shapeStrokeColor) {
        this.shapeStrokeColor = shapeStrokeColor;
        invalidate();
        requestLayout();
    }

    public void setShapeSolidColor(int shapeSolidColor) {
        this.shapeSolidColor = shapeSolidColor;
        invalidate();
        requestLayout();
    }

    public void setShapeStrokeWidth(int shapeStrokeWidth) {
        this.shapeStrokeWidth = shapeStrokeWidth;
        // onDraw does not set the width on the paint, so it is updated here.
        shapeStrokePaint.setStrokeWidth(shapeStrokeWidth);
        invalidate();
        requestLayout();
    }

    public void setShapeCornerRadius(int shapeCornerRadius) {
        this.shapeCornerRadius = shapeCornerRadius;
        invalidate();
        requestLayout();
    }
}
