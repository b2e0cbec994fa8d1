/*
 * An ImageView that can draw an animated GIF, decoded into a Movie from the resource given by
 * android:src or setImageResource. play and playInfinitely turn drawing on and invalidate. onDraw
 * then draws the current frame through a fit-center matrix and invalidates again, so frames keep
 * coming while playing. play ends itself after 3000 ms by calling reset, which marks the movie as
 * played; playInfinitely runs until stop or reset. When not playing, the normal ImageView drawable
 * is drawn.
 */
package com.alibaba.wireless.seller.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

import androidx.appcompat.widget.AppCompatImageView;

public class GifImageView extends AppCompatImageView {
    private Movie mMovie;
    private long mMovieStart;
    private Matrix mDrawMatrix;
    private boolean mIsPlaying = false;
    private boolean mIsPlayingInfinitely;
    private boolean mHasPlayedOnce = false;// 是否已经播放过一次了

    public GifImageView(Context context) {
        super(context);
        // Drawing happens on a software layer. This constructor decodes nothing, so here a GIF
        // comes only from setImageResource.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // attrs must not be null here. A missing android:src gives 0, which decodeRes skips.
        int id = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0);
        decodeRes(id);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        decodeRes(resId);
    }

    /**
     * 解析Gif图片
     * 
     * @param id 图片资源id
     */
    private void decodeRes(int id) {
        if (id != 0) { // 0 means "no resource" but BitmapFactory can interpret it.
            InputStream is = getContext().getApplicationContext().getResources().openRawResource(id);
            try {
                mMovie = Movie.decodeStream(is);
            } finally {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public void play() {
        if (mIsPlayingInfinitely) {
            return;
        }

        // Clears the played mark but not mMovieStart, so frame timing continues from the last
        // start time.
        mHasPlayedOnce = false;
        setVisibility(View.VISIBLE);
        mIsPlaying = true;
        invalidate();

        // The 3000 ms timer ends a single play with reset unless playInfinitely was called in the
        // meantime; the timer does not follow the GIF's own length.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mIsPlayingInfinitely) {
                    GifImageView.this.reset();
                }
            }
        }, 3000); // 保证最多只会播放1遍
    }

    public void playInfinitely() {
        mHasPlayedOnce = false;
        mIsPlayingInfinitely = true;
        setVisibility(View.VISIBLE);
        mIsPlaying = true;
        invalidate();
    }

    public void stop() {
        mIsPlaying = false;
        setVisibility(View.INVISIBLE);
    }

    public void reset() {
        mHasPlayedOnce = true;
        mIsPlayingInfinitely = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Frames are drawn only when a movie is decoded, playing is on, and the movie is either
        // not yet marked played or in infinite mode. The invalidate inside keeps requesting the
        // next frame.
        if (mMovie != null && mIsPlaying && (!mHasPlayedOnce || mIsPlayingInfinitely)) {
            int saveCount = canvas.save();
            if (mDrawMatrix != null && !mDrawMatrix.isIdentity()) {
                canvas.concat(mDrawMatrix);
            }    
            playMovie(canvas);
            invalidate();
            canvas.restoreToCount(saveCount);
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 适配imageview上src的比例
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mMovie != null) {
            calculateMatrix();
        }
    }

    /*
     * 计算缩放，居中 PS：在计算前必须调用onMeasure();
     */
    private void calculateMatrix() {
        if (mMovie != null) {
            int movieWidth = mMovie.width(); // 原始大小
            int movieHeight = mMovie.height();
            int viewWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight(); // view显示区域大小
            int viewHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

            mDrawMatrix = new Matrix();
            float scaleX = viewWidth / (float) movieWidth;
            float scaleY = viewHeight / (float) movieHeight;
            // Fit-center: the smaller scale keeps the whole frame inside the view. For example, a
            // 100x50 movie in a 200x200 view without padding gives scales 2 and 4, so 2. It draws
            // at 200x100, and dy = (200-100)*0.5+0.5 = 50.5, truncated to 50.
            float scale = Math.min(scaleX, scaleY);
            mDrawMatrix.setScale(scale, scale);

            int dx = (int) ((viewWidth - movieWidth * scale) * 0.5f + 0.5f);
            int dy = (int) ((viewHeight - movieHeight * scale) * 0.5f + 0.5f);
            mDrawMatrix.postTranslate(dx + getPaddingLeft(), dy + getPaddingTop());
        }
    }

    /**
     * 设置动画开始时间，当一次动画播放结束后清0
     * 
     * @param canvas 绘制用的画布
     * @return true-播放结束，false-继续播放
     */
    private boolean playMovie(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        if (mMovieStart == 0) { // first time
            mMovieStart = now;
        }

        int duration = mMovie.duration();

        // A zero duration is replaced by 1000, so the modulo below never divides by zero.
        if (duration == 0) {
            duration = 1000;
        }

        // For example, duration 800 and 1000 ms since start give frame time 200. Since 1000 >=
        // 800, mMovieStart goes back to 0 and the next draw starts a new loop.
        int relTime = (int) ((now - mMovieStart) % duration);

        mMovie.setTime(relTime);
        mMovie.draw(canvas, 0, 0);

        if (now - mMovieStart >= duration) { // 播放完成
            mMovieStart = 0;
            return true;
        }
        return false;
    }
}
