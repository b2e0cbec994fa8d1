/*
 * Label with a count badge. It inflates a fixed layout and finds its title TextView and RedDot by
 * id. The text methods act on the title, and setUnReadNum forwards to RedDot.setNum.
 */
package com.alibaba.wireless.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;

public class RedDotTextView extends LinearLayout {
    private TextView titleTV;
    private RedDot redDot;

    public RedDotTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.wave_red_dot_textview, this);
        initViews();
    }

    private void initViews() {
        titleTV = (TextView) findViewById(R.id.ww_red_dot_textview_title);
        redDot = (RedDot) findViewById(R.id.ww_red_dot_textview_red_dot);
    }

    public void setText(String text) {
        titleTV.setText(text);
    }

    public void setUnReadNum(int num, boolean show) {
        redDot.setNum(num, show);
    }

    public void setTextSize(float textSize){
        // The size is read as sp, e.g. 14f gives 14 scaled pixels.
        titleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }
}
