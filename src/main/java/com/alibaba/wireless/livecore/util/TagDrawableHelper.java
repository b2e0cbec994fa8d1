package com.alibaba.wireless.livecore.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.image.ImageDataListener;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.livecore.bean.TitleTagBean;
import com.alibaba.wireless.util.Handler_;

import java.util.HashMap;
import java.util.Map;

/**
 * Tag icons shown before titles and names. An icon that is already loaded is returned at once;
 * otherwise the download starts and the listener hears when it has arrived, so the caller builds
 * its line again.
 */
public class TagDrawableHelper {

    public interface UIDataListener {
        void onUIDataArrive();
    }

    private static final Map<String, Bitmap> sBitmaps = new HashMap<>();
    private static final Map<String, Boolean> sLoading = new HashMap<>();

    /**
     * Returns a new drawable of the loaded icon (callers set its bounds), or null while it is not
     * loaded yet or the url is empty.
     */
    public static TitleTagBean getTagDrawable(Context context, final String url, final UIDataListener listener) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Bitmap bitmap;
        synchronized (sBitmaps) {
            bitmap = sBitmaps.get(url);
            if (bitmap == null) {
                if (Boolean.TRUE.equals(sLoading.get(url))) {
                    return null;
                }
                sLoading.put(url, Boolean.TRUE);
            }
        }
        if (bitmap != null) {
            return new TitleTagBean(new BitmapDrawable(context.getResources(), bitmap), bitmap.getWidth(), bitmap.getHeight());
        }
        ImageService imageService = ServiceManager.get(ImageService.class);
        if (imageService == null) {
            synchronized (sBitmaps) {
                sLoading.remove(url);
            }
            return null;
        }
        imageService.asynDownloadImageData(url, new ImageDataListener() {
            @Override
            public void onResponse(byte[] data, boolean success) {
                Bitmap loaded = success && data != null && data.length > 0
                        ? BitmapFactory.decodeByteArray(data, 0, data.length) : null;
                synchronized (sBitmaps) {
                    sLoading.remove(url);
                    if (loaded != null) {
                        sBitmaps.put(url, loaded);
                    }
                }
                if (loaded != null && listener != null) {
                    Handler_.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onUIDataArrive();
                        }
                    });
                }
            }
        });
        return null;
    }
}
