/*
 * Runs a white-screen check on a web snapshot. The snapshot is scaled down, optionally binarized,
 * optionally split into top and bottom halves, and each part is scored by the configured
 * algorithm. A result above zero is stored on the case; then, subject to a random sample rate that
 * debug builds bypass, the listener is notified and the scaled snapshot is uploaded, with a second
 * callback once a URL is returned. The work moves to a thread pool when called on the main thread,
 * and the detector recycles every bitmap it handles, including the caller's original.
 */
package com.alibaba.wireless.whitepage.detect;

import android.graphics.Bitmap;
import android.os.Looper;

import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.whitepage.WhiteScreenCase;
import com.alibaba.wireless.whitepage.algorithm.DefaultWhiteScreenAlgorithm;
import com.alibaba.wireless.whitepage.algorithm.WhiteScreenAlgorithm;
import com.alibaba.wireless.whitepage.preprocess.SnapshotPreprocessor;
import com.alibaba.wireless.whitepage.uploader.WhiteScreenshotUploader;

/**
 * 白屏检测工具类
 */
public class WhiteScreenDetector {

    /**
     * setWhiteScreenPixelThreshold writes into this object, so a threshold set before
     * setWhiteScreenAlgorithm is replaced along with it; set the algorithm first.
     */
    protected WhiteScreenAlgorithm mWhiteScreenAlgorithm = new DefaultWhiteScreenAlgorithm();

    private static final String TAG = "WhiteScreenDetector";
    /**
     * 是否需要二值化预处理，虽然会降低采样率，但是可以提高识别准确性
     */
    protected boolean mNeedBinarizationPreprocess = false;
    /**
     * 是否需要纵向切分预处理，虽然会降低采样率，但是可以提高识别准确性
     */
    protected boolean mNeedSplitVerticallyPreprocess = true;
    /**
     * 截图缩放比例，通过比例可以控制截图尺寸，从而控制检测速度
     */
    protected float mScalePreprocessRatio = 0.2f;
    /** 上传截图采样率 */
    protected float mUploadSampleRatio = 1;

    protected String mUploadBizType = "1688wapsearch";

    /**
     * 设置白屏检测算法
     * @param whiteScreenAlgorithm WhiteScreenAlgorithm对象，实现自己的白屏检测算法
     */
    public void setWhiteScreenAlgorithm(WhiteScreenAlgorithm whiteScreenAlgorithm) {
        mWhiteScreenAlgorithm = whiteScreenAlgorithm;
    }

    /**
     * 设置白屏像素比例阈值
     * @param whiteScreenPixelThreshold 阈值，取值范围0-1
     */
    public void setWhiteScreenPixelThreshold(float whiteScreenPixelThreshold) {
        mWhiteScreenAlgorithm.setWhiteScreenPixelThreshold(whiteScreenPixelThreshold);
    }

    /**
     * 设置截图缩放比例
     * @param scalePreprocessRatio 缩放比例，取值范围0-1， 1代表原比例
     */
    public void setScalePreprocessRatio(float scalePreprocessRatio) {
        mScalePreprocessRatio = scalePreprocessRatio;
    }

    /**
     * 是否需要二值化预处理
     * @param needBinarizationPreprocess 是否需要二值化预处理
     */
    public void setNeedBinarizationPreprocess(boolean needBinarizationPreprocess){
        mNeedBinarizationPreprocess = needBinarizationPreprocess;
    }

    /**
     * 设置失败率上传采样率
     * @param uploadSampleRatio 上传采样率，取值0-1，1为默认，代表全部上传
     */
    public void setUploadSampleRatio(float uploadSampleRatio) {
        mUploadSampleRatio = uploadSampleRatio;
    }

    /**
     * 是否需要纵向切分预处理
     *
     * @param isNeed 是否需要纵向切分预处理
     */
    public void setNeedSplitVerticallyPreprocess(boolean isNeed) {
        mNeedSplitVerticallyPreprocess = isNeed;
    }

