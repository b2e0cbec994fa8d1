/*
 * Lays out children as stacked frames. Measuring takes the largest child size plus margins; layout
 * places each child inside the padded bounds by its gravity and margins. Every child's layout
 * parameter must be a FrameLayout.LayoutParams, because both passes cast it.
 */
package com.taobao.lego.virtualview.view;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class IRFrameLayout extends IRViewGroup {

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int parentLeft = v_paddings.left;
        final int parentRight = v_paddings.right;
        final int parentTop = v_paddings.top;
        final int parentBottom = v_paddings.bottom;
        for (IRView child : mComponents) {
            final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParameter();

            final int gravity = lp.gravity;
            // Resolving with a fixed left-to-right direction maps START and END gravity onto LEFT
            // and RIGHT.
            final int absoluteGravity = android.view.Gravity.getAbsoluteGravity(gravity, View.LAYOUT_DIRECTION_LTR);
            final int verticalGravity = gravity & android.view.Gravity.VERTICAL_GRAVITY_MASK;

            int childLeft;
            int childTop;

            final int left = l + parentLeft;
            final int right = r - parentRight;
            final int top = t + parentTop;
            final int bottom = b - parentBottom;

            final int width = child.getMeasuredSize().width;
            final int height = child.getMeasuredSize().height;

            switch (absoluteGravity & android.view.Gravity.HORIZONTAL_GRAVITY_MASK) {
                case android.view.Gravity.CENTER_HORIZONTAL:
                    // Example: l=0, r=100, padding 10 on each side and width 30 give left 10 and
                    // right 90, so childLeft is 10 + (80 - 30) / 2 = 35 plus leftMargin. RIGHT
                    // gravity would give 90 - 30 = 60 minus rightMargin.
                    childLeft = left + (right - left - width) / 2 +
                            lp.leftMargin;
                    break;
                case android.view.Gravity.RIGHT:
                    childLeft = right - width - lp.rightMargin;
                    break;
                case android.view.Gravity.LEFT:
                default:
                    childLeft = left + lp.leftMargin;
                    break;
            }
            switch (verticalGravity) {
                case android.view.Gravity.CENTER_VERTICAL:
                    childTop = top + (bottom - top - height) / 2 +
                            lp.topMargin;
                    break;
                case android.view.Gravity.TOP:
                    childTop = top + lp.topMargin;
                    break;
                case android.view.Gravity.BOTTOM:
                    childTop = bottom - height - lp.bottomMargin;
                    break;
                // With no vertical gravity set, the child sits at the top, exactly as for TOP.
                default:
                    childTop = top + lp.topMargin;
                    break;
            }
            // Positions were computed in the parent's l/t space; subtracting l and t makes them
            // relative to this layout's own origin before they are passed to the child.
            childLeft -= l;
            childTop -= t;
            child.layout(childLeft, childTop, childLeft + width, childTop + height,
                    v_size.width.intValue(), v_size.height.intValue());
        }
    }

    @Override
    public void onMeasure(int widthMeaureSpec, int heightMesaureSpec) {
        int maxLeft = 0;
        int maxTop = 0;
        for (int i = 0, count = getChildCount(); i < count; i++) {
            final IRView child = getChildAtIndex(i);
            measureChild(child, widthMeaureSpec, heightMesaureSpec);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParameter();
            // Margins count toward the needed size: a child measured 40 wide with margins of 5 on
            // each side needs 50.
            maxLeft = Math.max(maxLeft, child.getMeasuredSize().width + lp.leftMargin + lp.rightMargin);
            maxTop = Math.max(maxTop, child.getMeasuredSize().height + lp.topMargin + lp.bottomMargin);
        }
        // The largest needs are resolved against the incoming specs rather than used as the final
        // size directly.
        setMeasuredDimension(resolveSizeAndState(maxLeft, widthMeaureSpec),
                resolveSizeAndState(maxTop, heightMesaureSpec));
    }

}
