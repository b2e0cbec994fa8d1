package com.alibaba.wireless.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose picture can be shown greyed or in full colour.
 */
public class ConverterImageView extends ImageView {

    /**
     * Turns a loaded picture into the one shown (for example cut to a circle).
     */
    public interface BitmapConvertor {
        Bitmap convert(Bitmap source);
    }

    private BitmapConvertor convertor;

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

    public void setConvertor(BitmapConvertor convertor) {
        this.convertor = convertor;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (convertor != null && drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            drawable = new BitmapDrawable(getResources(), convertor.convert(((BitmapDrawable) drawable).getBitmap()));
        }
        super.setImageDrawable(drawable);
    }
}
