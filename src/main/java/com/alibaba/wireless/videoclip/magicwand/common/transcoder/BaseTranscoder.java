/*
 * Transcodes a video file into a new output file and remembers which input paths have already been
 * transcoded, so a repeated request is answered at once. That cache is a map from input path to
 * output path, mCompleteTranscodeMap. It stays null until loadTranscodeResult reads it from a JSON
 * file on a background task. After that, handleTranscoder either reports the cached output or runs
 * doTranscoder, which builds a DefaultMediaTranscoder, sets its time range and output size, and
 * starts it. A successful run adds the pair to the map and writes the map back to the file, and
 * every progress, completion and failure is posted through ThreadManager to the ITranscoderResult
 * callback. Subclasses supply the encoder factory, the output path and the cache file path.
 */
package com.alibaba.wireless.videoclip.magicwand.common.transcoder;

import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.util.io.FileUtil;
import com.alibaba.wireless.videoclip.util.thread.ThreadManager;
import com.alibaba.wireless.videoclip.util.thread.task.Task;
import com.taobao.retrovk.opengl.ShaderCapability;
import com.taobao.taopai.engine.EngineModule;
import com.taobao.taopai.media.DefaultEncoderFactory;
import com.taobao.taopai.media.DefaultMediaTranscoder;
import com.taobao.taopai.mediafw.MediaPipelineException;
import com.taobao.taopai.opengl.GraphicsDevice;
import com.taobao.taopai.opengl.GraphicsDeviceFactory;
import com.taobao.taopai.tracking.Trackers;
import com.taobao.tixel.android.media.MediaMetadataSupport;
import com.taobao.tixel.android.res.AssetUtil;
import com.taobao.tixel.graphics.opengl.Draw2D;
import com.taobao.tixel.graphics.opengl.NativeDraw2D;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public abstract class BaseTranscoder {

    private static final String TAG = "Transcoder";

    /**
     * Handed to NativeDraw2D in createDraw2D as its shader capability set.
     */
    @ShaderCapability
    private static final int mShaderCapabilitySet = 115;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        // Runs once, when the class is loaded, so engine setup happens before any transcoder is
        // built.
        EngineModule.initializeNoThrow();
    }

    // 输出视频长边的默认最大尺寸
    private static final int DEFAULT_LARGE_SIZE = 1920;

    /**
     * Passed unchanged as the last constructor argument of DefaultMediaTranscoder in
     * createTranscoder.
     */
    private static final int POLICY_BIT_SET = -1073741820;

    /**
     * Replaced on each doTranscoder call; it is null until the first transcode starts, which is
     * why cancelTranscoder checks it.
     */
    private DefaultMediaTranscoder mMediaTranscoder;

    private final ITranscoderResult mCallBack;

    /**
     * Created once by getGraphicsDevice and shared by every transcoder this instance builds.
     */
    private GraphicsDevice mGraphicsDevice;

    /**
     * Maps an input path to its finished output path; null until loadTranscodeResult finishes, and
     * written to the file at getCacheFilePath after each success.
     */
    private Map<String, String> mCompleteTranscodeMap;

    public BaseTranscoder(ITranscoderResult callback) {
        mCallBack = callback;
    }

    /**
     * 转码视频
     *
     * @param inPath 需要转码的视频路径
     */
    public void startTranscoder(final String inPath) {
        // -1 means no explicit range, so doTranscoder reads the file's full duration instead.
        startTranscoder(inPath, -1);
    }

    /**
     * 转码视频
     *
     * @param inPath        需要转码的视频路径
     * @param durationRange 需要裁剪的时间 毫秒
     */
    public void startTranscoder(final String inPath, final long durationRange) {
        // While the map is null, the cache file is read first and the transcode continues from the
        // load callback; otherwise it goes straight on.
        if (mCompleteTranscodeMap == null) {
            loadTranscodeResult(new ITranscoderLoadResult() {
                @Override
                public void onLoadComplete() {
                    handleTranscoder(inPath, durationRange);
                }
            });
        } else {
            handleTranscoder(inPath, durationRange);
        }
    }

    /**
     * Stops and releases the current transcoder; it does nothing if no transcode has started yet.
     */
    public void cancelTranscoder() {
        if (mMediaTranscoder != null) {
            mMediaTranscoder.cancel();
            mMediaTranscoder.close();
        }
    }

    private void handleTranscoder(final String inPath, final long durationRange) {
        // A cached entry counts only if its output file still exists; progress 1 and completion
        // are then posted without transcoding.
        if (mCompleteTranscodeMap.containsKey(inPath) && FileUtil.isFileExist(mCompleteTranscodeMap.get(inPath))) {
            notifyProgress(1);
            notifyComplete(inPath, mCompleteTranscodeMap.get(inPath));
        } else {
            // Drops an entry whose output file is gone (no effect if there is no entry) so a fresh
            // result can replace it.
            mCompleteTranscodeMap.remove(inPath);
            doTranscoder(inPath, durationRange);
        }
    }

    private void doTranscoder(final String inPath, final long durationRange) {
        // A new output path is taken for every run; in DefaultTranscoder it contains the current
        // time in milliseconds.
        final String outPath = getOutPath();
        mMediaTranscoder = createTranscoder();
        mMediaTranscoder.setInputPath(new File(inPath));
        mMediaTranscoder.setOutputPath(new File(outPath));

        // A range of zero or less means the whole file: its duration is read in milliseconds, and
        // a result of 0 (unreadable file) fails before the transcoder starts. For example, 15000
        // ms becomes an end time of 15,000,000 µs.
        if (durationRange <= 0) {
            long duration = getVideoDuration(inPath);
            if (duration <= 0) {
                notifyFail(inPath, new RuntimeException("duration invalid"));
                mMediaTranscoder.close();
                return;
            } else {
                long endTimeUs = TimeUnit.MILLISECONDS.toMicros(duration);
                mMediaTranscoder.setTimeRange(0, endTimeUs);
            }
        } else {
            long endTimeUs = TimeUnit.MILLISECONDS.toMicros(durationRange);
            mMediaTranscoder.setTimeRange(0, endTimeUs);
        }
        Point videoSize = getTargetVideoSize(inPath);
        // A zero edge means the size could not be read, so a portrait default is used: with the
        // 1920 cap, 1920 * 9 / 16 = 1080, giving 1080x1920.
        if (videoSize.x == 0 || videoSize.y == 0) {
            mMediaTranscoder.setVideoSize(getDefaultLargeSize() * 9 / 16, getDefaultLargeSize());
        } else {
            mMediaTranscoder.setVideoSize(videoSize.x, videoSize.y);
        }
        mMediaTranscoder.setCallback(new DefaultMediaTranscoder.Callback() {
            @Override
            public void onComplete(DefaultMediaTranscoder transcoder) {
                // The result is recorded and persisted before it is reported, so a later request
                // with the same input can reuse this output.
                mCompleteTranscodeMap.put(inPath, outPath);
                flushTranscoderResult();
                mMediaTranscoder.close();
                notifyComplete(inPath, outPath);
            }

            @Override
            public void onError(DefaultMediaTranscoder transcoder, MediaPipelineException exception) {
                // Failed runs are not recorded, so the next request for this input transcodes
                // again.
                mMediaTranscoder.close();
                notifyFail(inPath, exception);
            }
        });
        mMediaTranscoder.setProgressCallback((transcoder, stage, progress) -> {
            Log.d(TAG, "progress " + progress);
            notifyProgress(progress);
        });
        mMediaTranscoder.start();
    }

    /**
     * Returns the size as displayed, with the long edge capped at getDefaultLargeSize and the
     * short edge scaled to keep the aspect ratio, or 0x0 if reading fails. Example: a 3840x2160
     * clip with rotation 90 is swapped to 2160x3840, bigEdge = min(3840, 1920) = 1920, so y = 1920
     * and x = 1920 * 2160 / 3840 = 1080.
     */
    protected Point getTargetVideoSize(String inPath) {
        Point videoSize = new Point();
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(inPath);

            int rotation = MediaMetadataSupport.getInteger(mediaMetadataRetriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, 0);
            int width = MediaMetadataSupport.getInteger(mediaMetadataRetriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            int height = MediaMetadataSupport.getInteger(mediaMetadataRetriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

            // At 90 or 270 degrees the frames are shown sideways, so width and height swap to
            // match what the viewer sees.
            if (rotation == 90 || rotation == 270) {
                int temp = width;
                width = height;
                height = temp;
            }

            // Videos smaller than the cap keep their own long edge and are never scaled up.
            int bigEdge = Math.min(Math.max(width, height), getDefaultLargeSize());

            // A square video takes the else branch and comes out bigEdge by bigEdge; integer
            // division rounds the scaled short edge down.
            if (width != 0 && height != 0) {
                if (width > height) {
                    videoSize.x = bigEdge;
                    videoSize.y = bigEdge * height / width;
                } else {
                    videoSize.y = bigEdge;
                    videoSize.x = bigEdge * width / height;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Release has its own try, so a failure there cannot replace the computed size.
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return videoSize;
    }

    /**
     * Returns the duration in milliseconds, or 0 if the file cannot be opened or read;
     * doTranscoder treats 0 as a failure.
     */
    private long getVideoDuration(String videoPath) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(videoPath);
            return MediaMetadataSupport.getDurationMillis(mediaMetadataRetriever, videoPath);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    private DefaultMediaTranscoder createTranscoder() {
        // Each call builds a new transcoder on the shared graphics device, with its callbacks
        // delivered through a handler on the main looper.
        return new DefaultMediaTranscoder(
                getGraphicsDevice(),
                createDraw2D(),
                new Handler(Looper.getMainLooper()),
                createEncodeFactory(),
                POLICY_BIT_SET);
    }

    /**
     * 创建编码工厂
     *
     * @return 编码工厂
     */
    protected abstract DefaultEncoderFactory createEncodeFactory();

    private GraphicsDevice getGraphicsDevice() {
        if (mGraphicsDevice == null) {
            mGraphicsDevice = new GraphicsDeviceFactory()
                    .setConfigChooser(GraphicsDeviceFactory.getDefault2DConfigChooser())
                    .newInstance();
        }

        return mGraphicsDevice;
    }

    private Draw2D createDraw2D() {
        // A loader is passed rather than the bytes, so NativeDraw2D decides when the shader asset
        // is read.
        Callable<ByteBuffer> loader = () -> AssetUtil.getByteBuffer(AppUtil.getApplication().getAssets(), "tixel/draw2d.txl1");
        return new NativeDraw2D(loader, 1, mShaderCapabilitySet, Trackers.TRACKER);
    }

    /**
     * 获取默认的边长
     */
    protected int getDefaultLargeSize() {
        // Subclasses can override this to change both the long-edge cap and the fallback size in
        // doTranscoder.
        return DEFAULT_LARGE_SIZE;
    }

    /**
     * 输出文件路径
     *
     * @return 文件路径
     */
    protected abstract String getOutPath();

    /**
     * 转码缓存文件
     */
    protected abstract String getCacheFilePath();

    /**
     * Reads the JSON cache on a background task, and a missing or empty file gives an empty map.
     * Collections.emptyMap cannot be changed, so an empty result is swapped for a new HashMap
     * before handleTranscoder and the completion callback call remove and put on it.
     */
    private void loadTranscodeResult(final ITranscoderLoadResult callback) {
        Task.createBuilder(new Task<Map<String, String>>() {
            @Override
            protected Map<String, String> doWork() {
                String content = FileUtil.readFromFile(getCacheFilePath());
                if (!TextUtils.isEmpty(content)) {
                    return JSON.parseObject(content, Map.class);
                }
                return Collections.emptyMap();
            }
        }).withResultCallback(result -> {
            mCompleteTranscodeMap = result.isEmpty() ? new HashMap<>() : result;
            callback.onLoadComplete();
        }).build().start();
    }

    /**
     * Signals that mCompleteTranscodeMap has been assigned and can be used.
     */
    private interface ITranscoderLoadResult {
        void onLoadComplete();
    }

    /**
     * Serializes the whole map and overwrites the cache file on a background task.
     */
    private void flushTranscoderResult() {
        Task.build(() -> {
            String content = JSON.toJSONString(mCompleteTranscodeMap);
            FileUtil.saveToFile(getCacheFilePath(), content);
        }).start();
    }

    private void notifyComplete(final String inPath, final String outPath) {
        // Callbacks are posted through ThreadManager rather than called on the transcoder's
        // thread.
        ThreadManager.post(2, () -> mCallBack.onTranscoderResult(inPath, outPath));
    }

    private void notifyProgress(final float progress) {
        ThreadManager.post(2, () -> mCallBack.onProgress(progress));
    }

    private void notifyFail(final String inPath, final Exception e) {
        // Only the exception's message reaches the callback, and that message is null for
        // exceptions created without one.
        ThreadManager.post(2, () -> mCallBack.onTranscoderFail(inPath, e.getMessage()));
    }

}
