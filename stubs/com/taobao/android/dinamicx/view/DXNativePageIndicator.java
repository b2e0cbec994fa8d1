// Stand-in for the DinamicX renderer's page indicator: a row of one mark per page, the selected page's
// mark filled with the selected colour and the others with the unselected one; in line display the marks
// are rounded bars of the given width and height, else dots.
package com.taobao.android.dinamicx.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class DXNativePageIndicator extends LinearLayout {

    private int itemMargin;
    private boolean lineDisplayType;
    private int lineRadius;
    private int lineWidth;
    private int lineHeight;
    private int selectedBorderColor;
    private int unselectedBorderColor;
    private int selectedColor;
    private int unselectedColor;
    private int selectedIndex;

    public DXNativePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setItemMargin(int margin) {
        itemMargin = margin;
    }

    public void setLineDisplayType(boolean line) {
        lineDisplayType = line;
    }

    public void setItemLineDisplayTypeSize(int radius, int width, int height) {
        lineRadius = radius;
        lineWidth = width;
        lineHeight = height;
    }

    public void setItemSelectedBorderColor(int color) {
        selectedBorderColor = color;
    }

    public void setItemUnSelectedBorderColor(int color) {
        unselectedBorderColor = color;
    }

    public void setSelectedDrawable(int color) {
        selectedColor = color;
    }

    public void setUnselectedDrawable(int color) {
        unselectedColor = color;
    }

    /** Makes one mark per page, the given one selected. */
    public void addChildViews(int count, int selected) {
        removeAllViews();
        int dot = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        for (int i = 0; i < count; i++) {
            LayoutParams lp = lineDisplayType ? new LayoutParams(lineWidth, lineHeight) : new LayoutParams(dot, dot);
            lp.leftMargin = lp.rightMargin = itemMargin;
            addView(new View(getContext()), lp);
        }
        setSelectedView(selected);
    }

    public void setSelectedView(int index) {
        selectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            boolean selected = i == selectedIndex;
            GradientDrawable mark = new GradientDrawable();
            mark.setShape(lineDisplayType ? GradientDrawable.RECTANGLE : GradientDrawable.OVAL);
            mark.setCornerRadius(lineRadius);
            mark.setColor(selected ? selectedColor : unselectedColor);
            mark.setStroke(1, selected ? selectedBorderColor : unselectedBorderColor);
            getChildAt(i).setBackground(mark);
        }
    }
}
