/*
 * Describes one audio extraction job: the source video path and its duration in milliseconds.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.speech.extract;

import com.alibaba.wireless.depdog.Dog;

import java.util.concurrent.TimeUnit;

public class AudioExtractParam {
    public String inputPath;
    public long duration;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Ceiling of the duration over one minute: 60000 gives 1 and 60001 gives 2. Zero also gives 1,
     * since -1/60000 truncates to 0.
     */
    public int segCount(){
        return (int) ((duration - 1) / TimeUnit.MINUTES.toMillis(1) + 1);
    }
}
