/*
 * Decodes, resizes, crops, saves and measures Android bitmaps. getBitmapFromFile reads an image's
 * bounds first, then decodes it with a power-of-two sample size from getSuitableScale, so large
 * files are not loaded at full resolution. saveBitmapToFile replaces any existing file at the path
 * with a PNG. getImageSize reads bounds without decoding pixels and uses getExifOrientation to
 * report the displayed width and height. The other methods work on bitmaps already in memory:
 * scaling by a matrix, capturing a View, and cutting a centered square.
 */
package com.alibaba.wireless.videoclip.magicwand.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.util.io.FileUtil;
import com.alibaba.wireless.videoclip.util.io.IoUtil;
import com.alibaba.wireless.videoclip.util.system.DensityUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Returns null when the bounds-only pass reports no positive width and height, for example
     * when the path is missing or is not an image.
     */
    public static Bitmap getBitmapFromFile(String originalPath){
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and returns no
        // pixels, so the size can be checked before any memory is spent.
        options.inJustDecodeBounds = true;
        options.inDither = true;
        BitmapFactory.decodeFile(originalPath,options);
        if(options.outWidth>0&&options.outHeight>0){
            options.inSampleSize = getSuitableScale(DensityUtil.getScreenWidth(),
                    DensityUtil.getScreenHeight(), options.outWidth, options.outHeight);
            // Must be cleared before the second decode, or that call would again return no bitmap.
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(originalPath,options);
        }else {
            return null;
        }
    }

    /**
     * save a bitmap to some file as PNG
     */

    public static boolean saveBitmapToFile(Bitmap bitmap, String path){
        // Returns true only when compress and flush finish without an IOException; the stream is
        // closed in finally on every path.
        FileOutputStream fileOutputStream = null;
        boolean isSave = false;
        try {
            // at first ,delete the file if exits
            deleteIfExist(path);
            File file = new File(path);
            File parent = file.getParentFile();

            if (!parent.exists()){
                // Missing parent directories are created so that FileOutputStream can open the
                // file.
                parent.mkdirs();
            }

            fileOutputStream = new FileOutputStream(file);
            // PNG is lossless, so compress ignores the quality value 90.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
            fileOutputStream.flush();
            isSave = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IoUtil.safeClose(fileOutputStream);
        }
        return isSave;
    }

    // 获取合适的缩放比例
    private static int getSuitableScale(int sw, int sh, int w, int h) {
        // Doubles the scale while both height and width still exceed the screen, and stops as soon
        // as either one fits. Example: screen 1080x1920, image 4000x3000: at 1, 3000 > 1920 and
        // 4000 > 1080, so scale becomes 2; at 2, 1500 is not above 1920, so 2 is returned, a power
        // of two as inSampleSize expects.
        int scale = 1;
        // 如果宽高都没有屏幕的宽高大, 则不需要缩小
        while( (h / scale) > sh && (w / scale) > sw ) {
            scale *= 2;
        }
        return scale;
    }


    // delete the file if exited
    private static void deleteIfExist(String path) {
        File file = new File(path);
        if (file.exists())
            FileUtil.renameAndDelete(file);
    }

    /**
     * Returns {width, height} as displayed: for EXIF rotations of 90 or 270 degrees the stored
     * width and height are swapped. Only bounds are decoded, so no pixels are loaded.
     */
    public static int[] getImageSize(String imgPath){
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        int width = options.outWidth;
        int height = options.outHeight;
        int r = getExifOrientation(imgPath);
        int[] result = new int[2];
        if (r == 90 || r == 270){
            result[0] = height;
            result[1] = width;
        }else {
            result[0] = width;
            result[1] = height;
        }
        return result;
    }


    /**
     * scaleH is applied on the x axis and scaleW on the y axis, because postScale takes (sx, sy).
     * Filtering is on, a null input comes back as null, and the source bitmap is left as it is.
     */
    public static Bitmap createScaleBitmap(Bitmap bitmap, float scaleH,float scaleW){
        if(bitmap == null){
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scaleH, scaleW);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(),
                matrix,true);
        return newBitmap;
    }

    /**
     * Maps the EXIF orientation tag to 0, 90, 180 or 270 degrees; an unreadable file, a missing
     * tag and any other orientation value all give 0.
     */
    private static int getExifOrientation(String filepath) {
        int degree = 0;
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(filepath);
        } catch (Exception ex) {
        }
        if (exif != null) {
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
            if (orientation != -1) {
                switch(orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        degree = 90;
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_180:
                        degree = 180;
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_270:
                        degree = 270;
                        break;
                }

            }
        }
        return degree;
    }

    /**
     * In either branch the caller gets a bitmap of its own: a copy of the drawing cache, or a new
     * bitmap the view is drawn into.
     */
    public static Bitmap loadBitmapFromView(View v) {
        // 打开图像缓存
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache(true);
        Bitmap b = v.getDrawingCache();
        if (b == null) {
            // 没有缓存时直接将View绘制到新建的Bitmap上
            int width = v.getWidth();
            int height = v.getHeight();

            // Needs a view with non-zero width and height, since createBitmap rejects a zero size;
            // the view is then laid out at its current size at the origin before drawing.
            b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            v.layout(0, 0, width, height);
            v.draw(c);
        } else {
            // 复制缓存中的图像后关闭缓存
            b = Bitmap.createBitmap(b);
            v.setDrawingCacheEnabled(false);
        }

        return b;
    }

    /**
     * 1.将需要缩放的bitmap尺寸压缩使其缩放后能截取size*size的正方形部分
     *
     * 2.将压缩后的对象截取size*size的正方形部分
     */
    public static Bitmap getCenterSquareScaleBitmap(Bitmap bitmap, int size) {
        // Returns null for a null bitmap, a non-positive size or a failed scale or crop, and
        // returns the input itself when either side is smaller than size.
        Bitmap scaleBitmap = null;
        if (bitmap == null || size <= 0) {
            return scaleBitmap;
        }

        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();

        if (bmpWidth < size || bmpHeight < size) {
            return bitmap;
        }

        int max = Math.max(bmpWidth, bmpHeight);
        int min = Math.min(bmpWidth, bmpHeight);

        // The shorter side is scaled to size and the longer side keeps the aspect ratio, using
        // integer division. Example: 400x300 with size 100 gives 133x100, and the crop then starts
        // at x = (133 - 100) / 2 = 16, y = 0.
        int scaleWidth = size;
        int scaleHeight = size;
        if (bmpWidth > bmpHeight) {
            scaleWidth = scaleWidth * max / min;
        } else {
            scaleHeight = scaleHeight * max / min;
        }

        // 如果有异常返回空scaleBitmap
        try {
            //创建指定大小的bitmap
            scaleBitmap = Bitmap.createScaledBitmap(bitmap, scaleWidth, scaleHeight, true);
        } catch (Exception e) {
            return scaleBitmap;
        }

        //截取中间的正方形
        int scaleStartX = (scaleWidth - size) / 2;
        int scaleStartY = (scaleHeight - size) / 2;

        try {
            //创建Bitmap,从指定点取出指定大小的Bitmap
            Bitmap squareBitmap = Bitmap.createBitmap(scaleBitmap, scaleStartX, scaleStartY, size, size);
            //如果截取结果是新的bitmap,回收中间的bitmap
            if (!scaleBitmap.equals(squareBitmap)) {
                scaleBitmap.recycle();
            }
            scaleBitmap = squareBitmap;
        } catch (Exception e) {
            return null;
        }
        return scaleBitmap;
    }
}
