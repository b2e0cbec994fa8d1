/*
 * An ImageSpan that shows a picture from a URL inside text, scaled to a fixed height and centred
 * on the line. It starts with a bundled placeholder drawable. getDrawable looks the URL up in a
 * shared bitmap memory cache and, on a miss, downloads it through ImageService, then swaps the
 * loaded drawable into the ImageSpan superclass by reflection. After an asynchronous load it
 * re-sets the parent TextView's text and calls the optional listener, so the text is measured and
 * drawn again. getSize and draw both go through getDrawable, so the span's size follows whichever
 * drawable is current.
 */
package com.alibaba.wireless.seller.home.homepage.widget.richtext;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.image.ImageDataListener;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.seller.util.BitmapLruCacheUtils;
import com.alibaba.wireless.util.Handler_;

import java.lang.reflect.Field;

public class UrlImageSpan extends ImageSpan {

    /**
     * Name of ImageSpan's private drawable field that the loaded image replaces.
     */
    private static final String IMAGE_KEY = "mDrawable";
    private Context context;
    private String url;
    private int mHeight;
    private ImageService mImageService;
    /**
     * Set once a loaded drawable has been stored; from then on getDrawable only returns the stored
     * drawable.
     */
    private boolean hasImageDisplayed = false;
    private TextView parentTv;
    private ImageListener mListener;

    public interface ImageListener{
        void onImageLoaded();
    }
    
    /**
     * This form notifies the listener after a download; parentTv stays null, so no text is
     * refreshed.
     */
    public UrlImageSpan(Context context, String url, int height,
                        ImageListener listener) {
        super(context, R.drawable.title_tag_bg);
        this.context = context;
        this.url = url;
        this.mHeight = height;
        mListener = listener;
        mImageService = ServiceManager.get(ImageService.class);
    }

    /**
     * This form refreshes the given TextView after a download; no listener is set.
     */
    public UrlImageSpan(Context context, String url, int height,
                        TextView parentTextView) {
        super(context, R.drawable.title_tag_bg);
        this.context = context;
        this.url = url;
        this.mHeight = height;
        this.parentTv = parentTextView;
        mImageService = ServiceManager.get(ImageService.class);
    }

    @Override
    public Drawable getDrawable() {
        if (!hasImageDisplayed) {
            // The cache holds the unscaled bitmap keyed by URL, so each hit is scaled again to
            // this span's height.
            Bitmap bitmap = BitmapLruCacheUtils.getInstance()
                    .getBitmapFromMemoryCache(url);
            if (bitmap != null) {
                Resources resources = context.getResources();
                Drawable drawable = new BitmapDrawable(resources,
                        zoom(bitmap, mHeight));
                // Bounds start at the origin, so getSize can use right as the width and draw can
                // use bottom as the height.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight());
                try {
                    Field field = ImageSpan.class
                            .getDeclaredField(IMAGE_KEY);
                    field.setAccessible(true);
                    field.set(this, drawable);
                    // Clears the drawable reference cached by DynamicDrawableSpan, so a previously
                    // cached placeholder is not reused.
                    Field field_drawableRef = DynamicDrawableSpan.class
                            .getDeclaredField("mDrawableRef");
                    field_drawableRef.setAccessible(true);
                    field_drawableRef.set(this, null);
                    hasImageDisplayed = true;
                } catch (Exception e) {
                }
            } else {
                // Until an image is stored, every getDrawable call that misses the cache issues a
                // download request, and the placeholder is returned meanwhile.
                mImageService.asynDownloadImageData(url,
                        new ImageDataListener() {

                            @Override
                            public void onResponse(byte[] datas, boolean isFromCache) {
                                Resources resources = context.getResources();
                                final Bitmap local_bitmap = BitmapFactory
                                        .decodeByteArray(datas, 0, datas.length);
                                // Undecodable data leaves the placeholder in place and
                                // hasImageDisplayed false.
                                if(local_bitmap == null){
                                    return;
                                }
                                // Stores the full-size bitmap, so later lookups of the same URL
                                // hit the cache.
                                BitmapLruCacheUtils
                                        .getInstance()
                                        .addBitmapToMemoryCache(url, local_bitmap);
                                Drawable drawable = new BitmapDrawable(
                                        resources, zoom(local_bitmap, mHeight));
                                drawable.setBounds(0, 0,
                                        drawable.getIntrinsicWidth(),
                                        drawable.getIntrinsicHeight());

                                try {
                                    Field field = ImageSpan.class
                                            .getDeclaredField(IMAGE_KEY);
                                    field.setAccessible(true);
                                    field.set(UrlImageSpan.this, drawable);
                                    Field field_drawableRef = DynamicDrawableSpan.class
                                            .getDeclaredField("mDrawableRef");
                                    field_drawableRef.setAccessible(true);
                                    field_drawableRef.set(UrlImageSpan.this,
                                            null);
                                    hasImageDisplayed = true;

                                    // The TextView refresh and the listener call are posted
                                    // through Handler_ rather than run inside the download
                                    // callback.
                                    Handler_.getInstance().post(new Runnable() {

                                        @Override
                                        public void run() {
                                            if (parentTv != null) {
                                                // Setting the same text again makes the TextView lay
                                                // out its spans again, so getSize picks up the new
                                                // bounds.
                                                parentTv.setText(parentTv.getText());
                                                parentTv.invalidate();
                                            }
                                            if(mListener != null){
                                                mListener.onImageLoaded();
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        }
        return super.getDrawable();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable mDraw = getDrawable();
        Rect rect = mDraw.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // Worked example: a font height of 40 and a drawable height of 60 give top 20 and
            // bottom 40.
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;

            // With ascent -40 and descent 20 the line is 60 px tall, matching the drawable, and
            // the baseline sits a quarter of the font height below the drawable's middle.
            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        // Bounds begin at 0, so right equals the drawable's width.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable mDraw = getDrawable();
        // save and restore keep the translation from affecting later drawing on the same canvas.
        canvas.save();
        // Centres the drawable between top and bottom; top 0, bottom 80 and a 60 px drawable give
        // a shift of 10.
        int transY = top + (bottom - top - mDraw.getBounds().bottom) / 2;
        canvas.translate(x, transY);
        mDraw.draw(canvas);
        canvas.restore();
    }

    /**
     * Scales both axes by the same factor, so the aspect ratio is kept; a 200x100 bitmap with
     * newHeight 50 uses 0.5 and becomes 100x50, with filtering on.
     */
    public static Bitmap zoom(Bitmap bitmap, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleWight = ((float) newHeight) / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWight, scaleWight);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
                matrix, true);
        return newBitmap;
    }
}
