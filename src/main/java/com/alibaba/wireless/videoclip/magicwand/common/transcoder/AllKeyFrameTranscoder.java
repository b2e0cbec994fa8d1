/*
 * BaseTranscoder variant whose encoder factory applies x264 options that make every frame a
 * keyframe. Output goes to a timestamped file in the transcoder cache directory, and the result
 * cache path is PathConfig's all-key file.
 */
package com.alibaba.wireless.videoclip.magicwand.common.transcoder;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.config.PathConfig;
import com.taobao.taopai.media.DefaultEncoderFactory;

public class AllKeyFrameTranscoder extends BaseTranscoder {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * g=1 sets the keyframe interval to one frame. Together with crf=16 and the ultrafast baseline
     * preset, this trades file size for seekable frames.
     */
    private static final String X264_OPTIONS = "crf=16:preset=ultrafast:profile=baseline:rc-lookahead=0:threads=0:g=1";
    public AllKeyFrameTranscoder(ITranscoderResult transcoderResult) {
        super(transcoderResult);
    }

    @Override
    protected DefaultEncoderFactory createEncodeFactory() {
        DefaultEncoderFactory defaultEncoderFactory = new DefaultEncoderFactory(0, 4);
        defaultEncoderFactory.setX264EncoderOptions(X264_OPTIONS);
        return defaultEncoderFactory;
    }



    @Override
    protected String getOutPath() {
        // The millisecond timestamp keeps names distinct between runs, but two calls within the
        // same millisecond yield the same path.
        return PathConfig.getTranscoderCacheDir()+"qinpai_allkey_"+System.currentTimeMillis()+".mp4";
    }

    @Override
    protected String getCacheFilePath() {
        return PathConfig.getTranscoderAllKeyResultFilePath();
    }
}
