/*
 * Measures how much of a bitmap is covered by one exact ARGB color: it tallies every pixel by
 * color, then returns the share of the first color whose share exceeds the inherited threshold, or
 * UNKNOWN when none does or the bitmap is null or recycled.
 */
package com.alibaba.wireless.whitepage.algorithm;

import android.graphics.Bitmap;
import android.util.SparseArray;

import com.alibaba.wireless.core.util.Log;

/**
 * 默认白屏检测算法：获取截图的每个像素，构造颜色-像素数Map，如果任一颜色的像素数占比高于阈值，则认为发生白屏
 */
public class DefaultWhiteScreenAlgorithm extends WhiteScreenAlgorithm {

    @Override
    public float checkWhiteScreen(Bitmap originScreenshot) {
        // 处理原图宽高
        if (originScreenshot == null || originScreenshot.isRecycled()) {
            return UNKNOWN;
        }
        int width = originScreenshot.getWidth();
        int height = originScreenshot.getHeight();
        int totalPixelCount = width * height;

        SparseArray<Integer> sparseArray = new SparseArray<>();
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                int pixel = originScreenshot.getPixel(i, j);
                if (sparseArray.get(pixel) == null) {
                    sparseArray.put(pixel, 1);
                } else {
                    sparseArray.put(pixel, sparseArray.get(pixel) + 1);
                }
            }
        }

        // SparseArray keeps keys in ascending order, so if the threshold is below 0.5 and two
        // colors qualify, the lower color value is reported; the comparison is strict, so a share
        // exactly equal to the threshold does not count.
        for (int i = 0; i < sparseArray.size(); i++) {
            float currentPixelCount = sparseArray.get(sparseArray.keyAt(i));
            // Example: a 100x200 bitmap with 19,000 white pixels gives 19000 / 20000 = 0.95, which
            // is above the default 0.9, so 0.95 is returned.
            float pixelRatio = currentPixelCount / totalPixelCount;
            if (pixelRatio > mWhiteScreenPixelThreshold) {
                Log.d(TAG, "checkWhiteScreen pixelRatio: " + pixelRatio);
                return pixelRatio;
            }
        }
        Log.d(TAG, "checkWhiteScreen pixelRatio: -1");
        return UNKNOWN;
    }
}
