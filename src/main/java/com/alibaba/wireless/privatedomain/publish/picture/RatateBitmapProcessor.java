/*
 * Rotates each decoded bitmap by the orientation angle PhotoUtil reads for its source, leaving it
 * untouched when that angle is zero.
 */
package com.alibaba.wireless.privatedomain.publish.picture;

import android.graphics.Bitmap;

import com.alibaba.wireless.privatedomain.publish.utils.PhotoUtil;
import com.taobao.phenix.bitmap.BitmapProcessor;

public class RatateBitmapProcessor implements BitmapProcessor {
    /**
     * Drops the URL's first seven characters and reads the rotation angle from the remaining path.
     */
    @Override
    public Bitmap process(String url, BitmapSupplier supplier, Bitmap bitmap) {
        // 读取图片旋转角度
        int degree = PhotoUtil.readPictureDegree(url.substring(7));
        if (degree != 0) {
            // 矫正图片
            return PhotoUtil.rotate(bitmap, degree);
        }
        return bitmap;
    }

    @Override
    public String getId() {
        return "RatateBitmapProcessor";
    }
}
