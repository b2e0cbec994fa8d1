package com.taobao.taopai.business.image.adaptive.image;

import android.widget.ImageView;

import com.taobao.ntaopai.TPImgAdapterImpl;
import com.taobao.taopai.common.ITPImageAdapter;

/** Loads the images of the album and preview pages into their views through the module's image adapter. */
public class ImageLoader {
    public static final ImageLoader INSTANCE = new ImageLoader();

    private ITPImageAdapter mAdapter;

    public void display(String path, ImageOptions options, ImageView imageView) {
        if (mAdapter == null) {
            mAdapter = new TPImgAdapterImpl();
        }
        mAdapter.setImage(imageView, path, options);
    }
}
