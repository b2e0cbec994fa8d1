/*
 * Captures an activity's content view as a bitmap and shrinks it to a JPEG under a size limit. It
 * writes the JPEG to one fixed file in the app's external files directory and reports the outcome
 * through a callback posted via Handler_. startScreenshot takes the bitmap on the calling thread,
 * then hands compression and writing to a thread pool. A static AtomicBoolean stops a new capture
 * until the current one finishes. Three string settings kept in one private SharedPreferences file
 * share the class, but the capture path does not use them.
 */
package com.alibaba.wireless.voiceofusers.support.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.view.View;

import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.util.Handler_;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 截屏处理工具类，将截屏操作封装在类中.
 */
public class ScreenshotUtils {

    private final static String TAG = "FeedbackMgr_screenshot";

    /**
     * Name of the preferences file that all three setter and getter pairs below use.
     */
    private static final String SP_KEY = "alibaba_voiceofusers_ui";
    //------------------------------------------缓存工具------------------------------------------------//
    private static final String EMPLOYEEID = "com.alibaba.wireless.voiceofusers.PicEditActivity.employeeId";
    private static final String PROJECTID = "com.alibaba.wireless.voiceofusers.PicEditActivity.projectId";
    private static final String OWNERID = "com.alibaba.wireless.voiceofusers.PicEditActivity.OwnerEmployeeId";

    /**
     * 截屏回调接口.
     */
    public static interface OnScreenshotCallback {
        /**
         * 截屏过程中出现异常.
         * -10		截屏过程中出现异常
         * -11		截屏过程中出现异常(找不到SD卡权限)
         * -20		截屏失败
         * -21		截屏失败(异常)
         */
        public void onScreenshotFaild(int errCode, String msg);

        /**
         * 截屏成功.
         */
        public void onScreenshot(File result);
    }

    /**
     * Static, so one capture at a time in the whole process. It is cleared on the early failure
     * path and in the background task's finally block.
     */
    private static AtomicBoolean mLock = new AtomicBoolean(false);

    /**
     * 开始截屏.
     */
    public static void startScreenshot(final Activity context,
                                       final OnScreenshotCallback callback) {
        // A call made while a capture is running returns without ever invoking its callback.
        if (mLock.get()) {
            return;
        }
        mLock.set(true);

        // The application context, not the activity, is used by the background task to find the
        // output path.
        final Context applicationContext = context.getApplication();

        // Wraps the caller's callback so that each result is posted through Handler_. The caller's
        // code therefore runs later, never inside startScreenshot or on the pool thread.
        final OnScreenshotCallback wrapCallback =
                new OnScreenshotCallback() {

                    @Override
                    public void onScreenshot(final File file) {
                        Handler_.getInstance().post(new Runnable() {

                            @Override
                            public void run() {
                                callback.onScreenshot(file);
                            }

                        });

                    }

                    @Override
                    public void onScreenshotFaild(final int errCode,
                                                  final String msg) {

                        Handler_.getInstance().post(new Runnable() {

                            @Override
                            public void run() {
                                callback.onScreenshotFaild(errCode, msg);
                            }

                        });

                    }
                };
        FDLogger.d(TAG, "1、开始截屏");
        // The view is read here, before any thread switch; only the finished bitmap goes to the
        // pool.
        final Bitmap bitmap = activity2Bitmap(context);
        if (bitmap == null) {
            // Code -20 means no bitmap was taken. The lock is cleared here because the background
            // task, which would normally clear it, never starts.
            wrapCallback.onScreenshotFaild(-20, "截图失败");
            FDLogger.w(TAG, "截屏失败(-20)");
            mLock.set(false);
            return;
        }

        FDLogger.d(TAG, "截屏成功，width = " + bitmap.getWidth() + " height = " + bitmap.getHeight());

        FDLogger.d(TAG, "2、压缩图片，压缩前尺寸 : " + bitmap.getWidth() + "x" + bitmap.getHeight());
        //异步提交
        AliThreadPool.runNow(new Runnable() {

            @Override
            public void run() {
                try {
                    //调小质量
                    byte[] bts = compressBitmap(bitmap);

                    // The path never changes, so each capture overwrites the previous file.
                    String path  = getScreenshotFile(applicationContext);

                    File fileToStore = new File(path);
                    // An old file is deleted first; otherwise the missing parent directory is
                    // created. Neither result is checked, so a problem shows up only when
                    // bitmap2File returns false (-21).
                    if (fileToStore.exists()) {
                        fileToStore.delete();
                    } else {
                        if (!fileToStore.getParentFile().exists()) {
                            fileToStore.getParentFile().mkdirs();
                        }
                    }

                    FDLogger.d(TAG, "3、截屏保存到文件，path = " + path);
                    boolean result = bitmap2File(bts, path);
                    if (!result) {
                        FDLogger.w(TAG, "截屏失败(-21)");
                        wrapCallback.onScreenshotFaild(-21, "截屏失败(-21)");
                    } else {
                        FDLogger.d(TAG, "4、截屏成功");
                        wrapCallback.onScreenshot(new File(path));
                    }

                } catch (SecurityException e) {
                    // A SecurityException gets code -11 so that permission problems can be told
                    // apart from other errors, which get -10.
                    FDLogger.printExc(ScreenshotUtils.class, e);
                    wrapCallback.onScreenshotFaild(-11, "缺失sd卡权限");

                } catch (Throwable e) {
                    FDLogger.printExc(ScreenshotUtils.class, e);
                    wrapCallback.onScreenshotFaild(-10, "截屏失败");
                } finally {
                    // The lock is cleared whether the task succeeded or failed, after the result
                    // has already been posted.
                    mLock.set(false);
                }
            }

        });
    }

