package com.taobao.taopai.embed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.ntaopai.TPImgAdapterImpl;
import com.taobao.taopai.business.image.adaptive.image.ImageOptions;
import com.taobao.taopai.common.ITPImageAdapter;
import com.taobao.taopai.common.TPAdapterInstance;

import io.reactivex.Single;

import java.io.File;

/**
 * Static entry points that forward every image call to TPAdapterInstance.mImageAdapter, which must
 * be set before any of them is called.
 */
public class ImageSupport {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public static void setImageUri(ImageView imageView, @Nullable Uri uri) {
        // A null Uri is passed on as a null url rather than the string "null".
        ImageSupport.setImageUrl(imageView, uri != null ? uri.toString() : null, null);
    }

    public static void setImageUrl(ImageView resView, String url) {
        setImageUrl(resView, url, null);
    }

    public static void setImageUrl(ImageView imageView, String url, @Nullable ImageOptions options) {
        TPAdapterInstance.mImageAdapter.setImage(imageView, url, options);
    }

    public static void setImagePath(ImageView imageView, File imagePath) {
        // imagePath must not be null, since its absolute path is read before delegating.
        setImagePath(imageView, imagePath.getAbsolutePath());
    }

    public static void setImagePath(ImageView imageView, String imagePath) {
        TPAdapterInstance.mImageAdapter.setImagePath(imageView, imagePath);
    }

    public static void setImageResource(ImageView imageView, int resId) {
        TPAdapterInstance.mImageAdapter.setImageResource(imageView, resId);
    }

    public static void setImageOptions(ImageView imageView, ImageOptions options) {
        TPAdapterInstance.mImageAdapter.setImageOptions(imageView, options);
    }

    /**
     * 异步方式获取图片
     *
     * @param uri 图片地址
     * @return 回调
     */
    public static Single<BitmapDrawable> getImageBitmap(String uri) {
        // Same as the two-argument form with no options.
        return getImageBitmap(uri, null);
    }

    /**
     * 异步方式获取图片
     *
     * @param uri 图片地址
     * @param options 获取图片的设置, 可为空
     * @return 回调
     */
    public static Single<BitmapDrawable> getImageBitmap(String uri, @Nullable ImageOptions options) {
        return TPAdapterInstance.mImageAdapter.getImageBitmap(uri, options);
    }

    /**
     * 获取指定图片的缩略图
     *
     * @param context     上下文
     * @param imageId     图片Id
     * @param kind        缩略图类型, 取 MediaStore.Images.Thumbnails 中的 kind 值
     * @return Uri
     */
    @NonNull
    public static Uri getImageThumbnailUri(@NonNull Context context, long imageId, int kind) {
        return TPAdapterInstance.mImageAdapter.getImageThumbnailUri(context, imageId, kind);
    }

    /**
     * 获取指定视频的缩略图
     *
     * @param context 上下文
     * @param videoId 视频Id
     * @param kind    缩略图类型, 取 MediaStore.Video.Thumbnails 中的 kind 值
     * @return Uri
     */
    @NonNull
    public static Uri getVideoThumbnailUri(@NonNull Context context, long videoId, int kind) {
        return TPAdapterInstance.mImageAdapter.getVideoThumbnailUri(context, videoId, kind);
    }

    /**
     * 获取指定图片的缩略图 (kind 为 1, 即 MINI_KIND)
     *
     * @param context      上下文
     * @param id           图片id
     * @return Uri
     */
    @NonNull
    public static Uri getImageThumbnailUri(@NonNull Context context, long id) {
        return getImageThumbnailUri(context, id, 1);
    }

    /**
     * 获取指定视频的缩略图 (kind 为 1, 即 MINI_KIND)
     *
     * @param context    上下文
     * @param id         视频id
     * @return Uri
     */
    @NonNull
    public static Uri getVideoThumbnailUri(@NonNull Context context, long id) {
        return getVideoThumbnailUri(context, id, 1);
    }

    @Nullable
    public static ITPImageAdapter getInstance() {
        try {
            return new TPImgAdapterImpl();
        } catch (Throwable ignore) {
        }
        return null;
    }

}
