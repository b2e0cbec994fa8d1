package com.alibaba.wireless.sharelibrary.video;

import java.util.HashMap;
import java.util.Map;

/**
 * The video bundle's start parameters (videoAppId, videoAppSecret, video_record_fragment ...).
 * The app sets none, so the map is empty.
 */
public class VideoUtil {
    private static final Map<String, String> sParams = new HashMap<>();

    public static Map<String, String> getParams() {
        return sParams;
    }
}
