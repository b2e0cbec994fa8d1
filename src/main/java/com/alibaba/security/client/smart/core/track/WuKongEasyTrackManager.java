/*
 * Buffers track logs and hands them to the ITrackUpload given to init. t and uploadAtOnce only
 * submit tasks to a single-thread executor. That worker is the only code that touches the buffer,
 * so buffering and uploads run one at a time, in the order they were submitted. With the threshold
 * at 1, each log is uploaded as its own one-item batch under the version key passed with it.
 */
package com.alibaba.security.client.smart.core.track;

import android.content.Context;

import com.alibaba.security.client.smart.core.track.model.TrackLog;
import com.alibaba.wireless.depdog.Dog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * @desc:
 * 业务打点类，主要负责对具体的检测业务进行打点，
 * 打点数据交由上传工具上报。
 */
public class WuKongEasyTrackManager {

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    private static final String TAG = WuKongEasyTrackManager.class.getSimpleName();
    /**
     * traceLog上传的阈值
     */
    private static final int THRESHOLD_VALUE = 1;
    /**
     * 线程池
     */
    private ExecutorService mAudioExecutorService;
    /**
     * 缓存数据
     */
    private List<String> mTraceLogBuffer;
    /**
     * 上传工具类
     */
    private ITrackUpload mTrackUpload;
    private Context mContext;

    private static final class HOLDER {
        static {
            Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
        }

        private static final WuKongEasyTrackManager INSTANCE = new WuKongEasyTrackManager();
    }

    public static WuKongEasyTrackManager getInstance() {
        return HOLDER.INSTANCE;
    }

    /**
     * Keeps only the application context and the uploader, and a later call replaces both; it
     * returns the singleton so calls can be chained.
     */
    public WuKongEasyTrackManager init(Context context, ITrackUpload trackUpload) {
        this.mContext = context.getApplicationContext();
        this.mTrackUpload = trackUpload;
        return HOLDER.INSTANCE;
    }

    private WuKongEasyTrackManager() {
        mTraceLogBuffer = new ArrayList<>();
        // One worker thread over an unbounded queue, so tasks never run concurrently and execute
        // never turns work away for lack of queue space.
        mAudioExecutorService = new ThreadPoolExecutor(1, 1, 10L,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    /**
     * 入队要上传的数据
     *
     * @param traceLog   数据
     * @param versionKey 版本
     */
    public void t(final TrackLog traceLog, final String versionKey) {
        mAudioExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                // toString runs later on the worker thread, so the text sent reflects the TrackLog
                // as it is then, not as it was when t was called.
                trace(traceLog.toString(), versionKey);
            }
        });
    }

    /**
     * 立刻上传
     */
    public void uploadAtOnce(final String versionKey) {
        mAudioExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                doUpload(versionKey);
            }
        });
    }

    /**
     * 记录tracelog，并触发上传逻辑
     *
     * @param info
     */
    private void trace(String info, String versionKey) {
        //入队
        mTraceLogBuffer.add(info);
        // Right after an add the size is at least 1, so with THRESHOLD_VALUE at 1 this branch runs
        // for every log.
        if (mTraceLogBuffer.size() >= THRESHOLD_VALUE) {
            doUpload(versionKey);
        }
    }

    /**
     * 上传数据
     */
    private void doUpload(String versionKey) {
        // Copies the buffer into a list of the same size so the uploader gets its own list, which
        // is unaffected by the clear that follows; for example, buffer [a] gives list [a], then
        // the buffer becomes empty.
        ArrayList<String> list = new ArrayList<String>(Arrays.asList(new String[mTraceLogBuffer.size()]));
        Collections.copy(list, mTraceLogBuffer);
        upload(versionKey, list);
        // The buffer is cleared even when nothing was sent, so logs traced before init sets
        // mTrackUpload are dropped rather than kept.
        mTraceLogBuffer.clear();
    }

    /**
     * 上传数据
     */
    private void upload(String versionKey, List<String> list) {

        // An empty batch, such as one from uploadAtOnce on an empty buffer, never reaches the
        // uploader.
        if (list == null || list.isEmpty()) {
            return;
        }

        if (mTrackUpload != null) {
            mTrackUpload.uploadTrack(versionKey, list);
        }
    }

    /**
     * 数据上报接口类
     */
    public interface ITrackUpload {
        /**
         * 上传打点数据
         *
         * @param list List<String>
         */
        void uploadTrack(String version, List<String> list);
    }
}
