/*
 * Trims one video to an in/out time range and re-encodes it at a target frame size through a media
 * join task, reporting progress, result or failure to an ICutCallback. doCut prepares the
 * transcoder and a clip description and writes the final crop and time range back into the
 * VideoInfo. startCutTask then runs the job as an RxJava Single.
 */
package com.taobao.taopai.business.edit.cut.singlecut;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.taopai.business.bean.record.VideoRatio;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.project.ProjectCompat;
import com.taobao.taopai.business.record.model.VideoInfo;
import com.taobao.taopai.business.session.SessionBootstrap;
import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.util.MathUtil;
import com.taobao.taopai.utils.TPFileUtils;
import com.taobao.tixel.api.media.OnProgressCallback;
import com.taobao.tixel.api.media.task.MediaClipCreateInfo;
import com.taobao.tixel.api.media.task.MediaJoinCreateInfo;
import com.taobao.tixel.api.media.task.MediaJoinTaskBuilder;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;

class CutAction {
    public void doCut(Context context, SessionClient session, SessionBootstrap bootstrap,
                      TaopaiParams params, VideoInfo videoInfo, long inPoint, long outPoint,
                      int aspectRatio, ICutCallback callback) {
        // Both temporary outputs, the merged file and the clip file, are created in this
        // directory, so it is made first.
        File outputDir = getOutputDir(context, params);
        MediaJoinTaskBuilder transcoder = bootstrap.createMediaTranscoder(session).setContext(context);
        try {
            transcoder.setOutputPath(File.createTempFile("temp_merge_", TPFileUtils.getPathSuffix(".mp4"), outputDir));
        } catch (IOException e) {
            // Temp-file failures go to the callback and stop the cut before any task starts.
            callback.onCutFail(e);
            return;
        }
        // The session project's video tracks are cleared before the clip is built, even if
        // creating the clip file fails afterwards.
        ProjectCompat.clearVideoTrackList(session.getProject());
        MediaClipCreateInfo createInfo = buildMediaClipCreateInfo(videoInfo, aspectRatio, inPoint, outPoint);
        transcoder.fitRectLength(createInfo, params.desiredVideoWidth);
        // VideoInfo takes its crop and time range from createInfo after createInfo has been passed
        // to fitRectLength with the desired width.
        updateVideoInfo(videoInfo, createInfo);

        try {
            createInfo.outputPath = File.createTempFile("temp_clip_", TPFileUtils.getPathSuffix(".mp4"), outputDir);
            transcoder.add(createInfo);
        } catch (IOException e) {
            callback.onCutFail(e);
            return;
        }

        startCutTask(callback, transcoder);
    }

    private void startCutTask(ICutCallback callback, MediaJoinTaskBuilder transcoder) {
        Single single;
        try {
            // toSingle can throw while building the task, so that is caught here and sent to
            // onCutFail instead of escaping doCut.
            single = transcoder.toSingle(new OnProgressCallback<Object>() {
                @Override
                public void onProgress(Object task, int size, float progress) {
                    // Progress from 0 to 1 becomes a whole percent, e.g. 0.456 * 100 = 45.6,
                    // rounded to 46.
                    callback.onCutProgress(Math.round(progress * 100.0F));
                }
            });
        } catch (Throwable throwable) {
            callback.onCutFail(throwable);
            return;
        }
        single.subscribe((Consumer<MediaJoinCreateInfo>) mediaEditCreateInfo -> callback.onCutSuccess(mediaEditCreateInfo),
                (Consumer<Throwable>) e -> callback.onCutFail(e));
    }

    private void updateVideoInfo(VideoInfo videoInfo, MediaClipCreateInfo createInfo) {
        // No offset, plus a destination size equal to the display size, means the whole frame is
        // kept, so no crop rectangle is stored; otherwise it is stored as x, y, width, height.
        if (createInfo.x == 0 && createInfo.y == 0 && createInfo.videoWidth == createInfo.destWidth && createInfo.videoHeight == createInfo.destHeight) {
            videoInfo.cropRect = null;
        } else {
            videoInfo.cropRect = new int[]{
                    createInfo.x, createInfo.y,
                    createInfo.destWidth,
                    createInfo.destHeight
            };
        }
        videoInfo.inPoint = createInfo.startTimeMs;
        videoInfo.outPoint = createInfo.endTimeMs;
    }

    private File getOutputDir(Context context, TaopaiParams params) {
        File outputDir;
        // An empty or null outPutDir falls back to the module cache directory.
        if (TextUtils.isEmpty(params.outPutDir)) {
            outputDir = TPFileUtils.getModuleCacheDir(context);
        } else {
            outputDir = new File(params.outPutDir);
        }
        // The mkdirs result is ignored; a directory that cannot be made shows up later as an
        // IOException from createTempFile.
        outputDir.mkdirs();
        return outputDir;
    }

    MediaClipCreateInfo buildMediaClipCreateInfo(VideoInfo videoInfo, int aspectRatio, long inPoint, long outPoint) {

        // The scale comes out as 1.00 after two-decimal rounding, so outWidth equals the video's
        // width.
        BigDecimal scaleDecimal = new BigDecimal(1f).setScale(2, BigDecimal.ROUND_HALF_UP);
        double scale = scaleDecimal.doubleValue();
        int outWidth = (int) (videoInfo.getWidth() * scale);

        // height from width by aspect-ratio flag: 1 = 9:16, 2 = 1:1, 4 = 16:9, 8 = 3:4
        int outHeight = 0;
        // Height follows from width by the ratio, e.g. width 720 gives 720 for 1:1, 960 for 3:4,
        // 405 for 16:9 and 1280 for 9:16; any other value leaves height at 0.
        switch (aspectRatio) {
            case VideoRatio.VIDEO_RATIO_1_1:
                outHeight = outWidth;
                break;
            case VideoRatio.VIDEO_RATIO_3_4:
                outHeight = (int) (outWidth * 1.0 * 4 / 3);
                break;
            case VideoRatio.VIDEO_RATIO_16_9:
                outHeight = (int) (outWidth * 1.0 * 9 / 16);
                break;
            case VideoRatio.VIDEO_RATIO_9_16:
                outHeight = (int) (outWidth * 1.0 * 16 / 9);
                break;
        }
        outWidth = MathUtil.align2(outWidth, 4);
        outHeight = MathUtil.align2(outHeight, 2);
        MediaClipCreateInfo createInfo =
                new MediaClipCreateInfo(videoInfo.getUri(), inPoint, outPoint);
        // The source size and rotation are the video's display values, while the destination size
        // is the output computed above.
        createInfo.videoWidth = videoInfo.getDisplayWidth();
        createInfo.videoHeight = videoInfo.getDisplayHeight();
        createInfo.rotation = videoInfo.getRotation();
        createInfo.destWidth = outWidth;
        createInfo.destHeight = outHeight;
        return createInfo;
    }

    public interface ICutCallback {
        void onCutSuccess(MediaJoinCreateInfo info);

        void onCutFail(Throwable e);

        void onCutProgress(int progress);
    }
}
