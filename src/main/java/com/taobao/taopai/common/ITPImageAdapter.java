/*
 * Declares how the code gets images into ImageView widgets: from a string, a path, a resource id
 * or image options, with optional options. Two methods return thumbnail Uris for images and
 * videos. getImageBitmap yields a BitmapDrawable through an RxJava Single, so loading can finish
 * later.
 */
package com.taobao.taopai.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import com.taobao.taopai.business.image.adaptive.image.ImageOptions;
import io.reactivex.Single;

public interface ITPImageAdapter {
    void setImage(String arg0, ImageView arg1);

    void setImagePath(ImageView arg0, String arg1);

    void setImageResource(ImageView arg0, int arg1);

    void setImageOptions(ImageView arg0, ImageOptions arg1);

    Uri getImageThumbnailUri(Context arg0, long arg1, int arg2);

    Uri getVideoThumbnailUri(Context arg0, long arg1, int arg2);

    Single<BitmapDrawable> getImageBitmap(String arg0, ImageOptions arg1);

    void setImage(String arg0, ImageView arg1, Options arg2);

    void setImage(ImageView imageView, String url, ImageOptions options);
}
