/*
 * Fixes each line's height to the given text height plus a ratio of it, scaling the font's descent
 * and then setting the ascent to reach that height.
 */
package com.alibaba.wireless.seller.home.homepage.widget.richtext;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public class ExcludeInnerLineSpaceSpan implements LineHeightSpan{
    private final int mHeight;
    private float spacing;

    public ExcludeInnerLineSpaceSpan(int lineHeight) {
        spacing = 1.2f;
        this.mHeight = lineHeight;
    }

    public ExcludeInnerLineSpaceSpan(int lineHeight,float spacing){
        this.mHeight = lineHeight;
        this.spacing = spacing;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {

        int originHeight = fm.descent - fm.ascent;//表示该行内容的原始行距
        // Empty or inverted metrics are left as they are.
        if (originHeight <= 0) {
            return;
        }
        // A spacing below 1 falls back to 0.2. For example, height 40 and spacing 1.5 give a
        // target of 60, and metrics with ascent -37 and descent 10 (47 tall) scale by 60/47 to
        // descent 13 and ascent -47.
        double ratio = spacing >= 1 ? spacing - 1 : 0.2;
        int targetHeight = mHeight + (int) (mHeight * ratio);
        float heightRatio =  targetHeight * 1.0f / originHeight;
        fm.descent = Math.round(fm.descent * heightRatio);
        fm.ascent = fm.descent - targetHeight;
    }

}
