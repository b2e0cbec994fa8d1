package com.taobao.taopai.business.share.imgpicker;

import android.content.Context;
import android.widget.ImageView;

/** Shows a picked image in a view; the page using the selector supplies it. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, String path, ImageView imageView);
}
