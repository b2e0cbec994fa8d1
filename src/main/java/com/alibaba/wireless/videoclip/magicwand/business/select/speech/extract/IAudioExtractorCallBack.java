/*
 * MarvelAudioExtractor calls exactly one of these methods per job, always through
 * ThreadManager.post.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.speech.extract;

import java.io.File;
import java.util.List;

public interface IAudioExtractorCallBack {

    /**
     * 默认已排序
     */
    void onResult(AudioExtractParam param, List<File> result);

    void onFail();
}
