/*
 * Exports a Marvel project to an MP4 file and reports the result to a
 * MarvelManager.IProjectExportListener. An export call builds a video configuration from either
 * the project's canvas size or a requested aspect ratio. It pairs that with a fixed stereo audio
 * configuration, writes to a timestamped file in the app's external files directory, and starts
 * the project's export. An anonymous ExportMonitor passes start and progress on to the listener;
 * on completion it copies the file into the media store, deletes the local copy and reports the
 * resulting URI. The running exporter is kept in a static field so cancelExport can reach it, and
 * the monitor callbacks clear that field.
 */
package com.alibaba.wireless.videoclip.magicwand.business.marvel;

import android.content.Context;
import android.util.Pair;

import com.alibaba.marvel.Project;
import com.alibaba.marvel.exporter.MediaExporter;
import com.alibaba.marvel.java.AudioConfiguration;
import com.alibaba.marvel.java.EncodeSpeed;
import com.alibaba.marvel.java.ExportMonitor;
import com.alibaba.marvel.java.VideoConfiguration;
import com.alibaba.marvel.java.VideoEncodeFormat;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.magicwand.business.base.Session;
import com.alibaba.wireless.videoclip.magicwand.business.export.progress.VideoExportStatHelper;
import com.alibaba.wireless.videoclip.util.io.FileUtil;
import com.alibaba.wireless.videoclip.util.thread.ThreadManager;
import com.taobao.taopai.utils.TPFileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

class MarvelExportHelper {
    private static final int VIDEO_BPS = 4800;
    private static final int VIDEO_FPS = 24;
    private static final int AUDIO_BPS = 128000;
    private static final int AUDIO_FREQUENCY = 44100;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * One formatter is shared by every call, and its resolution is one second, so two exports
     * started in the same second get the same file path.
     */
    private static final SimpleDateFormat FILE_NAME_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss");

    /**
     * doExport sets this after the export has started, and the complete, error and cancel
     * callbacks clear it; while it is null, cancelExport has nothing to cancel.
     */
    private static MediaExporter mCurrentMediaExporter;

    /**
     * Base widths used by getExportSize: 1920 for a request of exactly 16f/9, and 1080 for any
     * other ratio.
     */
    private static final int DEFAULT_EXPORT_WIDTH_1080 = 1080;
    private static final int DEFAULT_EXPORT_WIDTH_1920 = 1920;

    /**
     * The path has the form <external files dir>/qinpai_yyyyMMddHHmmss.mp4 in local time. When a
     * listener is present, onComplete copies this file to the media store and then deletes it.
     */
    static String buildExportPath() {
        Context context = AppUtil.getApplication();
        File directory = context.getExternalFilesDir(null);
        StringBuilder pathBuilder = new StringBuilder(directory.getAbsolutePath())
                .append(File.separator)
                .append("qinpai_")
                .append(FILE_NAME_FORMAT.format(new Date()))
                .append(".mp4");
        return pathBuilder.toString();
    }

    /**
     * This variant sizes the output from a ratio through getExportSize and uses hardware H.265 at
     * 24 fps. Unlike the project variant, it does not set an encode speed.
     */
    static VideoConfiguration getVideoConfiguration(float expectRatio) {
        Pair<Integer, Integer> pair = getExportSize(expectRatio);
        return new VideoConfiguration.Builder()
                .setFps(VIDEO_FPS)
                .setSize(pair.first, pair.second)
                .setBps(VIDEO_BPS)
                .setUseSoftWareCodec(false)
                .setVideoEncodeFormat(VideoEncodeFormat.H265)
                .build();
    }

    /**
     * This variant uses the editor canvas width and height as the output size, unchanged, and also
     * sets the UltraFast encode speed.
     */
    static VideoConfiguration getVideoConfiguration(Project project) {
        return new VideoConfiguration.Builder()
                .setFps(VIDEO_FPS)
                .setSize(project.getMeEditor().getCanvasWidth(), project.getMeEditor().getCanvasHeight())
                .setBps(VIDEO_BPS)
                .setEncodeSpeed(EncodeSpeed.UltraFast)
                .setUseSoftWareCodec(false)
                .setVideoEncodeFormat(VideoEncodeFormat.H265)
                .build();
    }

    /**
     * Both export paths share this audio configuration.
     */
    static AudioConfiguration getAudioConfiguration() {
        return new AudioConfiguration.Builder()
                .setBps(AUDIO_BPS)
                .setFrequency(AUDIO_FREQUENCY)
                .setChannel(AudioConfiguration.ChannelType.CHANNEL_IN_STEREO)
                .build();
    }

    /**
     * Exports at the project's own canvas size.
     */
    static void export(Project project, MarvelManager.IProjectExportListener listener) {
        doExport(project, listener, getVideoConfiguration(project));
    }

