/*
 * Extracts a video's audio into the audio cache and reports the cached segment files. startExtract
 * runs on a background Task. If cached files for the input already number at least
 * param.segCount(), they are returned at once. Otherwise ToolBox.separateAudio writes 16 kHz mono
 * audio with a one-minute limitDurationUs, and its end callback rescans the cache. Results and
 * failures both reach the callback through ThreadManager.post.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.speech.extract;

import com.alibaba.marvel.java.OnNativeDataCallback;
import com.alibaba.marvel.toolbox.SeparateParam;
import com.alibaba.marvel.toolbox.ToolBox;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.select.speech.SpeechVideoPickHelper;
import com.alibaba.wireless.videoclip.magicwand.common.config.PathConfig;
import com.alibaba.wireless.videoclip.util.thread.ThreadManager;
import com.alibaba.wireless.videoclip.util.thread.task.Task;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MarvelAudioExtractor {

    private static final String TAG = "MarvelAudioExtractor";

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public void startExtract(AudioExtractParam param, IAudioExtractorCallBack callBack){
        Task.build(()->{
            List<File> audioExtractCacheResult = SpeechVideoPickHelper.getAudioExtractCacheResult(param);
            // A partial cache with fewer than segCount files triggers a full extraction; extra
            // files still count as enough.
            if (audioExtractCacheResult.size() >= param.segCount()) {
                ThreadManager.post(2, ()->callBack.onResult(param, audioExtractCacheResult));
            }else {
                doAudioExtract(param, callBack);
            }
        }).start();

    }

    private void doAudioExtract(AudioExtractParam param, IAudioExtractorCallBack callBack) {
        // The output name is the input path's hash plus .aac, the same prefix
        // getAudioExtractCacheResult matches, so the rescan finds what the tool wrote.
        String outputPath = getExtraAudioPath(param);
        SeparateParam separateParam = createAudioParam(param.inputPath, outputPath);
        ToolBox.separateAudio(separateParam, new OnNativeDataCallback() {
            @Override
            public boolean onFrame(ByteBuffer bb, long pts, long duration) {
                // Frame data is not used here; only onEnd matters.
                return true;
            }

            @Override
            public void onEnd(int code) {
                ThreadManager.post(2, ()->{
                    // Code 0 alone is not success: the rescan must also find at least segCount
                    // files, or onFail is called.
                    if (code == 0) {
                        List<File> result = SpeechVideoPickHelper.getAudioExtractCacheResult(param);
                        if (result.size() >= param.segCount()) {
                            callBack.onResult(param, result);
                        } else {
                            callBack.onFail();
                        }
                    } else {
                        callBack.onFail();
                    }
                });
            }
        });
    }

    private String getExtraAudioPath(AudioExtractParam param) {
        String outputPath = PathConfig.getExtraAudioCacheDir() + param.inputPath.hashCode() + ".aac";
        return outputPath;
    }

    private SeparateParam createAudioParam(String inputPath, String outputPath) {
        SeparateParam param = new SeparateParam(inputPath);
        param.output = outputPath;
        param.sampleRate = 16000;
        param.channelCount = 1;
        // One minute here matches the unit segCount divides the duration by.
        param.limitDurationUs = TimeUnit.MINUTES.toMicros(1);
        return param;
    }
}
