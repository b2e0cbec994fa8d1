package com.alibaba.wireless.image.phenix.view;

import android.content.Context;
import android.util.AttributeSet;

import com.taobao.uikit.extend.feature.view.TUrlImageView;

/**
 * Image view bound by the image service: it keeps the link it was asked for (the base URL) and
 * loads the link the service chose for its size.
 */
public class PhenixImageView extends TUrlImageView {

    private String mBaseUrl;

    public PhenixImageView(Context context) {
        super(context);
    }

    public PhenixImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhenixImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setBaseUrl(String baseUrl) {
        mBaseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    /** Loads the link as it is, unresized. */
    public void setOriginImageUrl(String url) {
        setImageUrl(url);
    }

    /** Loads the link chosen for a view of this size. */
    public void setImageUrl(String url, int width, int height) {
        setImageUrl(url);
    }
}