    /**
     * 白屏检测方法
     * @param originScreenshot 网页快照，不应是缩小过的网页快照
     */
    public void checkWhiteScreen(final WhiteScreenCase whiteScreenCase, final Bitmap originScreenshot, final IWhiteScreenListener2 whiteScreenListener) {
        // The snapshot must not be null; a recycled one ends the check silently, without any
        // listener call.
        if (originScreenshot.isRecycled()) {
            return;
        }
        Runnable runnable = () -> {
            // 对快照进行缩放，一定要放在整个流程的第一步！！！因为缩放可能会消耗大量内存，后面步骤的预处理使用缩小后的快照可以减少内存压力
            Bitmap bitmap = SnapshotPreprocessor.scale(originScreenshot, mScalePreprocessRatio, mScalePreprocessRatio);
            // The caller's snapshot is recycled here, possibly on another thread, so the caller
            // must not touch it after calling this method.
            recycleBitmap(originScreenshot);
            float pixelRatio;
            if (mNeedBinarizationPreprocess) {
                // 图像预处理之二值化
                Bitmap bmBw = SnapshotPreprocessor.binarization(bitmap);
                // 开始监测，有些截图可能会有很大面积的水平分隔线，这种截图如果同一个检测程序，会误判
                pixelRatio = splitVerticallyCheck(bmBw);
                // Only the binarized copy is released here; the scaled color bitmap stays alive
                // because the debug save and the upload below use it rather than the
                // black-and-white image.
                recycleBitmap(bmBw);
            } else {
                pixelRatio = splitVerticallyCheck(bitmap);
            }
            if (Global.isDebug()) {
                WhiteScreenshotUploader.saveTempSnapshot(bitmap);
            }
            Log.d(TAG, "checkWhiteScreen finished, pixelRatio: " + pixelRatio);
            // UNKNOWN is -1 and real shares are positive, so this test separates "detected" from
            // "not detected or unknown".
            if (pixelRatio > 0) {
                Log.e(TAG, "white screen happened, pixelRatio: " + pixelRatio);
                whiteScreenCase.setPixelRatio(pixelRatio);
                // 采样率
                double random = Math.random();
                // Cases that are not sampled still carry the ratio but get no listener call and no
                // upload.
                boolean needUpload = Global.isDebug() || random <= mUploadSampleRatio;
                // 上传白屏截图
                if (needUpload) {
                    Log.d(TAG, "upload screenshot start");
                    whiteScreenListener.onWhiteScreenHappen(whiteScreenCase);
                    WhiteScreenshotUploader.uploadScreenshot(
                            mUploadBizType,
                            whiteScreenCase.getScreenshotFileName(),
                            bitmap,
                            (isSucceed, url, msg) -> {
                                Log.e(TAG, "upload screenshot finished, isSucceed: " + isSucceed + ", url: " + url + ", msg: " + msg);
                                if (isSucceed && url != null) {
                                    whiteScreenCase.setScreenshotUrl(url);
                                    whiteScreenListener.onSnapshotUploaded(whiteScreenCase);
                                }
                            });
                }
            }
            // Reached at the end of every normal pass, detected or not, so the scaled copy is not
            // kept after the task.
            recycleBitmap(bitmap);
        };
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            AliThreadPool.runNow(runnable);
        } else {
            // Off the main thread the check runs synchronously, so this method returns only after
            // the check and any upload request have been made.
            runnable.run();
        }
    }

    /**
     * 纵向切分图片，上下部分各检测一次
     * @param bitmap 原图
     * @return 最小发现白屏的比例
     */
    private float splitVerticallyCheck(Bitmap bitmap) {
        // Requiring both halves to pass keeps a page that is mostly one color in only one half,
        // such as a large separator band, from being flagged.
        if (mNeedSplitVerticallyPreprocess) {
            Bitmap[] bitmaps = SnapshotPreprocessor.splitVertically(bitmap);
            // An empty array comes back for a null or recycled bitmap or when cropping fails, for
            // example a one-pixel-high bitmap whose top half would have zero height; the whole
            // bitmap is then checked instead.
            if (bitmaps.length == 2) {
                float pixelRatioAbove = mWhiteScreenAlgorithm.checkWhiteScreen(bitmaps[0]);
                float pixelRatioBelow = mWhiteScreenAlgorithm.checkWhiteScreen(bitmaps[1]);
                recycleBitmap(bitmaps[0]);
                recycleBitmap(bitmaps[1]);
                Log.d(TAG, "splitVerticallyCheck pixelRatioAbove: " + pixelRatioAbove + ", pixelRatioBelow: " + pixelRatioBelow);
                // Example: top 0.95 and bottom -1 gives -1, so no white screen; top 0.95 and
                // bottom 0.92 gives 0.92. The two halves may be dominated by different colors.
                return Math.min(pixelRatioAbove, pixelRatioBelow);
            }
        }
        return mWhiteScreenAlgorithm.checkWhiteScreen(bitmap);
    }

    /**
     * Ignoring null and already-recycled bitmaps lets the several release points above run without
     * tracking which bitmap was already freed.
     */
    private void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }


}
