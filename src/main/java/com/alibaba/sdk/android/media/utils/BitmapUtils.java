/*
 * Decodes images from bytes or files at a reduced size, reads EXIF rotation, rotates bitmaps, and
 * re-encodes them as PNG in memory. The decode methods share a two-pass pattern: they first read
 * only the bounds, pick a sample size with calculateInSampleSize, then decode the pixels.
 */
package com.alibaba.sdk.android.media.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.alibaba.wireless.depdog.Dog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

public final class BitmapUtils {

	private final static String TAG = "BitmapUtils";

	/**
	 * Default bounds, used by getSmallBitmap and by getBitmap when the requested size is not
	 * positive.
	 */
	public static final int MAX_WIDTH = 720;
	public static final int MAX_HEIGHT = 1280;

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    /**
     * Returns null for null or empty input and when decoding throws; it is synchronized on the
     * class, as is getSmallBitmapBytes.
     */
    public static synchronized Bitmap createBitmap(byte[] data, int reqWidth, int reqHeight) {
        if (data == null || data.length == 0) {
            return null;
        }

        Bitmap bitmap = null;

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first decode fills only outWidth and outHeight, which calculateInSampleSize
            // needs before the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (Throwable th) {
            MediaLog.e(TAG, "createBitmap  error:" + th.getMessage());
            MediaLog.printStack(th);
        }

        return bitmap;
    }

    /**
     * Decodes within 720 by 1280, then re-encodes through compressBitmap; returns null when the
     * file is blank or cannot be decoded.
     */
    public static Bitmap getSmallBitmap(String filePath) {

        if(IoUtils.isBlankFile(filePath))
            return null;

        Bitmap bitmap = BitmapUtils.getBitmap(filePath,MAX_WIDTH,MAX_HEIGHT);
        if(bitmap!=null)
            bitmap = compressBitmap(bitmap);

        return bitmap;
    }

    public static Bitmap getBitmap(String filePath, int reqWidth, int reqHeight) {
        if(IoUtils.isBlankFile(filePath))
            return null;
        // If either bound is zero or negative, both fall back to the defaults, which also keeps
        // calculateInSampleSize from dividing by zero.
        if(reqWidth<=0 || reqHeight<=0){
            reqWidth = MAX_WIDTH;
            reqHeight = MAX_HEIGHT;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    public static int[] getImageDimension(File img) {
        if (IoUtils.isBlankFile(img)) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(img.getAbsolutePath(), options);
            // The order is height first, width second.
            return new int[] {options.outHeight, options.outWidth};
        } catch (Exception e) {
            MediaLog.e(TAG, "getImageDimension():" + e.toString());
        }
        return null;
    }

	/**
	 * Returns 1 when the image fits, otherwise the smaller of the rounded height and width ratios.
	 * For a 4000-high, 3000-wide image and a 1280 by 720 request, 4000/1280 rounds to 3 and
	 * 3000/720 rounds to 4, so the result is 3.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            inSampleSize = Math.min(Math.round((float) height / (float) reqHeight), Math.round((float) width / (float) reqWidth));
        }

        return inSampleSize;
    }

    /**
     * Maps the EXIF orientation to 90, 180 or 270 degrees; any other value, including a missing
     * tag, gives 0. The ExifInterface constructor can throw on an unreadable path.
     */
    public static int readPictureDegree(String path) throws Exception {
        int degree  = 0;
        ExifInterface exifInterface = new ExifInterface(path);
        int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        switch (orientation) {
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
        return degree;
    }

	public static Bitmap rotateBitmap(Bitmap b, int degrees) {
        if (b == null) {
            return null;
        }
        int w = b.getWidth();
        int h = b.getHeight();
        Matrix mtx = new Matrix();
        mtx.postRotate(degrees);
        // Rotation is about the origin; Bitmap.createBitmap sizes the output to hold the rotated
        // image, with filtering on.
        return Bitmap.createBitmap(b, 0, 0, w, h, mtx, true);
    }

    /**
     * Re-encodes at most ten more times, lowering quality from 100 by 10 each pass, until the byte
     * count divided by 1024 is 100 or less or quality reaches 0. It then decodes the last bytes
     * into a new bitmap.
     */
    public static Bitmap compressBitmap(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        int options = 100;
        while (baos.toByteArray().length / 1024 > 100 && options > 0) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();// 重置baos即清空baos
            options -= 10;// 每次都减少10
            image.compress(Bitmap.CompressFormat.PNG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
        return bitmap;
    }

    /**
     * Does one encode at the given quality and decodes the result back into a new bitmap.
     */
    public static Bitmap compressBitmap(Bitmap image, int quality) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, quality, baos);
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
        return bitmap;
    }

    /**
     * Encodes once, re-encodes at quality 50 when the output is over 1024 KB, then decodes the
     * bytes at a sample size for 720 by 720 and finishes with compressBitmap.
     */
    public static Bitmap compress(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        int sizeLargerThanKb= 1024;
        if (baos.toByteArray().length / 1024 > sizeLargerThanKb) { // 判断压缩后图片是否大于1024kb,大于则再压缩一次
            baos.reset();// 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.PNG, 50, baos);// 这里压缩50%，把压缩后的数据存放到baos中
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        // This is the bounds-only pass: the returned bitmap is null and only newOpts' sizes are
        // set.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inSampleSize = calculateInSampleSize(newOpts, 720, 720);
        // 开始压缩图片，注意此时已经把options.inJustDecodeBounds 设回false了
        newOpts.inJustDecodeBounds = false;

        // 第一次解码已读过输入流，需回到开头再解码
        isBm.reset();
        bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        bitmap = compressBitmap(bitmap);

        return bitmap;
    }

    /**
     * Returns the PNG bytes of the file decoded within the given bounds, or null when it cannot be
     * decoded; non-positive bounds fall back to 720 by 1280.
     */
    public synchronized static byte[] getSmallBitmapBytes(String filePath,
                                                          int reqWidth,int reqHeight,int quality) {

        Bitmap pBitmap = getBitmap(filePath,reqWidth,reqHeight);
        if (pBitmap == null) {
            return null;
        }

        ByteArrayOutputStream pOut = new ByteArrayOutputStream();
        pBitmap.compress(Bitmap.CompressFormat.PNG, quality, pOut);
        return pOut.toByteArray();
    }

	public static Bitmap createVideoThumbnail(String filePath) {
		 // MINI_KIND asks the platform for a small thumbnail of a frame from the video; the result
		 // is null when none can be made.
		 return ThumbnailUtils.createVideoThumbnail(filePath,MediaStore.Images.Thumbnails.MINI_KIND);
	}

	/**
	 * Encodes the whole bitmap as PNG at quality 100.
	 */
	public static byte[] toBytes(Bitmap bitmap) {

        final int quality = 100;

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, quality, stream);
        return stream.toByteArray();
	}

}
