package com.alibaba.wireless.livecore.bridge;

import de.greenrobot.event.EventBus;

/**
 * The play status of a video screen ("play", "pause"), posted on the EventBus for the pages that
 * follow it.
 */
public class VideoStatusEvent {

    public final String status;

    public VideoStatusEvent(String status) {
        this.status = status;
    }

    public static void postUsualStatus(String status) {
        EventBus.getDefault().post(new VideoStatusEvent(status));
    }
}
