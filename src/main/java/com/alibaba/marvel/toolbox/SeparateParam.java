/*
 * Holds input and output paths plus audio sample rate, channel count and a duration limit. Each
 * toMap call converts these into a new string map for ToolBox.separateAudio.
 */
package com.alibaba.marvel.toolbox;

import androidx.annotation.Keep;

import com.alibaba.wireless.depdog.Dog;

import java.util.HashMap;
import java.util.Map;

@Keep
public class SeparateParam{
    public String input;
    /**
     * Has no default and stays null until set, so toMap then stores a null outputPath value.
     */
    public String output;
    public int sampleRate = 44100; //hz
    public int channelCount = 2;
    public long limitDurationUs = -1;

    static {
        Dog.watch(314, "com.alibaba.media:marvel");
    }

    public SeparateParam(String resPath) {
        input = resPath;
    }

    public Map<String, String> toMap() {
        Map<String, String> p = new HashMap<>();
        p.put("path", input);
        p.put("outputPath", output);
        p.put("audioChannelCount", "" + channelCount);
        p.put("audioSampleRate", "" + sampleRate);
        // The default -1 is passed on as the string "-1".
        p.put("limitDurationUs", "" + limitDurationUs);
        return p;
    }
}
