/*
 * Helpers for placing bitmaps: one scales a bitmap uniformly to fit inside a bound, and the other
 * fills a Matrix with a translation that centres the bitmap in a w×h area along each axis where it
 * is smaller than that area.
 */
package com.alibaba.wireless.voiceofusers.ui.widget.paintview;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * 位图工具类
 */
public class BitmapUtil {

    /**
     * 放缩图片
     *
     * @param bm
     * @param newWidth
     * @param newHeight
     * @return Bitmap
     */
    public static Bitmap zoomBitmap(Bitmap bm, int newWidth, int newHeight) {
        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();

        float scaleWidth = (float) newWidth / width;
        float scaleHeight = (float) newHeight / height;
        // Taking the smaller factor keeps the aspect ratio: fitting 200×100 into 100×100 gives 0.5
        // versus 1.0, so 0.5 is used and the result is 100×50, drawn with filtering.
        float scale = scaleWidth < scaleHeight ? scaleWidth : scaleHeight;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // 得到新的图片
        Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        return newbm;
    }

    /**
     * 设置图片位置
     *
     * @param bitmap
     * @param w
     * @param h
     * @param matrix
     */
    public static void setBitmapPosition(Bitmap bitmap, int w, int h, Matrix matrix) {
        // The subtraction and halving are integer operations before the float conversion, so w=101
        // with a 50px bitmap gives 51/2 = 25.
        float left = (w - bitmap.getWidth()) / 2;
        float top = (h - bitmap.getHeight()) / 2;

        // An axis where the bitmap is at least as large as the area gets offset 0; if neither axis
        // is smaller, setTranslate is not called and the matrix keeps its earlier contents.
        if (bitmap.getWidth() < w && bitmap.getHeight() < h) {// 图片宽高都小于屏幕宽高时
            matrix.setTranslate(left, top);
        } else {
            if (bitmap.getWidth() < w)// 图片宽小于屏幕宽时
            {
                matrix.setTranslate(left, 0);
            } else if (bitmap.getHeight() < h) {
                matrix.setTranslate(0, top);
            }
        }
    }
}
