/*
 * Reports video export and import events, plus a few capture and material events, under the
 * default Taopai module. Import and export outcomes become exposure hits named by page and event.
 * Each hit carries the query parameters of the params URI, the elapsed time and any error text,
 * plus size, bitrate, frame rate, dimensions and duration when a MediaFormat is given. Every hit
 * goes through ModuleTracker.send, while export failures are also raised as AppMonitor alarms with
 * a code derived from the exception type.
 */
package com.taobao.taopai.business.ut;

import android.annotation.TargetApi;
import android.media.MediaFormat;
import android.os.Build;
import android.system.ErrnoException;

import androidx.annotation.Nullable;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.media.MediaFormatSupport;
import com.taobao.taopai.mediafw.MediaPipelineException;
import com.taobao.taopai.util.Throwables;
import com.ut.mini.UTHitBuilders;

import java.io.File;

public @TargetApi(16)
class MediaModuleTracker extends ModuleTracker {
    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    /**
     * Built with the no-argument constructor, so its hits use page Page_Taopai and the default
     * spm.
     */
    public static final MediaModuleTracker TRACKER = new MediaModuleTracker();

    private static final String MONITOR_POINT_VIDEO_EXPORT = "Video_Export";

    private static final String MONITOR_POINT_VIDEO_SAVE = "Video_Save";


    
    /**
     * Shared start for import and export hits: the exposure name gets the page prefix, so
     * merge_video-begin becomes Page_Taopai_merge_video-begin for TRACKER. params.uri is passed to
     * addQueryParameters, so params must not be null.
     */
    private UTHitBuilders.UTHitBuilder onVideoIOEvent(String event, TaopaiParams params){
        UTHitBuilders.UTHitBuilder builder = onExposure(event);
        addQueryParameters(builder, params.uri);
        return builder;
    }
    
    /**
     * 切视频开始
     */
    public void onVideoExportStart(TaopaiParams params) {
        send(onVideoIOEvent("merge_video-begin", params));
    }

    /**
     * 切视频结果
     *
     * @param params
     * @param resultCode
     * @param error
     * @param elapsedTime
     * @param format
     */
    public void onVideoExportResult(TaopaiParams params, int resultCode, Throwable error, long elapsedTime, @Nullable MediaFormat format) {
        UTHitBuilders.UTHitBuilder result;
        
        // Any non-zero resultCode counts as failure. The error text below is added whenever error
        // is present, regardless of the code.
        if (resultCode != 0) {
            result = onVideoIOEvent("merge_video-failed", params);
        }else{
            result = onVideoIOEvent("merge_video-succeed", params);
        }

        result.setProperty(KEY_ELAPSED_TIME, elapsedTime + "");
        
        if(error != null){
            result.setProperty(KEY_ERROR_MESSAGE, Throwables.toString(error));
        }
        
        addMediaFormat(result, format);
        
        send(result);
    }

    /**
     * 导入开始
     *
     * @param params
     * @param localMediaFile
     * @param format
     */
    public void onVideoImportStart(TaopaiParams params, String localMediaFile,
                                   MediaFormat format) {
        UTHitBuilders.UTHitBuilder builder = onVideoIOEvent("importCut-begin", params);
        addMediaFormat(builder, format);
        builder.setProperty(ModuleTracker.KEY_FILE_PATH, localMediaFile);
        send(builder);
    }

    /**
     * 导入结果函数
     * @param params
     * @param error
     * @param elapsedTime
     * @param localMediaFile
     * @param format
     */
    public void onVideoImportResult(TaopaiParams params, @Nullable Throwable error,
                                    long elapsedTime, @Nullable File localMediaFile,
                                    @Nullable MediaFormat format) {
        // Here the outcome depends on error alone: null means success.
        UTHitBuilders.UTHitBuilder builder = onVideoIOEvent(error != null ? "importCut-fail" : "importCut-success", params);
        addMediaFormat(builder, format);
        builder.setProperty(ModuleTracker.KEY_ELAPSED_TIME, elapsedTime + "");

        if (localMediaFile != null) {
            builder.setProperty(ModuleTracker.KEY_FILE_PATH, localMediaFile.getAbsolutePath());
        }
        
        if (null != error) {
            // The numeric errorCode is sent only for failures, using the same mapping as the
            // export alarm.
            int code = getErrorCode(error);
            builder.setProperty("errorCode", code + "");
            builder.setProperty(ModuleTracker.KEY_ERROR_MESSAGE, Throwables.toString(error));
        }

        send(builder);
    }

