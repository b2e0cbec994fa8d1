/*
 * Passes live-stream audio and sampled video frames to a content-detection service and attaches
 * any detection as a SecModelResult. The constructor skips setup, leaving mInit false, on devices
 * at level 2, when the hardware query throws, when the model path is missing or when the live id
 * is not a nonzero number. While mInit is false, processInner is a pass-through. Audio is checked
 * on every call; video is checked on every 20th frame, and its results are batched before they are
 * reported.
 */
package com.taobao.mira.core.processor;

import android.text.TextUtils;

import com.ali.alihadeviceevaluator.AliHAHardware;
import com.alibaba.security.lrc.service.LrcContentService;
import com.alibaba.security.lrc.service.LrcContext;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.alinnkit.help.NetPrepareTask;
import com.taobao.android.security.scctl.alinnkit.net.SecModelResult;
import com.taobao.mira.core.IMiraCallback;
import com.taobao.mira.core.adapter.TMiraAdapter;
import com.taobao.mira.core.context.MiraContext;
import com.taobao.mira.core.model.MediaIO;
import com.taobao.mira.core.utils.TrackUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SecurityProcessor extends Processor {
    private static final String TAG;
    private boolean mInit;
    private volatile boolean mRunning;
    /**
     * Counts video frames since the last detection; it is reset at 20.
     */
    private long mVideoFrameIndex = 0;
    /**
     * Counts non-empty video results held in mVideoDetectResult, which is reported and cleared
     * together with it.
     */
    private long mProcessNum = 0;
    private ArrayList<String> mVideoDetectResult = new ArrayList<>();
    private int mVideoDetectInterval = 3;
    /**
     * Field defaults apply only when no config adapter is present; otherwise the config values
     * replace them, with their own defaults of 9 and 900.
     */
    private int mAudioCacheLength = 1000 * 48 * 2;

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
        TAG = SecurityProcessor.class.getSimpleName();
    }

    public SecurityProcessor(MiraContext miraContext) {
        super(miraContext);
        boolean isNotLow = true;
        try {
            // Level 2 is treated as a low-end device; both that case and a failing query return
            // early, leaving detection off.
            isNotLow = AliHAHardware.getInstance().getOutlineInfo().deviceLevel != 2;
        } catch (Exception e) {
            return;
        }
        if (!isNotLow) {
            return;
        }

        if (TMiraAdapter.getInstance().getConfigAdapter() != null) {
            try {
                mVideoDetectInterval = Integer.parseInt(TMiraAdapter.getInstance().getConfigAdapter().getString("mira","videoSendInterval","9"));
                mAudioCacheLength = Integer.parseInt(TMiraAdapter.getInstance().getConfigAdapter().getString("mira","audioCacheLength","900"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        LrcContext.init(mMiraContext.getContext());
        LrcContext.setLogEnable(true);
        // Without a local model path the constructor stops here, before any live id is read, so
        // mInit stays false.
        if (NetPrepareTask.getNetModelPath(mMiraContext.getContext(), "securityLive", "sl_00065_2") == null) {
            return;
        }
        String id = miraContext.getLiveRoomInfo().liveId;
        Long mLiveRoomId = 0L;
        try {
            // A live id that does not parse leaves mLiveRoomId at 0, which disables detection
            // below.
            mLiveRoomId = Long.parseLong(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mLiveRoomId == 0) {
            mInit = false;
        } else {
            LrcContentService.Config config = new LrcContentService.Config.Builder().setAudioDetectCache(mAudioCacheLength).setLiveId(mLiveRoomId).setSdkUploadData(true).build();
            LrcContentService.init(config);
            mInit = true;
        }
    }

    @Override
    protected MediaIO processInner(MediaIO mediaIO) {
        mRunning = false;
        if (mediaIO == null || !mInit) {
            return mediaIO;
        }
        if (mediaIO.audioData != null) {
            // Copies only the first audioDataLen bytes, so the service gets exactly the length it
            // is told.
            byte[] audioData = new byte[mediaIO.audioData.audioDataLen];
            System.arraycopy(mediaIO.audioData.data, 0, audioData, 0, mediaIO.audioData.audioDataLen);
            String result = LrcContentService
                .detectWithAudio(audioData, mediaIO.audioData.audioDataLen, mediaIO.audioData.timestamp);
            if (!TextUtils.isEmpty(result)) {
                SecModelResult secModelResult = new SecModelResult();
                secModelResult.algoCode = "live_hangup_voice_algo";
                ArrayList<String> resultList = new ArrayList<>();
                resultList.add(result);
                secModelResult.algoResult = resultList;
                secModelResult.sdkVersion = LrcContext.version();
                mediaIO.type = IMiraCallback.Type.SECURITY_AUDIO;
                mediaIO.secModelResult = secModelResult;
            }
            // Set whenever audio is present, even if the service returned no detection.
            mRunning = true;
        }
        if (mediaIO.videoData != null) {
            mVideoFrameIndex++;
            // Only every 20th video frame is converted and checked, which keeps the costly
            // conversion off most frames.
            if (mVideoFrameIndex % 20 == 0) {
                mVideoFrameIndex = 0;
                long starTime = System.currentTimeMillis();
                byte[] rgbaArry = videoDataToRgba(mediaIO);
                if (rgbaArry != null) {
                    // The frame was turned by cameraOrientation, so 90 and 270 swap its width and
                    // height.
                    boolean turned = mediaIO.videoData.cameraOrientation % 180 != 0;
                    String result = LrcContentService.detectWithImage(rgbaArry,
                        turned ? mediaIO.videoData.previewImgH : mediaIO.videoData.previewImgW,
                        turned ? mediaIO.videoData.previewImgW : mediaIO.videoData.previewImgH, mediaIO.videoData.rotation,
                        mediaIO.videoData.timestamp);
                    long consume = System.currentTimeMillis() - starTime;
                    // Inference time is tracked for each checked frame, whether or not anything
                    // was detected.
                    track("security_video", consume);
                    if (!TextUtils.isEmpty(result)) {
                        mVideoDetectResult.add(result);
                        mProcessNum++;
                        // Non-empty results are batched: with an interval of 9, results 1 to 8 are
                        // only stored and the 9th sends all nine in one result, then the batch is
                        // cleared. When audio and video both report in the same call, the video
                        // result replaces the audio one on mediaIO.
                        if (mProcessNum % mVideoDetectInterval == 0) {
                            ArrayList<String> resultList = new ArrayList<>();
                            resultList.addAll(mVideoDetectResult);
                            SecModelResult secModelResult = new SecModelResult();
                            secModelResult.algoCode = "live_hangup_image_algo";
                            secModelResult.algoResult = resultList;
                            secModelResult.sdkVersion = LrcContext.version();
                            mediaIO.type = IMiraCallback.Type.SECURITY_VIDEO;
                            mediaIO.secModelResult = secModelResult;
                            mVideoDetectResult.clear();
                            mProcessNum = 0;
                        }
                    }
                }
                // Set for every sampled frame, including frames whose RGBA conversion returned
                // null.
                mRunning = true;
            }
        }
        return mediaIO;
    }

    /**
     * Sends the measured time under "Security_Normal", together with the algorithm name and the
     * "alwaysRun" flag.
     */
    private void track(String models, long consume) {
        Map<String, String> map = new HashMap<>();
        map.put("algorithmName", "Security");
        map.put("alwaysRun", "true");
        map.put("inferenceTime", Long.toString(consume));
        TrackUtils.trackForPerformance("Security_Normal", map, mMiraContext);
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Release is called even when the constructor returned before init, so it runs whether or
        // not setup completed.
        LrcContentService.release();
    }
}