    /**
     * 获取截屏文件地址
     * @param context
     * @return
     */
    public static String getScreenshotFile(Context context){
        // The file is voiceofusers.jpg inside a voiceofusers folder under the app's external files
        // directory.
        return   context.getExternalFilesDir("voiceofusers")+ File.separator  + "voiceofusers.jpg";
    }

    /**
     * 从传入的activity里的view取得bitmap
     *
     * @param activity
     * @return
     */
    private static Bitmap activity2Bitmap(Activity activity) {
        // 获取activity的contentview，开启drawing cache，从
        // view中取得bitmap，再关闭cache
        if (activity == null || activity.getWindow() == null) {
            // A null activity, window or content view gives null, which startScreenshot reports as
            // -20.
            return null;
        }
        View contentView = activity.getWindow()
                .findViewById(android.R.id.content);
        if (contentView == null) {
            return null;
        }
        Bitmap bitmap = null;
        try {
            // The drawing cache is turned on only for this capture; the finally block turns it off
            // and frees it, even if cropping throws.
            contentView.setDrawingCacheEnabled(true);
            contentView.buildDrawingCache();

            Bitmap cacheBitmap = contentView.getDrawingCache();

            Rect frame = new Rect();

            contentView.getWindowVisibleDisplayFrame(frame);

            // frame.top, less the view's offset in the window, is the status bar part lying over
            // the view. E.g. a 1080x2340 cache at y=0 with top 80 yields 1080x2260 from y=80. A
            // region outside the cache makes createBitmap throw, which returns null.
            int[] location = new int[2];
            contentView.getLocationInWindow(location);
            // Clamped at zero, so a view that already starts below the visible frame top is not
            // cropped with a negative offset.
            int statusBarHeight = Math.max(0, frame.top - location[1]);

            bitmap = Bitmap.createBitmap(cacheBitmap, 0, statusBarHeight,
                    cacheBitmap.getWidth(),
                    cacheBitmap.getHeight() - statusBarHeight);

        } catch (Throwable e) {
            FDLogger.printExc(ScreenshotUtils.class, e);
        } finally {
            contentView.setDrawingCacheEnabled(false);
            contentView.destroyDrawingCache();
        }

        return bitmap;
    }

