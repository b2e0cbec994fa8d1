package com.taobao.taopai.business.image.preview.view;

import android.view.View;

/** Touch handling of {@link PhotoView}. */
public class PhotoViewAttacher {

    /** Told of a single tap on the image view, with the tap position in the view. */
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }
}