    /**
     * Exports at a size derived from expectRatio; getExportSize decides which ratios are
     * recognised.
     */
    static void export(Project project, float expectRatio, MarvelManager.IProjectExportListener listener) {
        doExport(project, listener, getVideoConfiguration(expectRatio));
    }

    /**
     * The monitor is attached before project.export so that early callbacks reach the listener.
     * The exporter is stored only after export has been started.
     */
    private static void doExport(Project project, MarvelManager.IProjectExportListener listener, VideoConfiguration videoConfig) {
        String dstPath = buildExportPath();
        MediaExporter mediaExporter = new MediaExporter.Builder()
                .setAudioConfig(getAudioConfiguration())
                .setVideoConfig(videoConfig)
                .setOutputPath(dstPath)
                .build();
        mediaExporter.setMonitor(getExportMonitor(dstPath, listener));
        project.export(mediaExporter);
        mCurrentMediaExporter = mediaExporter;
    }

    private static ExportMonitor getExportMonitor(String outputPath, MarvelManager.IProjectExportListener listener) {
        return new ExportMonitor() {
            @Override
            public void onStart() {
                if (null != listener) {
                    // Every listener callback is posted through ThreadManager instead of running
                    // directly on the exporter's callback thread.
                    ThreadManager.post(2, () -> listener.onStart());
                }
            }

            @Override
            public void onProgress(float progress) {
                if (null != listener) {
                    ThreadManager.post(2, () -> listener.onProjectExportProgress(progress));
                }
            }

            @Override
            public void onComplete() {
                // This is cleared before the listener check. With no listener, the early return
                // also skips the media-store copy and the deletion, so the file stays at
                // outputPath.
                mCurrentMediaExporter = null;
                if (null == listener) {
                    return;
                }
                try {
                    File exportedVideo = new File(outputPath);
                    Context context = AppUtil.getApplication();
                    // Copies the file into the media store under the Camera folder. Any exception
                    // from here through the stat call is reported as a failed export with a null
                    // URI.
                    String uri = TPFileUtils.guardedCopyVideoToMediaStore(context, exportedVideo, exportedVideo.getName(), "Camera");
                    // The local file is deleted only after the copy has returned, so if the copy
                    // throws, the file stays in place.
                    FileUtil.delete(outputPath);
                    VideoExportStatHelper.statVideoInfo(uri);
                    ThreadManager.post(2, () -> listener.onProjectExportComplete(true, uri));
                } catch (Exception e) {
                    e.printStackTrace();
                    ThreadManager.post(2, () -> listener.onProjectExportComplete(false, null));
                }
            }

            @Override
            public void onError(String codeDomain, String msg, int code, String extraData) {
                // The error details are not passed on; the listener only sees a failed completion
                // with a null URI.
                mCurrentMediaExporter = null;
                if (null != listener) {
                    ThreadManager.post(2, () -> listener.onProjectExportComplete(false, null));
                }
            }

            @Override
            public void onCancel() {
                // Only the stored reference is cleared here; no listener callback is made.
                mCurrentMediaExporter = null;
            }
        };
    }

    /**
     * Does nothing when no exporter is stored.
     */
    static void cancelExport() {
        if (null != mCurrentMediaExporter) {
            mCurrentMediaExporter.cancel();
        }
    }

    /**
     * Width is the smaller of the display width and the base width, and height follows the ratio
     * using integer division. Ratios are matched with exact float equality, so callers must pass
     * exactly 9f/16, 16f/9, 1 or 3f/4; any other value keeps the 16:9 portrait height. For
     * example, 16f/9 on a 1080-wide display gives width min(1080, 1920) = 1080 and height 1080 * 9
     * / 16 = 607.
     */
    private static Pair<Integer, Integer> getExportSize(float expectRatio) {
        int baseWidth;
        if (Float.compare(expectRatio, 16f/9) == 0) {
            baseWidth = DEFAULT_EXPORT_WIDTH_1920;
        } else {
            baseWidth = DEFAULT_EXPORT_WIDTH_1080;
        }

        int displayWidth = Session.displayWidth();
        int minWidth = Math.min(displayWidth, baseWidth);

        // Falls back to the base width when the display width is 0 or less, which would otherwise
        // give a zero or negative size.
        int width = (minWidth > 0) ? minWidth : baseWidth;
        // Default height for unrecognised ratios, the same as the 9:16 branch below; for example,
        // width 1080 gives 1920.
        int height = width * 16 / 9;

        if (Float.compare(expectRatio, 9f/16) == 0) {
            height = width * 16 / 9;
        } else if (Float.compare(expectRatio, 16f/9) == 0){
            height = width * 9 / 16;
        } else if (Float.compare(expectRatio, 1) == 0) {
            height = width;
        } else if (Float.compare(expectRatio, 3f/4) == 0) {
            height = width * 4 / 3;
        }

        return new Pair<>(width, height);
    }
}
