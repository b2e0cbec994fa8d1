/*
 * Concrete transcoder with fixed x264 encoder settings. Each output goes to a new timestamped file
 * in the transcoder cache directory, and the result cache file comes from PathConfig.
 */
package com.alibaba.wireless.videoclip.magicwand.common.transcoder;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.config.PathConfig;
import com.taobao.taopai.media.DefaultEncoderFactory;

/**
 * 默认的转码器
 */
public class DefaultTranscoder extends BaseTranscoder {

    /**
     * Passed as-is to the x264 encoder: constant quality 18, the fastest preset, baseline profile,
     * no rate-control lookahead, and an automatic thread count.
     */
    private static final String X264_OPTIONS = "crf=18:preset=ultrafast:profile=baseline:rc-lookahead=0:threads=0";

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public DefaultTranscoder(ITranscoderResult callback) {
        super(callback);
    }

    @Override
    protected DefaultEncoderFactory createEncodeFactory() {
        DefaultEncoderFactory defaultEncoderFactory = new DefaultEncoderFactory(0, 4);
        defaultEncoderFactory.setX264EncoderOptions(X264_OPTIONS);
        return defaultEncoderFactory;
    }

    @Override
    protected String getOutPath() {
        // The millisecond timestamp gives each run its own file name, so earlier outputs stay in
        // place.
        return PathConfig.getTranscoderCacheDir() + "qinpai_" + System.currentTimeMillis() + ".mp4";
    }

    @Override
    protected String getCacheFilePath() {
        return PathConfig.getTranscoderResultFilePath();
    }
}
