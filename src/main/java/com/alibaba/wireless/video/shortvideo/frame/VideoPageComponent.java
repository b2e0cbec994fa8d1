package com.alibaba.wireless.video.shortvideo.frame;

import android.content.Context;

import com.alibaba.wireless.cybertron.protocol.CTPageComponent;
import com.alibaba.wireless.cybertron.protocol.CTPageProtocol;

import java.util.Map;

/**
 * The page component of the video frame's cybertron page when no local data is handed in.
 */
public class VideoPageComponent extends CTPageComponent {

    public VideoPageComponent(Context context, CTPageProtocol pageContainerDO, Map<String, String> pageUrlParams) {
        super(context, pageContainerDO, pageUrlParams);
    }
}
