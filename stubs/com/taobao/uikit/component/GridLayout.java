/* Stand-in for the uikit widget library's GridLayout: a small working replacement written from its callers. */
package com.taobao.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in a grid of rowNum children a row, top to bottom. Standard rows give
 * every child the same width; with space on, children are a vertical space apart horizontally too.
 */
public class GridLayout extends ViewGroup {

    private int rowNum = 1;

    private int verticalSpace;

    private boolean space = true;

    private boolean standard = true;

    public GridLayout(Context context) {
        super(context);
    }

    public GridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRowNum(int rowNum) {
        this.rowNum = Math.max(1, rowNum);
        requestLayout();
    }

    public void setVerticalSpace(int verticalSpace) {
        this.verticalSpace = verticalSpace;
        requestLayout();
    }

    public void setSpace(boolean space) {
        this.space = space;
        requestLayout();
    }

    public void setStandard(boolean standard) {
        this.standard = standard;
        requestLayout();
    }

    private int gap() {
        return space ? verticalSpace : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int inner = width - getPaddingLeft() - getPaddingRight() - gap() * (rowNum - 1);
        int cell = Math.max(0, inner / rowNum);
        int height = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        int visible = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = standard ? MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(cell, MeasureSpec.AT_MOST);
            child.measure(childWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            visible++;
            if (visible % rowNum == 0) {
                height += rowHeight + verticalSpace;
                rowHeight = 0;
            }
        }
        if (visible % rowNum != 0) {
            height += rowHeight + verticalSpace;
        }
        if (visible > 0) {
            height -= verticalSpace;
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int inner = (r - l) - getPaddingLeft() - getPaddingRight() - gap() * (rowNum - 1);
        int cell = Math.max(0, inner / rowNum);
        int top = getPaddingTop();
        int rowHeight = 0;
        int column = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int left = getPaddingLeft() + column * (cell + gap());
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (++column == rowNum) {
                column = 0;
                top += rowHeight + verticalSpace;
                rowHeight = 0;
            }
        }
    }
}
