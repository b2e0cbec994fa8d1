package com.alibaba.wireless.image;

import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Sizes of image views for the image service: the laid-out size, else the fixed size of the
 * layout params, else 0.
 */
public class ImageServiceUtil {

    public static int getImageViewWidth(ImageView view) {
        if (view == null) {
            return 0;
        }
        if (view.getWidth() > 0) {
            return view.getWidth();
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return params != null && params.width > 0 ? params.width : 0;
    }

    public static int getImageViewHeight(ImageView view) {
        if (view == null) {
            return 0;
        }
        if (view.getHeight() > 0) {
            return view.getHeight();
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return params != null && params.height > 0 ? params.height : 0;
    }
}
