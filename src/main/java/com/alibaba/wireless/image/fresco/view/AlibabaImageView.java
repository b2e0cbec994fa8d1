/*
 * Records the URL it is given and asks the registered ImageService to bind it into this view; the
 * view does no loading of its own.
 */
package com.alibaba.wireless.image.fresco.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.image.ImageService;

/**
 * An image view that shows the image at a URL, loaded by the app's ImageService.
 */
public class AlibabaImageView extends ImageView {

    private String mImageUrl;

    public AlibabaImageView(Context context) {
        super(context);
    }

    public AlibabaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlibabaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The URL is stored before the lookup, so getImageUrl reports it even when ServiceManager
     * returns no ImageService and nothing is loaded.
     */
    public void setImageUrl(String url) {
        mImageUrl = url;
        ImageService imageService = ServiceManager.get(ImageService.class);
        if (imageService != null) {
            imageService.bindImage(this, url);
        }
    }

    /**
     * Null until setImageUrl is first called.
     */
    public String getImageUrl() {
        return mImageUrl;
    }
}