    /**
     * A null format adds nothing; otherwise every format field is sent, with -1 passed as the
     * default for each lookup.
     */
    private void addMediaFormat(UTHitBuilders.UTHitBuilder builder, @Nullable MediaFormat format){
        if(format == null){
            return;
        }
        
        // The byte length is divided twice by 1024 to give mebibytes, so 5242880 becomes 5.0. The
        // -1 default turns into a tiny negative number rather than -1.
        builder.setProperty(ModuleTracker.KEY_FILE_SIZE,
                (MediaFormatSupport.getLong(format, "tp-file-length"
                        , -1L) / 1024f / 1024f) + "");
        builder.setProperty(ModuleTracker.KEY_BIT_RATE,
                MediaFormatSupport.getBitrate(format, -1) + "");
        builder.setProperty(
                ModuleTracker.KEY_FRAME_RATE,
                MediaFormatSupport.getFrameRateF(format, -1.0f) + "");
        int width = MediaFormatSupport.getWidth(format, -1);
        int height = MediaFormatSupport.getHeight(format, -1);
        builder.setProperty(ModuleTracker.KEY_WIDTH, width + "");
        builder.setProperty(ModuleTracker.KEY_HEIGHT, height
                + "");
        // Duration is divided by 1,000,000, so 15000000 is reported as 15.0.
        builder.setProperty(
                ModuleTracker.KEY_DURATION,
                (MediaFormatSupport.getDuration(format, -1L) / 1000000f) + "");
    }
    
    /**
     * Raises an AppMonitor failure alarm for Video_Export with the exception string, the mapped
     * code and the full throwable text. error must not be null.
     */
    public void onVideoExportError(Throwable error) {
        String msg = Throwables.toString(error);
        int code = getErrorCode(error);
        AppMonitor.Alarm.commitFail("OrangeConfig", MONITOR_POINT_VIDEO_EXPORT, error.toString(), code+"", msg);
    }

    /**
     * Data-level failure alarm on Video_Save with the fixed code INVALID_DATA and an empty
     * message.
     */
    public void onVideoExportDataError() {
        AppMonitor.Alarm.commitFail("OrangeConfig", MONITOR_POINT_VIDEO_SAVE, "INVALID_DATA", "");
    }

    /**
     * An ErrnoException on API 21 or later gives the negated errno, so errno 2 becomes -2. A
     * MediaPipelineException gives its own code, and anything else gives -1. The version test
     * comes first because ErrnoException exists only from API 21.
     */
    private static int getErrorCode(Throwable throwable) {
        if (Build.VERSION_CODES.LOLLIPOP <= Build.VERSION.SDK_INT
                && throwable instanceof ErrnoException) {
            int errno = ((ErrnoException) throwable).errno;
            return -errno;
        } else if (throwable instanceof MediaPipelineException) {
            return ((MediaPipelineException) throwable).getCode();
        } else {
            return -1;
        }
    }

    /**
     * 选中物料的广播
     */
    public void onReceiveItemSelectBroadcast() {
        sendExposure("ReceiveItemSelectBroadcast");
    }

    /**
     * 下载状态响应
     * @param statusCode 下载状态码
     * @param componentId 下载组件ID
     * @param package_id 包id
     * @param cause 失败原因
     */
    public void onContentDownloadFailure(int statusCode, String componentId, String package_id, Throwable cause){
    }

    public void onRecordAudioCaptureNotReady() {
        sendExposure("AudioCaptureDeviceNotReady");
    }
}
