/*
 * Builds and caches bitmaps that show a cover drawable revealed from the bottom up over a back
 * drawable, keyed by the visible cover height. getLoadingBitmap checks an LRU cache first and only
 * falls back to cacheDrawable when the entry is missing or has been recycled. The cache is bounded
 * by total bitmap bytes rather than by entry count.
 */
package com.alibaba.wireless.widget.loadinglayout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.collection.LruCache;

public class DrawableUtil {

    private Drawable backDrawable;
    private Drawable coverDrawable;
    int cacheSize = 4 * 1024 * 1024;// 4MiB
    private LruCache<Integer, Bitmap> bitmapLruCache = new LruCache<Integer, Bitmap>(cacheSize){
        @Override
        protected int sizeOf(Integer integer, Bitmap bitmap) {
            // Entries are weighed by byte size, so the 4 MiB limit caps total pixel memory rather
            // than the number of cached heights.
            return bitmap.getByteCount();
        }
    };

    public DrawableUtil(Drawable backDrawable, Drawable coverDrawable) {
        this.backDrawable = backDrawable;
        this.coverDrawable = coverDrawable;
    }

    /**
     * The output is always sized to the cover's intrinsic width and height, whatever the requested
     * height.
     */
    private Bitmap cacheDrawable(int height) {
        int bitmapWidth = coverDrawable.getIntrinsicWidth();
        int bitmapHeight = coverDrawable.getIntrinsicHeight();
        // An opaque cover needs no alpha channel, so RGB_565 halves the memory per pixel.
        Bitmap.Config config = coverDrawable.getOpacity() != PixelFormat.OPAQUE
                ? Bitmap.Config.ARGB_8888: Bitmap.Config.RGB_565;

        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth,
                bitmapHeight, config);
        Canvas canvas = new Canvas(bitmap);

        // Full or greater height draws the whole cover with no back drawable beneath it.
        if(height >= bitmapHeight){
            coverDrawable.setBounds(0,0,bitmapWidth,bitmapHeight);
            coverDrawable.draw(canvas);
        }else {
            backDrawable.setBounds(0,0,backDrawable.getIntrinsicWidth(),backDrawable.getIntrinsicHeight());
            backDrawable.draw(canvas);
            // A height of zero or less leaves only the back drawable visible.
            if(height >0){
                Bitmap bitmap1 = Bitmap.createBitmap(bitmapWidth,
                        height, config);
                Canvas canvas1 = new Canvas(bitmap1);
                // Shifting the bounds up keeps the bottom rows of the cover. For example, a
                // 100-pixel cover at height 40 gets top -60, so its lower 40 rows land in the
                // 40-pixel strip.
                coverDrawable.setBounds(0,height-bitmapHeight,bitmapWidth,height);
                coverDrawable.draw(canvas1);
                // Aligns the strip to the bottom edge: 100 minus 40 puts it at y = 60.
                canvas.drawBitmap(bitmap1,0,bitmap.getHeight() - bitmap1.getHeight(),null);
                bitmap1.recycle();
            }
        }
        bitmapLruCache.put(height,bitmap);
        return bitmapLruCache.get(height);
    }

    public Bitmap getLoadingBitmap(int height) {
        Bitmap bitmap = bitmapLruCache.get(height);
        if(bitmap == null || bitmap.isRecycled()){
            bitmap = cacheDrawable(height);
            return bitmap;
        }
        return bitmap;
    }
}
