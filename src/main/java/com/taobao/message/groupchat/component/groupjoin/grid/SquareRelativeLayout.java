/*
 * A RelativeLayout that always measures as a square whose side is its measured width.
 */
package com.taobao.message.groupchat.component.groupjoin.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.wireless.depdog.Dog;

public class SquareRelativeLayout extends RelativeLayout {
    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    @Override // android.widget.RelativeLayout, android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the default size from each spec first, so that the width is known.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        // Height is read from the width, which is what makes the layout square.
        int childHeightSize = getMeasuredWidth();
        // 1073741824 is MeasureSpec.EXACTLY, so the children are laid out in a fixed width × width
        // box and super records that size.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(childWidthSize, 1073741824), View.MeasureSpec.makeMeasureSpec(childHeightSize, 1073741824));
    }
}
