/*
 * Static helpers that construct bare TextViews, ImageViews and divider Views. None of them sets
 * layout params, so callers size and place the results.
 */
package com.alibaba.wireless.videoclip.magicwand.common.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.wireless.depdog.Dog;

/**
 * 快速创建视图
 */
public class ViewFactory {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public static TextView createTextView(Context context, int textColor, int textSize) {
        TextView tv = new TextView(context);
        tv.setTextColor(textColor);
        // The size is set in dip, not sp, so the text ignores the system font-scale setting.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        return tv;
    }

    public static TextView createSingleTextView(Context context, int textColor, int textSize) {
        TextView textView = createTextView(context, textColor, textSize);
        // Limits the text to one line, with a trailing ellipsis when it overflows.
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    public static ImageView createImageView(Context context, int srcRes) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(srcRes);
        return imageView;
    }

    public static View createLineView(Context context) {
        View view = new View(context);
        // White at 20% opacity gives a faint divider; its thickness comes from the layout params
        // the caller supplies.
        view.setAlpha(0.2f);
        view.setBackgroundColor(Color.WHITE);
        return view;
    }

}
