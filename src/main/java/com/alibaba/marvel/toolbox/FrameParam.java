/*
 * Describes a frame request for one source path and builds a fresh HashMap of strings from it for
 * ToolBox to pass to native code.
 */
package com.alibaba.marvel.toolbox;

import androidx.annotation.Keep;

import com.alibaba.wireless.depdog.Dog;

import java.util.HashMap;
import java.util.Map;

@Keep
public class FrameParam {
    public String path;
    public int imgWidth = 180;
    public int imgHeight = 320;
    public long startTimeUs = 0;
    public long stopTimeUs = Long.MAX_VALUE;
    public float fps = 1;

    static {
        Dog.watch(314, "com.alibaba.media:marvel");
    }

    public FrameParam(String path) {
        this.path = path;
    }

    public Map<String, String> toMap() {
        Map<String, String> p = new HashMap<>();
        p.put("path", path);
        p.put("imgWidth", "" + imgWidth);
        p.put("imgHeight", "" + imgHeight);
        p.put("startTimeUs", "" + startTimeUs);
        p.put("stopTimeUs", "" + stopTimeUs);
        // String concatenation renders fps as a float, so the default 1 becomes "1.0". The default
        // stopTimeUs becomes "9223372036854775807", and a null path is stored as a null value.
        p.put("fps", "" + fps);
        return p;
    }
}
