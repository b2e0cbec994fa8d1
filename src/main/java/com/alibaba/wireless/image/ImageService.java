package com.alibaba.wireless.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.alibaba.wireless.core.Service;
import com.alibaba.wireless.image.quality.ImageConfig;

/**
 * Image loading: binds a URL to an image view (sized by the view or by the width and height
 * given, with the quality strategy choosing the URL) and downloads image data.
 */
public interface ImageService extends Service {

    void bindImage(ImageView view, String url);

    void bindImage(ImageView view, String url, int errorRes, int width, int height);

    void bindImage(ImageView view, String url, int width, int height);

    void bindImage(ImageView view, String url, int width, int height, ImageLoadedListener imageLoadedListener);

    void bindImageWithoutStrategy(ImageView view, String url);

    void bindImageWithoutStrategy(ImageView view, String url, int width, int height);

    byte[] syncDownloadImageData(String imageUrl);

    byte[] syncDownloadImageData(String imageUrl, int width, int height);

    Bitmap syncDownloadBitmap(String imageUrl);

    Bitmap syncDownloadBitmap(String imageUrl, int width, int height);

    void asynDownloadImageData(String imageUrl);

    void asynDownloadImageData(String imageUrl, int width, int height);

    void asynDownloadImageData(String imageUrl, ImageDataListener listener);

    void asynDownloadImageData(String imageUrl, int width, int height, ImageDataListener listener);

    void setStrategyMode(int strategyMode);

    void setStragegyConfig(ImageConfig config);

    ImageConfig getStrategyConfig();

    String optimizeUrl(String url, int width, int height, ImageView imageView);
}
