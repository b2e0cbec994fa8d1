/*
 * A TextView whose setCustomText wraps the given text in one ExcludeInnerLineSpaceSpan covering
 * all of it, built from the current text size and the ratio stored by setLineSpacingRatio, so the
 * text size and ratio must be set before the text.
 */
package com.alibaba.wireless.seller.home.homepage.widget.richtext;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

public class ETextView extends TextView {
    /**
     * Starts at 0, which ExcludeInnerLineSpaceSpan treats as an extra ratio of 0.2.
     */
    private float spacing;

    public ETextView(Context context) {
        super(context);
    }

    public ETextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ETextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //only applied through ExcludeInnerLineSpaceSpan in setCustomText
    public void setLineSpacingRatio(float spacing) {
        this.spacing = spacing;
    }

    public void setCustomText(CharSequence text) {
        if (text == null) {
            return;
        }
        int textSize = (int) getTextSize();
        SpannableStringBuilder builder;
        // A SpannableStringBuilder argument gets the span added in place, which changes the
        // caller's builder; other text is copied first. Null is ignored and keeps the old text.
        if (text instanceof SpannableStringBuilder) {
            builder = (SpannableStringBuilder) text;
            builder.setSpan(new ExcludeInnerLineSpaceSpan(textSize, spacing), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            builder = new SpannableStringBuilder(text);
            builder.setSpan(new ExcludeInnerLineSpaceSpan(textSize, spacing), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(builder);
    }

}
