/*
 * LinearLayout that, after normal measuring, shrinks its first child when it holds exactly two
 * TextViews whose combined needs exceed its measured width, so the second text keeps its full
 * width. Any other child count or child type is left as measured.
 */
package com.alibaba.wireless.anchor.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ExLinearLayout extends LinearLayout {

    /**
     * Scratch rectangle for background padding, allocated once on the first qualifying measure and
     * overwritten by each getPadding call.
     */
    private Rect rect;

    public ExLinearLayout(Context context) {
        this(context, null);
    }

    public ExLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int childCount = getChildCount();
        if (childCount == 2) {
            View firstView = getChildAt(0);
            View secondView = getChildAt(1);
            if (firstView instanceof TextView && secondView instanceof TextView) {
                TextView text1 = (TextView) firstView;
                TextView text2 = (TextView) secondView;
                // Pixel widths of the raw text, truncated to int, independent of the width each
                // view was measured at.
                int text1Length = (int) text1.getPaint().measureText(text1.getText().toString());
                int text2Length = (int) text2.getPaint().measureText(text2.getText().toString());
                Drawable firstViewBackground = firstView.getBackground();
                Drawable secondViewBackground = secondView.getBackground();

                int textWidth1 = 0;
                int textWidth2 = 0;
                //获得文字padding的大小
                if (rect == null) {
                    rect = new Rect();
                }
                if (firstViewBackground != null) {
                    firstViewBackground.getPadding(rect);
                    textWidth1 += rect.left + rect.right;
                }
                // For each view, the horizontal space beyond the text is its background drawable's
                // padding plus its own padding.
                textWidth1 += firstView.getPaddingLeft() + firstView.getPaddingRight();
                if (secondViewBackground != null) {
                    secondViewBackground.getPadding(rect);
                    textWidth2 += rect.left + rect.right;
                }

                textWidth2 += secondView.getPaddingLeft() + secondView.getPaddingRight();
                //获取view的LayoutParams，获取Margin
                LayoutParams layoutParams1 = (LayoutParams) firstView.getLayoutParams();
                LayoutParams layoutParams2 = (LayoutParams) secondView.getLayoutParams();
                int margin1 = layoutParams1.leftMargin + layoutParams1.rightMargin;
                int margin2 = layoutParams2.leftMargin + layoutParams2.rightMargin;

                //计算 第一个字符串的长度 没有超过整个父控件，就不管，超过就要从后面相减
                int width = textWidth1 + margin1 + text1Length + textWidth2 + margin2 + text2Length;
                // Example: measured width 300, texts 250 and 80, extra space 20 each, margins 10
                // each; the total need is 390 > 300, so text1 gets 300 - 80 - 10 - 10 - 20 = 180.
                // setWidth sets the whole view width, so those 180 include text1's own padding.
                // When the sum fits, nothing changes.
                if (width > getMeasuredWidth()) {
                    text1.setWidth(getMeasuredWidth() - text2Length - margin1 - margin2 - textWidth2);
                }
            }

        }
    }
}