    /**
     * 压缩bitmap，超过300K时逐步降低质量
     *
     * @param bitmap
     * @return
     */
    public static byte[] compressBitmap(Bitmap bitmap) {
        // Encodes at quality 100. If that is over 768 bytes, it may downsample; if the result is
        // still over 300 KB, it lowers the quality in steps of 10 from 90. It returns whatever the
        // stream holds last.
        int q = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bytes = baos.toByteArray();
        FDLogger.d(TAG, String.format("原图片大小%sK", String.valueOf((bytes.length / 1024))));
        //如果图片大于768字节，尝试降低分辨率
        if (bytes.length > 768) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The bitmap's size is copied into the options, so the helper can read it without a
            // bounds-only decode.
            options.outWidth = bitmap.getWidth();
            options.outHeight = bitmap.getHeight();
            // For example, 1080x2260: the first guess is round(1080/768) = 1, 2,440,800 pixels
            // exceed the cap of 1,572,864, so the loop settles on 2.
            int sampleSize = calculateInSampleSize(options, 768, 1024);
            if (sampleSize > 1) {
                options.inSampleSize = sampleSize;
                // With inSampleSize 2, the decoder keeps every second pixel on each axis, so
                // 1080x2260 becomes 540x1130, which is then re-encoded at quality 100.
                Bitmap resizeBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                FDLogger.d(TAG, String.format("压缩图片至大小：%d*%d", resizeBitmap.getWidth(), resizeBitmap.getHeight()));
                baos.reset();
                resizeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                bytes = baos.toByteArray();
            }
            //质量压缩
            options.inSampleSize = 1;
            if (bytes.length > 300 * 1024) {
                BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                Bitmap qualityBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                baos.reset();
                // Quality goes 90, 80, 70 and so on, until the encoding is at most 307,200 bytes.
                q = 90;
                FDLogger.d(TAG, String.format("质量压缩图片至原来的百分之%d", q));
                qualityBitmap.compress(Bitmap.CompressFormat.JPEG, q, baos);
                while (baos.toByteArray().length > 300 * 1024) {
                    baos.reset();
                    q -= 10;
                    FDLogger.d(TAG, String.format("质量压缩图片至原来的百分之%d", q));
                    qualityBitmap.compress(Bitmap.CompressFormat.JPEG, q, baos);
                }
            }
        }
        // After the quality loop, the stream holds the last encoding and bytes does not yet
        // reflect it; reading the stream here covers every path.
        bytes = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        FDLogger.w(TAG, String.format("压缩后图片大小%sK", String.valueOf((bytes.length / 1024))));
        return bytes;
    }

    /**
     * Writes the whole array, replacing any existing content. Any Throwable while opening or
     * writing gives false, and errors on close are ignored.
     */
    public static boolean bitmap2File(byte[] bts, String pathToStore) {
        FileOutputStream fop = null;
        try {
            fop = new FileOutputStream(pathToStore);
            fop.write(bts);
            fop.flush();
            return true;
        } catch (Throwable e) {
            return false;
        } finally {
            if (fop != null) {
                try {
                    fop.close();
                } catch (Exception e) {
                }
            }
        }
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // A source within both limits keeps 1. Otherwise the shorter side divided by its requested
        // size gives the first guess, and the factor then grows until the pixel count over its
        // square is at most twice the requested area.
        if (height > reqHeight || width > reqWidth) {
            // 按宽高与请求尺寸的比例估算采样率
            inSampleSize = width > height ?
                    Math.round((float) height / (float) reqHeight) :
                    Math.round((float) width / (float) reqWidth);
            // 源图片的像素总数
            final float totalPixels = width * height;
            // 允许的最大像素数为请求尺寸的2倍
            final float totalReqPixelsCap = reqWidth * reqHeight * 2;
            // A first guess of 0, e.g. 300x1100 gives round(0.39) = 0, is corrected here: dividing
            // by 0 in float gives infinity, which forces at least one increment.
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }

    //region PicEditActivity Save SP
    //------------------------------------------缓存工具------------------------------------------------//
    /**
     * 设置截屏页面中EmployeeId
     */

    public static void setEmployeeId(Context context, String employeeId) {
        SharedPreferences sp = context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(EMPLOYEEID, employeeId);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after it sees the new value.
        editor.apply();
    }

    /**
     * 获取截屏页面中EmployeeId
     */

    public static String getEmployeeId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE);
        // Empty string when nothing has been stored under this key.
        return sp.getString(EMPLOYEEID, "");
    }

    /**
     * 设置截屏页面中ProjectId
     */

    public static void setProjectId(Context context, String projectId) {
        SharedPreferences sp = context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Same file, separate key; the three values do not affect one another.
        editor.putString(PROJECTID, projectId);
        editor.apply();
    }

    /**
     * 获取截屏页面中ProjectId
     */

    public static String getProjectId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE);
        return sp.getString(PROJECTID, "");
    }

    /**
     * 设置OwnerEmployeeId
     */

    public static void setOwnerEmployeeId(Context context, String owner) {
        SharedPreferences sp = context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Passing null to putString removes the key, so the getter then returns the empty default.
        editor.putString(OWNERID, owner);
        editor.apply();
    }

    /**
     * 获取截屏页面中OwnerEmployeeId
     */

    public static String getOwnerEmployeeId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE);
        return sp.getString(OWNERID, "");
    }
    //endregion
}
