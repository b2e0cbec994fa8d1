/*
 * Marker placed between clips: a thin black vertical line through its centre, with an icon centred
 * on top. The icon's image shows whether a transition is set, and its tint marks selection.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.editor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

public class SplitSliderView extends FrameLayout {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public static final int SPLITSLIDER_WIDTH = UIConst.dp30;
    private static final int LINE_WIDTH = UIConst.dp2;

    private Paint mPaint;
    private ImageView ivSplitView;

    public SplitSliderView(Context context) {
        super(context);
        // A FrameLayout skips onDraw unless this is cleared, so the line would not appear.
        setWillNotDraw(false);
        mPaint = new Paint();
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);

        addSliderIcon();
    }

    private void addSliderIcon() {
        ivSplitView = new ImageView(getContext());
        ivSplitView.setScaleType(ImageView.ScaleType.CENTER);
        // The icon view fills the whole marker, but with CENTER scaling the image is drawn at its
        // own size in the middle. Children draw after onDraw, so the icon sits over the line.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(ivSplitView, layoutParams);
    }

    public void setHasTransition(boolean hasTransition) {
        if (hasTransition) {
            ivSplitView.setImageResource(R.drawable.ic_editor_transition_add);
        } else {
            ivSplitView.setImageResource(R.drawable.ic_editor_transition_unadd);
        }
    }

    @Override
    public void setSelected(boolean select) {
        // Only the icon is tinted; the view's own selected state is unchanged because super is not
        // called. Colour 0 is fully transparent and leaves the icon as drawn.
        ivSplitView.setColorFilter(select ? UIConst.color_FB6A20_80 : 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // The line is LINE_WIDTH wide, centred on width / 2, and spans the full height.
        canvas.drawRect(width / 2 - LINE_WIDTH / 2, 0, width / 2 + LINE_WIDTH / 2, height, mPaint);
    }

}
