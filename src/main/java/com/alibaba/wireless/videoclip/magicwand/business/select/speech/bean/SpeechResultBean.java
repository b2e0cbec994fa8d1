/*
 * Carries one selected video's speech outcome: origin path, duration, preview path and identify
 * results, filled by SpeechVideoPickHelper.getResultList. Being Serializable lets it go into
 * Intent extras.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.speech.bean;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.util.List;

public class SpeechResultBean implements Serializable {
    public String originPath;
    public List<String> identifyPathList;
    public long duration;
    public String previewPath;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }
}
