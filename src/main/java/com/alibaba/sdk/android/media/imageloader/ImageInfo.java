/*
 * Wraps a successful NetworkResponse for the loader's callback and exposes it three ways: the raw
 * body bytes, a Bitmap decoded from them, and a map of object-storage metadata headers. Only the
 * metadata map is cached; each getBitmap call decodes the bytes again.
 */
package com.alibaba.sdk.android.media.imageloader;

import android.graphics.Bitmap;

import com.alibaba.sdk.android.media.core.Config;
import com.alibaba.sdk.android.media.utils.BitmapUtils;
import com.alibaba.sdk.android.media.utils.MediaLog;
import com.alibaba.sdk.android.media.utils.NetworkResponse;
import com.alibaba.sdk.android.media.utils.StringUtils;
import com.alibaba.wireless.depdog.Dog;

import java.util.HashMap;
import java.util.Map;

/**
 * 用来封装ImageLoader 下载成功的对象
 */
public class ImageInfo {
    private static final String TAG = "ImageInfo";
    
    private static final String OSS_META = "x-oss-meta";
    
    private final NetworkResponse response;
    private Map<String, String> metas;
    
    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    public ImageInfo(NetworkResponse response) {
        this.response = response;
    }

    /**
     * @return data
     */
    public byte[] getData() {
        // Returns response.data itself, so a caller that changes the array also changes what later
        // getBitmap calls decode.
        return response.data;
    }
    
    /**
     * @return bitmap
     */
    public Bitmap getBitmap() {
        // Decodes on every call, bounded by the loader's maximum width and height from Config; a
        // failed decode is logged and returned as null rather than thrown.
        Bitmap bitmap = BitmapUtils.createBitmap(response.data, Config.IMAGELOADER_MAX_WIDTH, Config.IMAGELOADER_MAX_HEIGHT);
        if(bitmap == null) {
            MediaLog.e(TAG, "getBitmap  ERROR   bitmap== null");
        }
        return bitmap;
    }
    
    /**
     * 获取meta
     *
     * @return metas
     */
    public Map<String, String> getMetaMap() {
        // Built on the first call that finds headers. If headers are null or empty, metas stays
        // null and the check runs again on the next call. A header set with no matching keys
        // caches an empty map.
        if(metas == null && response.headers != null && !response.headers.isEmpty()) {
            metas = new HashMap<String, String>();
            for(Map.Entry<String, String> entry : response.headers.entrySet()) {
                String key = entry.getKey();
                if(!StringUtils.isBlank(key)) {
                    // Example: header "x-oss-meta-author" is stored under "author"; headers
                    // without the prefix are ignored.
                    if(key.startsWith(OSS_META)) {
                        // 去掉前缀及其后的 '-'
                        metas.put(key.substring(OSS_META.length() + 1), entry.getValue());
                    }
                }
            }
        }
        return this.metas;
    }

}
