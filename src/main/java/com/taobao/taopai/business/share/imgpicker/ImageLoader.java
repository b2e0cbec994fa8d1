package com.taobao.taopai.business.share.imgpicker;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public void displayImage(Context arg0, String arg1, ImageView arg2) {
    }
}
