package com.alibaba.wireless.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose picture can be shown greyed or in full colour.
 */
public class ConverterImageView extends ImageView {

    public ConverterImageView(Context context) {
        super(context);
    }

    public ConverterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConverterImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the picture in full colour again (drops any colour filter).
     */
    public void toColorful() {
        clearColorFilter();
    }
}
